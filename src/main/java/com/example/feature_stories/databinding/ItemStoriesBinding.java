/*
 * Binds the item_stories layout, a ConstraintLayout root that holds an avatar image, its name
 * text, a CardView container, a contour image and a placeholder card. inflate builds the tree,
 * optionally attaches it, and hands the root to bind. bind resolves the five children in order and
 * stops at the first one that is missing. Each call binds its own tree, so a binding refers only
 * to the views of the root it was given.
 */
package com.example.feature_stories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.feature_stories.R;

public final class ItemStoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView avatarName;

  /**
   * Typed as CardView, so it carries the card's own properties rather than a plain layout's.
   */
  @NonNull
  public final CardView containerForAvatar;

  @NonNull
  public final ImageView contour;

  /**
   * A CardView as well, separate from containerForAvatar and looked up by its own placeholder id.
   */
  @NonNull
  public final CardView placeholder;

  private ItemStoriesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView avatarName, @NonNull CardView containerForAvatar,
      @NonNull ImageView contour, @NonNull CardView placeholder) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarName = avatarName;
    this.containerForAvatar = containerForAvatar;
    this.contour = contour;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the item's own root as the returned view; when attachToParent is
    // true, parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.item_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoriesBinding bind(@NonNull View rootView) {
    // Updated before each of the five lookups so the throw below names the first id, in the order
    // avatar, avatar_name, container_for_avatar, contour, placeholder, that was not found.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = (ImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_name;
      TextView avatarName = (TextView) rootView.findViewById(id);
      if (avatarName == null) {
        break missingId;
      }

      id = R.id.container_for_avatar;
      CardView containerForAvatar = (CardView) rootView.findViewById(id);
      if (containerForAvatar == null) {
        break missingId;
      }

      id = R.id.contour;
      ImageView contour = (ImageView) rootView.findViewById(id);
      if (contour == null) {
        break missingId;
      }

      // Last check; reaching the constructor means all five children exist under the root.
      id = R.id.placeholder;
      CardView placeholder = (CardView) rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout.
      return new ItemStoriesBinding((ConstraintLayout) rootView, avatar, avatarName,
          containerForAvatar, contour, placeholder);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
