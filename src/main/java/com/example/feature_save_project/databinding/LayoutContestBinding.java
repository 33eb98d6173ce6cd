/*
 * Holds the layout_contest layout's ConstraintLayout root and its seven children: an action card,
 * two images, three text views and a guideline. It can be inflated on its own through inflate, or
 * attached to an existing view through bind. FragmentSaveProjectBinding uses bind on its included
 * view. bind resolves every child by id and returns the instance, or throws a NullPointerException
 * that names the first id it could not find.
 */
package com.example.feature_save_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.example.feature_save_project.R;

public final class LayoutContestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * actionButton is a CardView, not a Button, so any click handling goes on the card itself.
   */
  @NonNull
  public final CardView actionButton;

  @NonNull
  public final ImageView contestBackground;

  @NonNull
  public final ImageView contestLabel;

  @NonNull
  public final TextView contestTitle;

  @NonNull
  public final TextView firstDescription;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView secondDescription;

  private LayoutContestBinding(@NonNull ConstraintLayout rootView, @NonNull CardView actionButton,
      @NonNull ImageView contestBackground, @NonNull ImageView contestLabel,
      @NonNull TextView contestTitle, @NonNull TextView firstDescription,
      @NonNull Guideline guideline, @NonNull TextView secondDescription) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contestBackground = contestBackground;
    this.contestLabel = contestLabel;
    this.contestTitle = contestTitle;
    this.firstDescription = firstDescription;
    this.guideline = guideline;
    this.secondDescription = secondDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind gets the layout root, which it casts to
    // ConstraintLayout. When attachToParent is true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.layout_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContestBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the absent view's id. The checks
    // run in field order from action_button to second_description, so if contest_title and
    // guideline are both missing, contest_title is named.
    missingId: {
      id = R.id.action_button;
      // The result is cast to CardView on assignment. A view of another class with this id throws
      // ClassCastException rather than reaching the missing-id path.
      CardView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.contest_background;
      ImageView contestBackground = rootView.findViewById(id);
      if (contestBackground == null) {
        break missingId;
      }

      id = R.id.contest_label;
      ImageView contestLabel = rootView.findViewById(id);
      if (contestLabel == null) {
        break missingId;
      }

      id = R.id.contest_title;
      TextView contestTitle = rootView.findViewById(id);
      if (contestTitle == null) {
        break missingId;
      }

      id = R.id.first_description;
      TextView firstDescription = rootView.findViewById(id);
      if (firstDescription == null) {
        break missingId;
      }

      id = R.id.guideline;
      // findViewById searches only this root's subtree. When bind is called on an included view,
      // this finds the guideline inside that include.
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.second_description;
      TextView secondDescription = rootView.findViewById(id);
      if (secondDescription == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all seven children are found. A root of another
      // type throws ClassCastException here.
      return new LayoutContestBinding((ConstraintLayout) rootView, actionButton,
          contestBackground, contestLabel, contestTitle, firstDescription, guideline,
          secondDescription);
    }
    // getResourceName converts the numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
