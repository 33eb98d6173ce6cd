/*
 * Binds the premium tooltip layout, whose root is a ConstraintLayout, to a background image, a
 * title and the root itself. It can stand alone through inflate or wrap an already included view,
 * as FragmentMainBinding does with its premium_tooltips child. bind checks the two looked-up
 * children and returns or throws on the first one missing.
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
import androidx.viewbinding.ViewBinding;

import com.example.feature_edit_project.R;

public final class IncludePremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  /**
   * Refers to the same object as the root, so getRoot and this field return one view.
   */
  @NonNull
  public final ConstraintLayout premiumTooltips;

  @NonNull
  public final TextView title;

  private IncludePremiumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull ConstraintLayout premiumTooltips, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.premiumTooltips = premiumTooltips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePremiumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot be missing. When wrapped from
      // FragmentMainBinding, this is the view found there under premium_tooltips.
      ConstraintLayout premiumTooltips = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast runs twice on the same root, and both fail the same way if it is not a
      // ConstraintLayout.
      return new IncludePremiumBinding((ConstraintLayout) rootView, background, premiumTooltips,
          title);
    }
    // Only background or title can reach this line; the message names whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
