/*
 * Holds references to the fragment_list_of_apps layout under a ConstraintLayout root: a
 * RecyclerView of apps, a TextView for the empty state and a title. inflate creates the layout and
 * feeds its root to bind, which looks up the three children in order and fails on the first one
 * missing.
 */
package com.example.feature_contest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.feature_contest.R;

public final class FragmentListOfAppsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView apps;

  @NonNull
  public final TextView emptyListOfApps;

  @NonNull
  public final TextView title;

  private FragmentListOfAppsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView apps, @NonNull TextView emptyListOfApps, @NonNull TextView title) {
    this.rootView = rootView;
    this.apps = apps;
    this.emptyListOfApps = emptyListOfApps;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListOfAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListOfAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request. The parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_list_of_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListOfAppsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.apps;
      RecyclerView apps = rootView.findViewById(id);
      if (apps == null) {
        break missingId;
      }

      id = R.id.empty_list_of_apps;
      TextView emptyListOfApps = rootView.findViewById(id);
      if (emptyListOfApps == null) {
        break missingId;
      }

      // findViewById searches only under rootView, so the same title id used in another layout
      // does not interfere with this lookup.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FragmentListOfAppsBinding((ConstraintLayout) rootView, apps, emptyListOfApps,
          title);
    }
    // Reached with id set to the lookup that failed. For example, a layout without
    // empty_list_of_apps stops before title is checked and reports empty_list_of_apps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
