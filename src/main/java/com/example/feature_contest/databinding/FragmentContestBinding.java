/*
 * Holds typed references to the fourteen child views of the fragment_contest layout: the action
 * button and card, the name input row, the projects list, the terms scroll view and the title
 * images. inflate builds the layout and passes its root to bind, and bind can also be used alone
 * on a tree that is already inflated. bind fetches each child once in a fixed order and builds the
 * object only when all of them are found, so every public field is non-null afterwards. A missing
 * child aborts with an exception naming it, and the root must be a ConstraintLayout.
 */
package com.example.feature_contest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.feature_contest.R;

public final class FragmentContestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CardView actionView;

  @NonNull
  public final ImageView backgroundIllustration;

  @NonNull
  public final TextView contestTerms;

  @NonNull
  public final ImageButton cross;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView emptyProjects;

  /**
   * Typed as a plain View, so a widget of any class carrying the name_divider id satisfies the
   * lookup.
   */
  @NonNull
  public final View nameDivider;

  @NonNull
  public final EditText nameInputField;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final RecyclerView projects;

  @NonNull
  public final ScrollView scrollViewTerms;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBackground;

  private FragmentContestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull CardView actionView,
      @NonNull ImageView backgroundIllustration, @NonNull TextView contestTerms,
      @NonNull ImageButton cross, @NonNull TextView description, @NonNull TextView emptyProjects,
      @NonNull View nameDivider, @NonNull EditText nameInputField, @NonNull TextView nameTitle,
      @NonNull RecyclerView projects, @NonNull ScrollView scrollViewTerms, @NonNull TextView title,
      @NonNull ImageView titleBackground) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionView = actionView;
    this.backgroundIllustration = backgroundIllustration;
    this.contestTerms = contestTerms;
    this.cross = cross;
    this.description = description;
    this.emptyProjects = emptyProjects;
    this.nameDivider = nameDivider;
    this.nameInputField = nameInputField;
    this.nameTitle = nameTitle;
    this.projects = projects;
    this.scrollViewTerms = scrollViewTerms;
    this.title = title;
    this.titleBackground = titleBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout parameters. Attachment is done
    // separately so that bind always sees the layout root itself, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContestBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.action_button;
      // findViewById also searches nested descendants, and the declared type is enforced by an
      // implicit cast. A view with a matching id but an incompatible class therefore throws
      // ClassCastException here, not the missing-view error.
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_view;
      CardView actionView = rootView.findViewById(id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.background_illustration;
      ImageView backgroundIllustration = rootView.findViewById(id);
      if (backgroundIllustration == null) {
        break missingId;
      }

      id = R.id.contest_terms;
      TextView contestTerms = rootView.findViewById(id);
      if (contestTerms == null) {
        break missingId;
      }

      id = R.id.cross;
      ImageButton cross = rootView.findViewById(id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.empty_projects;
      TextView emptyProjects = rootView.findViewById(id);
      if (emptyProjects == null) {
        break missingId;
      }

      id = R.id.name_divider;
      View nameDivider = rootView.findViewById(id);
      if (nameDivider == null) {
        break missingId;
      }

      id = R.id.name_input_field;
      EditText nameInputField = rootView.findViewById(id);
      if (nameInputField == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = rootView.findViewById(id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.projects;
      RecyclerView projects = rootView.findViewById(id);
      if (projects == null) {
        break missingId;
      }

      id = R.id.scroll_view_terms;
      ScrollView scrollViewTerms = rootView.findViewById(id);
      if (scrollViewTerms == null) {
        break missingId;
      }

      // The order matters only for the message: if both title and title_background are missing,
      // the exception names title, the first one checked.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_background;
      ImageView titleBackground = rootView.findViewById(id);
      if (titleBackground == null) {
        break missingId;
      }

      // All fourteen checks have passed by this point, and the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentContestBinding((ConstraintLayout) rootView, actionButton, actionView,
          backgroundIllustration, contestTerms, cross, description, emptyProjects, nameDivider,
          nameInputField, nameTitle, projects, scrollViewTerms, title, titleBackground);
    }
    // getResourceName returns the name in package:type/entry form, so the message ends in
    // id/projects when the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
