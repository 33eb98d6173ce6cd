/*
 * Binds the tutorial layout to typed references for three ImageViews and a description TextView
 * under a ConstraintLayout root. Both inflate overloads end in bind, which resolves the four
 * children in declaration order. bind either returns an instance with all four set or throws on
 * the first missing id, so callers may use every field without null checks.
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

public final class FragmentEditProjectTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animation;

  @NonNull
  public final ImageView paintTutorial;

  @NonNull
  public final ImageView premiumViewTutorial;

  @NonNull
  public final TextView tutorialDescription;

  /**
   * Private, so instances exist only after bind has confirmed all four views, keeping the non-null
   * annotations on the fields true.
   */
  private FragmentEditProjectTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animation, @NonNull ImageView paintTutorial,
      @NonNull ImageView premiumViewTutorial, @NonNull TextView tutorialDescription) {
    this.rootView = rootView;
    this.animation = animation;
    this.paintTutorial = paintTutorial;
    this.premiumViewTutorial = premiumViewTutorial;
    this.tutorialDescription = tutorialDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProjectTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProjectTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that adding to parent happens in one place only, the branch
    // below.
    View root = inflater.inflate(R.layout.fragment_edit_project_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProjectTutorialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first failure. If paint_tutorial is missing, premium_view_tutorial and
      // tutorial_description are never looked up, even if they are also absent.
      id = R.id.animation;
      ImageView animation = rootView.findViewById(id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.paint_tutorial;
      ImageView paintTutorial = rootView.findViewById(id);
      if (paintTutorial == null) {
        break missingId;
      }

      id = R.id.premium_view_tutorial;
      ImageView premiumViewTutorial = rootView.findViewById(id);
      if (premiumViewTutorial == null) {
        break missingId;
      }

      id = R.id.tutorial_description;
      // The TextView request means a different widget class under this id ends in
      // ClassCastException, not the missing-view message.
      TextView tutorialDescription = rootView.findViewById(id);
      if (tutorialDescription == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; otherwise the cast throws here after the lookups
      // succeeded.
      return new FragmentEditProjectTutorialBinding((ConstraintLayout) rootView, animation,
          paintTutorial, premiumViewTutorial, tutorialDescription);
    }
    // id still holds the id whose lookup returned null, and the message appends its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
