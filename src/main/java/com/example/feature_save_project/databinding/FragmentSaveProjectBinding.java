/*
 * Holds the fragment_save_project layout's ConstraintLayout root and its children. One child is an
 * included contest layout, which is exposed as its own LayoutContestBinding and not as a plain
 * view. inflate builds the tree unattached and passes its root to bind. bind resolves each child
 * by id and builds the nested binding from the included view. If any lookup fails, in this class
 * or in the nested bind, it throws a NullPointerException that names that id.
 */
package com.example.feature_save_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.example.feature_save_project.R;

public final class FragmentSaveProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guideline;

  /**
   * This is built by LayoutContestBinding.bind on the included view, so its fields reach into that
   * sub-layout.
   */
  @NonNull
  public final LayoutContestBinding includeContest;

  @NonNull
  public final ImageView look;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView save;

  @NonNull
  public final ImageView share;

  private FragmentSaveProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ImageView cancel,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideline,
      @NonNull LayoutContestBinding includeContest, @NonNull ImageView look,
      @NonNull ProgressBar progressBar, @NonNull ImageView save, @NonNull ImageView share) {
    this.rootView = rootView;
    this.background = background;
    this.cancel = cancel;
    this.constraintLayout = constraintLayout;
    this.guideline = guideline;
    this.includeContest = includeContest;
    this.look = look;
    this.progressBar = progressBar;
    this.save = save;
    this.share = share;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs. Attaching when
    // requested is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_save_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveProjectBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out leaves it naming the view that was not
    // found. The checks go background, cancel, guideline, include_contest, look, progressBar,
    // save, share, so if look and share are both missing, look is reported.
    missingId: {
      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      // constraintLayout is the root itself, so this cast runs before the remaining lookups. A
      // root of another class throws ClassCastException here, even if later children are missing.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.include_contest;
      // The included view is taken as a plain View and checked for null before the nested bind.
      View includeContest = rootView.findViewById(id);
      if (includeContest == null) {
        break missingId;
      }
      // The nested bind needs the included root to be a ConstraintLayout that holds all seven
      // contest views. If one is missing, that call throws its own NullPointerException naming the
      // nested id, and this block's id is never used.
      LayoutContestBinding binding_includeContest = LayoutContestBinding.bind(includeContest);

      id = R.id.look;
      ImageView look = rootView.findViewById(id);
      if (look == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save;
      ImageView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as constraintLayout, so both fields refer to the
      // same object.
      return new FragmentSaveProjectBinding((ConstraintLayout) rootView, background, cancel,
          constraintLayout, guideline, binding_includeContest, look, progressBar, save, share);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
