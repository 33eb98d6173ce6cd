/*
 * Binds the canvas layout, a ConstraintLayout root holding five stacked ImageViews, to typed
 * fields. The inflate overloads create the tree and pass it to bind. bind looks up background,
 * clothes, drawn, drawnLive and model in that order. It returns an instance only when all five are
 * found, and otherwise throws NullPointerException naming the first absent id.
 */
package com.example.feature_edit_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.feature_edit_project.R;

public final class FragmentCanvasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView clothes;

  @NonNull
  public final ImageView drawn;

  @NonNull
  public final ImageView drawnLive;

  @NonNull
  public final ImageView model;

  private FragmentCanvasBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull ImageView clothes, @NonNull ImageView drawn, @NonNull ImageView drawnLive,
      @NonNull ImageView model) {
    this.rootView = rootView;
    this.background = background;
    this.clothes = clothes;
    this.drawn = drawn;
    this.drawnLive = drawnLive;
    this.model = model;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_canvas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCanvasBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it names exactly the view that
      // was not found.
      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.clothes;
      ImageView clothes = rootView.findViewById(id);
      if (clothes == null) {
        break missingId;
      }

      id = R.id.drawn;
      ImageView drawn = rootView.findViewById(id);
      if (drawn == null) {
        break missingId;
      }

      id = R.id.drawn_live;
      ImageView drawnLive = rootView.findViewById(id);
      if (drawnLive == null) {
        break missingId;
      }

      id = R.id.model;
      ImageView model = rootView.findViewById(id);
      if (model == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws even though every child was
      // found.
      return new FragmentCanvasBinding((ConstraintLayout) rootView, background, clothes, drawn,
          drawnLive, model);
    }
    // For example, with background, clothes and drawn present but drawn_live missing, id is
    // R.id.drawn_live and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
