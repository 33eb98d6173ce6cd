/*
 * Binds a contest card item: a CardView root holding a title, a description, a TextView used as
 * the action button, and an image button. bind looks up those four children in order. It then
 * either builds the binding or throws a NullPointerException naming the first ID not found.
 * inflate creates the tree first and then binds it.
 */
package com.example.feature_projects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.feature_projects.R;

public final class ItemProjectContestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView contestDescription;

  @NonNull
  public final TextView contestTitle;

  @NonNull
  public final ImageButton selectableAnimation;

  private ItemProjectContestBinding(@NonNull CardView rootView, @NonNull TextView actionButton,
      @NonNull TextView contestDescription, @NonNull TextView contestTitle,
      @NonNull ImageButton selectableAnimation) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contestDescription = contestDescription;
    this.contestTitle = contestTitle;
    this.selectableAnimation = selectableAnimation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, addView attaches it, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_project_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectContestBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id set to that view's ID, which skips the constructor call.
    missingId: {
      id = R.id.action_button;
      TextView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.contest_description;
      TextView contestDescription = rootView.findViewById(id);
      if (contestDescription == null) {
        break missingId;
      }

      id = R.id.contest_title;
      TextView contestTitle = rootView.findViewById(id);
      if (contestTitle == null) {
        break missingId;
      }

      id = R.id.selectable_animation;
      ImageButton selectableAnimation = rootView.findViewById(id);
      if (selectableAnimation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new ItemProjectContestBinding((CardView) rootView, actionButton, contestDescription,
          contestTitle, selectableAnimation);
    }
    // Reached only on a break. The resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
