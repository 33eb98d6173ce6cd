/*
 * Holds the toolbar_options layout's ConstraintLayout root and its cancel, delete and share
 * buttons. inflate builds the tree and delegates to bind, which finds each button by id. bind
 * returns an instance only when all three buttons exist, and otherwise throws a
 * NullPointerException that names the first id it could not find.
 */
package com.example.feature_projects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.feature_projects.R;

public final class ToolbarOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cancel;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final ImageButton share;

  private ToolbarOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton cancel,
      @NonNull ImageButton delete, @NonNull ImageButton share) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.delete = delete;
    this.share = share;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind expects.
    // Attaching, when requested, is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarOptionsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was searched. The
    // checks go cancel, delete, share, so with delete and share both absent, the message names
    // delete.
    missingId: {
      id = R.id.cancel;
      // findViewById's generic result is cast to ImageButton on assignment. A view of another
      // class under this id throws ClassCastException rather than taking the missing-id path.
      ImageButton cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageButton delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.share;
      ImageButton share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all three buttons are resolved.
      return new ToolbarOptionsBinding((ConstraintLayout) rootView, cancel, delete, share);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
