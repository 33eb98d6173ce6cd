/*
 * Wraps the empty-state layout: an illustration and a description under a ConstraintLayout root.
 * Besides the inflate and bind entry points, FragmentProjectsBinding calls bind on the view found
 * under its empty_content ID, so this class also checks that included part of the projects screen.
 */
package com.example.feature_projects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.feature_projects.R;

public final class EmptyContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionEmptyProject;

  @NonNull
  public final ImageView illustrationEmptyProject;

  private EmptyContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionEmptyProject, @NonNull ImageView illustrationEmptyProject) {
    this.rootView = rootView;
    this.descriptionEmptyProject = descriptionEmptyProject;
    this.illustrationEmptyProject = illustrationEmptyProject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static EmptyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyContentBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so a break leaves it naming the missing view for the message
    // below.
    int id;
    missingId: {
      id = R.id.description_empty_project;
      TextView descriptionEmptyProject = rootView.findViewById(id);
      if (descriptionEmptyProject == null) {
        break missingId;
      }

      id = R.id.illustration_empty_project;
      ImageView illustrationEmptyProject = rootView.findViewById(id);
      if (illustrationEmptyProject == null) {
        break missingId;
      }

      // Both children were found. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new EmptyContentBinding((ConstraintLayout) rootView, descriptionEmptyProject,
          illustrationEmptyProject);
    }
    // getResourceName turns the numeric ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
