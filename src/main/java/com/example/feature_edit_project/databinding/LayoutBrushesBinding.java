/*
 * Wraps the brushes bottom-sheet layout so callers reach its sliders, track images, brush list and
 * toggle through typed fields instead of repeated lookups. The static inflate methods build the
 * view tree and pass it to bind, which finds every child by ID and builds the binding through the
 * private constructor. getRoot returns the CoordinatorLayout at the top. A binding is created only
 * when every listed view was found, so each public field is non-null once construction succeeds.
 */
package com.example.feature_edit_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.feature_edit_project.R;

public final class LayoutBrushesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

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
  public final View guidelineCenter;

  @NonNull
  public final RecyclerView listOfBrushes;

  @NonNull
  public final CoordinatorLayout parentBrushBottomSheet;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final ImageView toggleVisibility;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private LayoutBrushesBinding(@NonNull CoordinatorLayout rootView, @NonNull SeekBar brushAlpha,
      @NonNull ImageView brushAlphaTrack, @NonNull ConstraintLayout brushBottomSheet,
      @NonNull SeekBar brushColor, @NonNull ImageView brushColorTrack, @NonNull SeekBar brushWidth,
      @NonNull ImageView brushWidthTrack, @NonNull View guidelineCenter,
      @NonNull RecyclerView listOfBrushes, @NonNull CoordinatorLayout parentBrushBottomSheet,
      @NonNull ImageView shadow, @NonNull ImageView toggleVisibility) {
    this.rootView = rootView;
    this.brushAlpha = brushAlpha;
    this.brushAlphaTrack = brushAlphaTrack;
    this.brushBottomSheet = brushBottomSheet;
    this.brushColor = brushColor;
    this.brushColorTrack = brushColorTrack;
    this.brushWidth = brushWidth;
    this.brushWidthTrack = brushWidthTrack;
    this.guidelineCenter = guidelineCenter;
    this.listOfBrushes = listOfBrushes;
    this.parentBrushBottomSheet = parentBrushBottomSheet;
    this.shadow = shadow;
    this.toggleVisibility = toggleVisibility;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static LayoutBrushesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrushesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, addView below
    // attaches the root, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_brushes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the children one by one inside a labeled block. The first lookup that returns null
   * breaks out with id still holding that view's ID, and that ID becomes the exception message.
   * The root must be a CoordinatorLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static LayoutBrushesBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.brush_alpha;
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

      id = R.id.guideline_center;
      View guidelineCenter = rootView.findViewById(id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.list_of_brushes;
      RecyclerView listOfBrushes = rootView.findViewById(id);
      if (listOfBrushes == null) {
        break missingId;
      }

      // Not looked up: the root view itself is used, so this field and getRoot return the same
      // object.
      CoordinatorLayout parentBrushBottomSheet = (CoordinatorLayout) rootView;

      id = R.id.shadow;
      ImageView shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.toggle_visibility;
      ImageView toggleVisibility = rootView.findViewById(id);
      if (toggleVisibility == null) {
        break missingId;
      }

      return new LayoutBrushesBinding((CoordinatorLayout) rootView, brushAlpha, brushAlphaTrack,
          brushBottomSheet, brushColor, brushColorTrack, brushWidth, brushWidthTrack,
          guidelineCenter, listOfBrushes, parentBrushBottomSheet, shadow, toggleVisibility);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
