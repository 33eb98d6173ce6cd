/*
 * Binds the brushes panel layout, whose root is a CoordinatorLayout, to fifteen typed child
 * references. These are three SeekBars, several ImageViews, a ConstraintLayout, a CardView, a
 * RecyclerView and one plain View. Callers get an instance only through an inflate overload or
 * bind, and every path ends in bind. bind resolves each child under the given root in a fixed
 * order and fails on the first id it cannot find, so a returned object never holds a null field.
 */
package com.example.feature_edit_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.feature_edit_project.R;

public final class FragmentBrushesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field is set once, by the private constructor, and is final, so the reference
   * cannot be swapped later; the view it points to can still be changed freely.
   */
  @NonNull
  public final SeekBar brushAlpha;

  @NonNull
  public final ImageView brushAlphaTrack;

  @NonNull
  public final ConstraintLayout brushBottomSheet;

  @NonNull
  public final SeekBar brushColor;

  @NonNull
  public final ImageView brushColorTrack;

  @NonNull
  public final SeekBar brushWidth;

  @NonNull
  public final ImageView brushWidthTrack;

  @NonNull
  public final ImageView colorsVisibilityBackground;

  @NonNull
  public final CardView containerActionPallets;

  /**
   * Held as a plain View because the lookup below asks for View; a caller needing a more specific
   * type must cast it itself.
   */
  @NonNull
  public final View guidelineCenter;

  @NonNull
  public final RecyclerView listOfBrushes;

  @NonNull
  public final ImageView pallets;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final ImageView toggleColorVisibility;

  @NonNull
  public final ImageView toggleVisibility;

  /**
   * Private, so bind is the single place that decides whether all fifteen children exist before an
   * object is built.
   */
  private FragmentBrushesBinding(@NonNull CoordinatorLayout rootView, @NonNull SeekBar brushAlpha,
      @NonNull ImageView brushAlphaTrack, @NonNull ConstraintLayout brushBottomSheet,
      @NonNull SeekBar brushColor, @NonNull ImageView brushColorTrack, @NonNull SeekBar brushWidth,
      @NonNull ImageView brushWidthTrack, @NonNull ImageView colorsVisibilityBackground,
      @NonNull CardView containerActionPallets, @NonNull View guidelineCenter,
      @NonNull RecyclerView listOfBrushes, @NonNull ImageView pallets, @NonNull ImageView shadow,
      @NonNull ImageView toggleColorVisibility, @NonNull ImageView toggleVisibility) {
    this.rootView = rootView;
    this.brushAlpha = brushAlpha;
    this.brushAlphaTrack = brushAlphaTrack;
    this.brushBottomSheet = brushBottomSheet;
    this.brushColor = brushColor;
    this.brushColorTrack = brushColorTrack;
    this.brushWidth = brushWidth;
    this.brushWidthTrack = brushWidthTrack;
    this.colorsVisibilityBackground = colorsVisibilityBackground;
    this.containerActionPallets = containerActionPallets;
    this.guidelineCenter = guidelineCenter;
    this.listOfBrushes = listOfBrushes;
    this.pallets = pallets;
    this.shadow = shadow;
    this.toggleColorVisibility = toggleColorVisibility;
    this.toggleVisibility = toggleVisibility;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Unlike the other bindings here, this root is a CoordinatorLayout, and callers that attach or
    // return it get that type.
    return rootView;
  }

  @NonNull
  public static FragmentBrushesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must attach
    // it later itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrushesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the optional add below is the only attach; passing
    // parent still sizes the root from its layout params.
    View root = inflater.inflate(R.layout.fragment_brushes, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrushesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared. If brush_color and shadow were both
      // missing, the search stops at brush_color and only that id is reported.
      id = R.id.brush_alpha;
      // findViewById returns the type the variable asks for, so a view of a different class under
      // this id throws ClassCastException on assignment rather than being reported as missing.
      SeekBar brushAlpha = rootView.findViewById(id);
      if (brushAlpha == null) {
        break missingId;
      }

      id = R.id.brush_alpha_track;
      ImageView brushAlphaTrack = rootView.findViewById(id);
      if (brushAlphaTrack == null) {
        break missingId;
      }

      id = R.id.brush_bottom_sheet;
      ConstraintLayout brushBottomSheet = rootView.findViewById(id);
      if (brushBottomSheet == null) {
        break missingId;
      }

      id = R.id.brush_color;
      SeekBar brushColor = rootView.findViewById(id);
      if (brushColor == null) {
        break missingId;
      }

      id = R.id.brush_color_track;
      ImageView brushColorTrack = rootView.findViewById(id);
      if (brushColorTrack == null) {
        break missingId;
      }

      id = R.id.brush_width;
      SeekBar brushWidth = rootView.findViewById(id);
      if (brushWidth == null) {
        break missingId;
      }

      id = R.id.brush_width_track;
      ImageView brushWidthTrack = rootView.findViewById(id);
      if (brushWidthTrack == null) {
        break missingId;
      }

      id = R.id.colors_visibility_background;
      ImageView colorsVisibilityBackground = rootView.findViewById(id);
      if (colorsVisibilityBackground == null) {
        break missingId;
      }

      id = R.id.container_action_pallets;
      CardView containerActionPallets = rootView.findViewById(id);
      if (containerActionPallets == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      // Asking for View accepts whatever widget carries this id, so no type check applies to this
      // child.
      View guidelineCenter = rootView.findViewById(id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.list_of_brushes;
      RecyclerView listOfBrushes = rootView.findViewById(id);
      if (listOfBrushes == null) {
        break missingId;
      }

      id = R.id.pallets;
      ImageView pallets = rootView.findViewById(id);
      if (pallets == null) {
        break missingId;
      }

      id = R.id.shadow;
      ImageView shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.toggle_color_visibility;
      ImageView toggleColorVisibility = rootView.findViewById(id);
      if (toggleColorVisibility == null) {
        break missingId;
      }

      id = R.id.toggle_visibility;
      ImageView toggleVisibility = rootView.findViewById(id);
      if (toggleVisibility == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded; the cast still fails if the layout's
      // root is not a CoordinatorLayout.
      return new FragmentBrushesBinding((CoordinatorLayout) rootView, brushAlpha, brushAlphaTrack,
          brushBottomSheet, brushColor, brushColorTrack, brushWidth, brushWidthTrack,
          colorsVisibilityBackground, containerActionPallets, guidelineCenter, listOfBrushes,
          pallets, shadow, toggleColorVisibility, toggleVisibility);
    }
    // id holds the id that failed, and getResourceName turns it into a readable package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
