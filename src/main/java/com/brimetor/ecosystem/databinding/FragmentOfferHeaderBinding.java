/*
 * Binds the view tree of R.layout.fragment_offer_header. Its LinearLayout root holds a CardView
 * action_button, the TextViews action_button_text, offer_title and show_detail_info, a
 * ShimmerFrameLayout from com.facebook.shimmer, and a nested LayoutProductsBinding over the view
 * with ID products. A binding comes either from inflate or from FragmentOfferDescriptionBinding,
 * which calls bind on the view it finds under header_container. bind resolves the six IDs in a
 * fixed order and throws a NullPointerException naming the first one missing, so a binding that is
 * returned has every field non-null.
 */
package com.brimetor.ecosystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.brimetor.ecosystem.R;

public final class FragmentOfferHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView actionButton;

  @NonNull
  public final TextView actionButtonText;

  @NonNull
  public final TextView offerTitle;

  @NonNull
  public final LayoutProductsBinding products;

  /**
   * The field is typed as com.facebook.shimmer.ShimmerFrameLayout, so the view with this ID must
   * be that class or a subclass. Otherwise the assignment from findViewById throws a
   * ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerActionButton;

  @NonNull
  public final TextView showDetailInfo;

  private FragmentOfferHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CardView actionButton, @NonNull TextView actionButtonText,
      @NonNull TextView offerTitle, @NonNull LayoutProductsBinding products,
      @NonNull ShimmerFrameLayout shimmerActionButton, @NonNull TextView showDetailInfo) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionButtonText = actionButtonText;
    this.offerTitle = offerTitle;
    this.products = products;
    this.shimmerActionButton = shimmerActionButton;
    this.showDetailInfo = showDetailInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_offer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order: action_button, action_button_text, offer_title, products,
    // shimmer_action_button, show_detail_info. If both offer_title and show_detail_info are
    // absent, only offer_title is reported, because the block exits at the first null.
    missingId: {
      id = R.id.action_button;
      CardView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_button_text;
      TextView actionButtonText = rootView.findViewById(id);
      if (actionButtonText == null) {
        break missingId;
      }

      id = R.id.offer_title;
      TextView offerTitle = rootView.findViewById(id);
      if (offerTitle == null) {
        break missingId;
      }

      id = R.id.products;
      View products = rootView.findViewById(id);
      if (products == null) {
        break missingId;
      }
      // LayoutProductsBinding.bind runs before the last two lookups, so an exception it raises is
      // thrown ahead of any missing shimmer_action_button or show_detail_info.
      LayoutProductsBinding binding_products = LayoutProductsBinding.bind(products);

      id = R.id.shimmer_action_button;
      ShimmerFrameLayout shimmerActionButton = rootView.findViewById(id);
      if (shimmerActionButton == null) {
        break missingId;
      }

      id = R.id.show_detail_info;
      TextView showDetailInfo = rootView.findViewById(id);
      if (showDetailInfo == null) {
        break missingId;
      }

      return new FragmentOfferHeaderBinding((LinearLayout) rootView, actionButton, actionButtonText,
          offerTitle, binding_products, shimmerActionButton, showDetailInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
