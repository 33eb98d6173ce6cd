/*
 * Binds the fragment_tutorial layout: a FrameLayout root with a FragmentContainerView and three
 * TextViews. Callers either inflate a new tree, optionally adding it to a parent, or pass an
 * existing root to bind. In both cases bind resolves all four children in declaration order and
 * throws on the first one that is absent. The resulting fields are final, so the binding reflects
 * the tree as it was at bind time.
 */
package com.example.feature_stories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.example.feature_stories.R;

public final class FragmentTutorialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FragmentContainerView, meaning it hosts a fragment rather than holding plain child views.
   */
  @NonNull
  public final FragmentContainerView containerForStories;

  @NonNull
  public final TextView descriptionFirst;

  @NonNull
  public final TextView descriptionSecond;

  @NonNull
  public final TextView title;

  private FragmentTutorialBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView containerForStories, @NonNull TextView descriptionFirst,
      @NonNull TextView descriptionSecond, @NonNull TextView title) {
    this.rootView = rootView;
    this.containerForStories = containerForStories;
    this.descriptionFirst = descriptionFirst;
    this.descriptionSecond = descriptionSecond;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's own root; when attachToParent is true
    // the root is added manually, and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup; on failure it holds the first missing id, checked in the
    // order container_for_stories, description_first, description_second, title.
    int id;
    missingId: {
      id = R.id.container_for_stories;
      FragmentContainerView containerForStories = (FragmentContainerView) rootView.findViewById(id);
      if (containerForStories == null) {
        break missingId;
      }

      id = R.id.description_first;
      TextView descriptionFirst = (TextView) rootView.findViewById(id);
      if (descriptionFirst == null) {
        break missingId;
      }

      id = R.id.description_second;
      TextView descriptionSecond = (TextView) rootView.findViewById(id);
      if (descriptionSecond == null) {
        break missingId;
      }

      id = R.id.title;
      // findViewById searches the root and all its descendants, so a title anywhere in the tree
      // satisfies this check.
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a FrameLayout.
      return new FragmentTutorialBinding((FrameLayout) rootView, containerForStories,
          descriptionFirst, descriptionSecond, title);
    }
    // Builds a message such as "Missing required view with ID: " followed by the package-qualified
    // name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
