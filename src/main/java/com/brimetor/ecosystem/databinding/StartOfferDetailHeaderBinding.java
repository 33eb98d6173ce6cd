/*
 * Turns the offer detail header layout into typed view references, including a shimmer container
 * from the Shimmer library. inflate builds the tree without attaching it, adds it to the parent by
 * hand when asked, and then calls bind. bind finds six child views by ID, casts the root to
 * LinearLayout and stores them through the private constructor. A missing view stops binding with
 * a NullPointerException naming that resource.
 */
package com.brimetor.ecosystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.brimetor.ecosystem.R;

public final class StartOfferDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView actionButton;

  @NonNull
  public final ProgressBar actionProgress;

  @NonNull
  public final TextView actionTextStartOffer;

  @NonNull
  public final TextView price;

  /**
   * Declared with the library's ShimmerFrameLayout type, so the view behind shimmer_action_button
   * must be that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerActionButton;

  @NonNull
  public final TextView toLearnMore;

  /**
   * Only bind builds instances, so each argument was found first.
   */
  private StartOfferDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CardView actionButton, @NonNull ProgressBar actionProgress,
      @NonNull TextView actionTextStartOffer, @NonNull TextView price,
      @NonNull ShimmerFrameLayout shimmerActionButton, @NonNull TextView toLearnMore) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionProgress = actionProgress;
    this.actionTextStartOffer = actionTextStartOffer;
    this.price = price;
    this.shimmerActionButton = shimmerActionButton;
    this.toLearnMore = toLearnMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartOfferDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartOfferDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only shapes layout params, and the returned view is the header's own
    // root; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.start_offer_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The six IDs are looked up in a fixed order beneath rootView, root included, and each one is
   * put in id before its lookup. A root that is not a LinearLayout throws ClassCastException at
   * the cast.
   */
  @NonNull
  public static StartOfferDetailHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.action_button;
      CardView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_progress;
      ProgressBar actionProgress = rootView.findViewById(id);
      if (actionProgress == null) {
        break missingId;
      }

      id = R.id.action_text_start_offer;
      TextView actionTextStartOffer = rootView.findViewById(id);
      if (actionTextStartOffer == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.shimmer_action_button;
      ShimmerFrameLayout shimmerActionButton = rootView.findViewById(id);
      if (shimmerActionButton == null) {
        break missingId;
      }

      id = R.id.to_learn_more;
      TextView toLearnMore = rootView.findViewById(id);
      if (toLearnMore == null) {
        break missingId;
      }

      return new StartOfferDetailHeaderBinding((LinearLayout) rootView, actionButton, actionProgress,
          actionTextStartOffer, price, shimmerActionButton, toLearnMore);
    }
    // For example, if price is missing, the lookup for it sets id, the break skips the return, and
    // the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
