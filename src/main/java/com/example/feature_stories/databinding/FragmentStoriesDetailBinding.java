/*
 * Binds the fragment_stories_detail layout, a LinearLayout root that holds a banner container and
 * a ViewPager2. It follows the same path as the other bindings. inflate builds the tree without
 * attaching it, optionally adds it to the parent, then calls bind. bind looks up both children
 * once and keeps them in final fields.
 */
package com.example.feature_stories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.feature_stories.R;

public final class FragmentStoriesDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerForBanner;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so every instance comes from bind with both children already found.
   */
  private FragmentStoriesDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerForBanner, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.containerForBanner = containerForBanner;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not the parent, is what bind receives; the manual addView
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stories_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path, skipping
    // construction; the block cannot complete normally because it ends in a return.
    missingId: {
      id = R.id.container_for_banner;
      LinearLayout containerForBanner = (LinearLayout) rootView.findViewById(id);
      if (containerForBanner == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = (ViewPager2) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise a ClassCastException is
      // thrown.
      return new FragmentStoriesDetailBinding((LinearLayout) rootView, containerForBanner,
          viewpager);
    }
    // Converts whichever id failed, container_for_banner or viewpager, into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
