/*
 * Turns the offer detail description layout into typed references to its three text views. inflate
 * builds the tree from the layout, optionally adds it to a parent, and passes it to bind. bind
 * finds each view by ID, casts the root to ScrollView and builds the object. A missing view raises
 * a NullPointerException with its resource name.
 */
package com.brimetor.ecosystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimetor.ecosystem.R;

public final class StartOfferDetailDescriptionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final TextView termsOfUse;

  /**
   * Private; bind is its only caller and has already checked that each view exists.
   */
  private StartOfferDetailDescriptionBinding(@NonNull ScrollView rootView,
      @NonNull TextView privacyPolicy, @NonNull TextView productDescription,
      @NonNull TextView termsOfUse) {
    this.rootView = rootView;
    this.privacyPolicy = privacyPolicy;
    this.productDescription = productDescription;
    this.termsOfUse = termsOfUse;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StartOfferDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartOfferDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout's own ScrollView root; when attachToParent
    // is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.start_offer_detail_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up privacy_policy, product_description and terms_of_use in that order, setting id before
   * each lookup. If a root is not a ScrollView, the cast below throws ClassCastException.
   */
  @NonNull
  public static StartOfferDetailDescriptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.privacy_policy;
      TextView privacyPolicy = rootView.findViewById(id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.product_description;
      TextView productDescription = rootView.findViewById(id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.terms_of_use;
      TextView termsOfUse = rootView.findViewById(id);
      if (termsOfUse == null) {
        break missingId;
      }

      return new StartOfferDetailDescriptionBinding((ScrollView) rootView, privacyPolicy,
          productDescription, termsOfUse);
    }
    // Reached only by a break; id still holds the ID that was not found, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
