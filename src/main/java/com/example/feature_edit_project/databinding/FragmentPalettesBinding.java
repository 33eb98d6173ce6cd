/*
 * Binds the palettes layout to typed references for a background image, a close image, the palette
 * RecyclerView and a title under a ConstraintLayout root. Each inflate overload inflates and then
 * calls bind. bind looks up the four children in order and returns an instance only when every one
 * exists. Otherwise it throws, naming the first missing id.
 */
package com.example.feature_edit_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.feature_edit_project.R;

public final class FragmentPalettesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final RecyclerView palettes;

  @NonNull
  public final TextView title;

  /**
   * Private, so a caller cannot build an instance with null views; bind is the only constructor
   * caller.
   */
  private FragmentPalettesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull ImageView cross, @NonNull RecyclerView palettes, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.cross = cross;
    this.palettes = palettes;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPalettesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPalettesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the root detached even when parent is given; attaching is decided
    // by the flag below.
    View root = inflater.inflate(R.layout.fragment_palettes, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPalettesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves the failing id in place for the message.
      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cross;
      ImageView cross = rootView.findViewById(id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.palettes;
      // Requesting RecyclerView means a different widget under this id throws ClassCastException
      // on assignment.
      RecyclerView palettes = rootView.findViewById(id);
      if (palettes == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentPalettesBinding((ConstraintLayout) rootView, background, cross, palettes,
          title);
    }
    // For example, if background and cross exist but palettes does not, id is R.id.palettes and
    // its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
