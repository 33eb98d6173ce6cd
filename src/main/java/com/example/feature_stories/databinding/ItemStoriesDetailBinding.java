/*
 * Binds item_stories_detail, a ConstraintLayout root with fifteen required children, including
 * images, buttons, text, a progress bar and two Guideline views. inflate builds the tree and
 * forwards it to bind. bind looks the children up one by one in a fixed order and throws a
 * NullPointerException naming the first absent id. Only when all fifteen are found is the binding
 * built, and its public final fields then stay fixed for as long as it is held.
 */
package com.example.feature_stories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.example.feature_stories.R;

public final class ItemStoriesDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView centerItem;

  @NonNull
  public final LinearLayout containerForStories;

  @NonNull
  public final ImageButton cross;

  /**
   * A Guideline is an invisible ConstraintLayout helper; exposing it lets code read or change its
   * position at runtime.
   */
  @NonNull
  public final Guideline guidelineVertical33;

  @NonNull
  public final Guideline guidelineVertical66;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageButton likeImage;

  @NonNull
  public final ImageView nextItem;

  @NonNull
  public final CardView placeholder;

  @NonNull
  public final ImageView previousItem;

  @NonNull
  public final ImageView storyPreview;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ProgressBar workProgress;

  /**
   * Parameters arrive in the same order that bind passes them, so reordering one side means
   * reordering the other to keep each view in its field.
   */
  private ItemStoriesDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull CardView cardView, @NonNull ImageView centerItem,
      @NonNull LinearLayout containerForStories, @NonNull ImageButton cross,
      @NonNull Guideline guidelineVertical33, @NonNull Guideline guidelineVertical66,
      @NonNull TextView likeCount, @NonNull ImageButton likeImage, @NonNull ImageView nextItem,
      @NonNull CardView placeholder, @NonNull ImageView previousItem,
      @NonNull ImageView storyPreview, @NonNull TextView userName,
      @NonNull ProgressBar workProgress) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cardView = cardView;
    this.centerItem = centerItem;
    this.containerForStories = containerForStories;
    this.cross = cross;
    this.guidelineVertical33 = guidelineVertical33;
    this.guidelineVertical66 = guidelineVertical66;
    this.likeCount = likeCount;
    this.likeImage = likeImage;
    this.nextItem = nextItem;
    this.placeholder = placeholder;
    this.previousItem = previousItem;
    this.storyPreview = storyPreview;
    this.userName = userName;
    this.workProgress = workProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoriesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root itself; the optional addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_stories_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoriesDetailBinding bind(@NonNull View rootView) {
    // Set before every lookup so the failure path reports the first of the fifteen ids, in lookup
    // order, that had no view.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = (ImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // The id is used as it stands, cardView, unlike the snake_case ids around it; renaming it in
      // the layout means changing this reference too.
      id = R.id.cardView;
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.center_item;
      ImageView centerItem = (ImageView) rootView.findViewById(id);
      if (centerItem == null) {
        break missingId;
      }

      id = R.id.container_for_stories;
      LinearLayout containerForStories = (LinearLayout) rootView.findViewById(id);
      if (containerForStories == null) {
        break missingId;
      }

      id = R.id.cross;
      ImageButton cross = (ImageButton) rootView.findViewById(id);
      if (cross == null) {
        break missingId;
      }

      // Both guidelines are required like any other child; a layout without them fails here, even
      // though they draw nothing.
      id = R.id.guideline_vertical_33;
      Guideline guidelineVertical33 = (Guideline) rootView.findViewById(id);
      if (guidelineVertical33 == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_66;
      Guideline guidelineVertical66 = (Guideline) rootView.findViewById(id);
      if (guidelineVertical66 == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = (TextView) rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.like_image;
      ImageButton likeImage = (ImageButton) rootView.findViewById(id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.next_item;
      ImageView nextItem = (ImageView) rootView.findViewById(id);
      if (nextItem == null) {
        break missingId;
      }

      id = R.id.placeholder;
      CardView placeholder = (CardView) rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.previous_item;
      ImageView previousItem = (ImageView) rootView.findViewById(id);
      if (previousItem == null) {
        break missingId;
      }

      id = R.id.story_preview;
      ImageView storyPreview = (ImageView) rootView.findViewById(id);
      if (storyPreview == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Last of the fifteen checks; after it every local is known to be non-null.
      id = R.id.work_progress;
      ProgressBar workProgress = (ProgressBar) rootView.findViewById(id);
      if (workProgress == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout.
      return new ItemStoriesDetailBinding((ConstraintLayout) rootView, avatar, cardView, centerItem,
          containerForStories, cross, guidelineVertical33, guidelineVertical66, likeCount, likeImage,
          nextItem, placeholder, previousItem, storyPreview, userName, workProgress);
    }
    // getResourceName gives the package-qualified name of the failing id, for example
    // package:id/like_count if that view was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
