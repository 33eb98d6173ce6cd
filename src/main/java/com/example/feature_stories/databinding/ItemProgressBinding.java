/*
 * Binds item_progress, a FrameLayout root wrapping one SeekBar. It follows the same
 * inflate-then-bind path as the other bindings. bind throws a NullPointerException naming
 * story_seek_bar if that SeekBar is absent.
 */
package com.example.feature_stories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.feature_stories.R;

public final class ItemProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SeekBar storySeekBar;

  private ItemProgressBinding(@NonNull FrameLayout rootView, @NonNull SeekBar storySeekBar) {
    this.rootView = rootView;
    this.storySeekBar = storySeekBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the FrameLayout root; any attaching
    // is done by hand below with a non-null parent.
    View root = inflater.inflate(R.layout.item_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child, so a failure here is the only way to reach the throw.
      id = R.id.story_seek_bar;
      SeekBar storySeekBar = (SeekBar) rootView.findViewById(id);
      if (storySeekBar == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new ItemProgressBinding((FrameLayout) rootView, storySeekBar);
    }
    // Maps the id to its resource name so the exception says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
