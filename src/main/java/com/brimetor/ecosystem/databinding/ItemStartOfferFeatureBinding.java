/*
 * Binds one inflated R.layout.item_start_offer_feature. Its ConstraintLayout root holds the
 * TextViews feature_title and feature_description, the ImageView feature_image and the CardView
 * feature_image_container. With no nested bindings, bind is a flat sequence of four lookups, each
 * one required. The first missing ID produces a NullPointerException that names it.
 */
package com.brimetor.ecosystem.databinding;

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

import com.brimetor.ecosystem.R;

public final class ItemStartOfferFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView featureDescription;

  @NonNull
  public final ImageView featureImage;

  @NonNull
  public final CardView featureImageContainer;

  @NonNull
  public final TextView featureTitle;

  private ItemStartOfferFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView featureDescription, @NonNull ImageView featureImage,
      @NonNull CardView featureImageContainer, @NonNull TextView featureTitle) {
    this.rootView = rootView;
    this.featureDescription = featureDescription;
    this.featureImage = featureImage;
    this.featureImageContainer = featureImageContainer;
    this.featureTitle = featureTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStartOfferFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the view that parent's layout params and
   * leaves adding it to the caller. Passing true with a null parent throws at addView.
   */
  @NonNull
  public static ItemStartOfferFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_start_offer_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStartOfferFeatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // IDs are checked in this order: description, image, image container, title. If both
    // feature_image and feature_title are absent, only feature_image is reported.
    missingId: {
      id = R.id.feature_description;
      TextView featureDescription = rootView.findViewById(id);
      if (featureDescription == null) {
        break missingId;
      }

      id = R.id.feature_image;
      ImageView featureImage = rootView.findViewById(id);
      if (featureImage == null) {
        break missingId;
      }

      id = R.id.feature_image_container;
      CardView featureImageContainer = rootView.findViewById(id);
      if (featureImageContainer == null) {
        break missingId;
      }

      id = R.id.feature_title;
      TextView featureTitle = rootView.findViewById(id);
      if (featureTitle == null) {
        break missingId;
      }

      // The root is not checked as a ConstraintLayout until this cast. A layout whose root has
      // another type fails here with a ClassCastException, even when all four views are present.
      return new ItemStartOfferFeatureBinding((ConstraintLayout) rootView, featureDescription,
          featureImage, featureImageContainer, featureTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
