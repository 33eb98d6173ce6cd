/*
 * Holds the toolbar layout's ConstraintLayout root and its two child views, premium and settings.
 * The inflate overloads inflate the layout and hand the root to bind. bind resolves both children
 * or throws a NullPointerException that names the missing id.
 */
package com.example.feature_projects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.feature_projects.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView premium;

  @NonNull
  public final ImageButton settings;

  private ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView premium,
      @NonNull ImageButton settings) {
    this.rootView = rootView;
    this.premium = premium;
    this.settings = settings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout root and not the parent. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a failed check leaves it naming that view. If premium and
    // settings are both missing, premium is reported, because it is checked first.
    missingId: {
      id = R.id.premium;
      ImageView premium = rootView.findViewById(id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageButton settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both children are found. A root of another class
      // raises ClassCastException here.
      return new ToolbarBinding((ConstraintLayout) rootView, premium, settings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
