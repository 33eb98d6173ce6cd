/*
 * Binds R.layout.item_start_offer_header: a ConstraintLayout root holding the TextViews cross,
 * description and title and the ImageViews left_arrow and right_arrow. inflate builds the tree and
 * passes it to bind, which makes five required lookups in order. bind returns the binding only
 * when all five succeed; otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.brimetor.ecosystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimetor.ecosystem.R;

public final class ItemStartOfferHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here cross is a TextView, while FragmentOfferBinding binds the same ID as an ImageButton.
   * R.id.cross is one shared constant, so each binding casts the found view to the type its own
   * layout uses.
   */
  @NonNull
  public final TextView cross;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView title;

  private ItemStartOfferHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cross,
      @NonNull TextView description, @NonNull ImageView leftArrow, @NonNull ImageView rightArrow,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cross = cross;
    this.description = description;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStartOfferHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStartOfferHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_start_offer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStartOfferHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cross;
      // The result of findViewById is cast to TextView on assignment. If this layout's cross view
      // has another type, a ClassCastException is thrown instead of the missing-ID error.
      TextView cross = rootView.findViewById(id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.left_arrow;
      ImageView leftArrow = rootView.findViewById(id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemStartOfferHeaderBinding((ConstraintLayout) rootView, cross, description,
          leftArrow, rightArrow, title);
    }
    // getResourceName turns the failed ID into its full resource name, for example one ending in
    // id/left_arrow when only cross and description were found. An ID with no resource name raises
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
