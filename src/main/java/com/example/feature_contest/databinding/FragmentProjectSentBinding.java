/*
 * Wraps the fragment_project_sent layout, a ConstraintLayout root with two TextViews, description
 * and ok. inflate builds the tree and delegates to bind, which looks up both children once and
 * throws, naming the first one not found.
 */
package com.example.feature_contest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.feature_contest.R;

public final class FragmentProjectSentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView ok;

  private FragmentProjectSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView ok) {
    this.rootView = rootView;
    this.description = description;
    this.ok = ok;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets bind receive the layout's own root. attachToParent true then adds the
    // view to parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_project_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectSentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ok;
      // ok is looked up as a TextView; a view under that id that is not a TextView or a subclass
      // throws ClassCastException at this assignment.
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a ConstraintLayout fails this
      // cast.
      return new FragmentProjectSentBinding((ConstraintLayout) rootView, description, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
