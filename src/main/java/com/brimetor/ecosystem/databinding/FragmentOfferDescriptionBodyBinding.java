/*
 * Binds the view tree of R.layout.fragment_offer_description_body, a ScrollView root with three
 * TextViews: privacy_policy, product_description and terms_of_use. The tree can be inflated
 * directly. It can also be bound to an existing view, as FragmentOfferDescriptionBinding does with
 * the view under detail_container, which bind then treats as its root. bind looks up the three IDs
 * in order and throws a NullPointerException naming the first one that is absent.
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

public final class FragmentOfferDescriptionBodyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final TextView termsOfUse;

  private FragmentOfferDescriptionBodyBinding(@NonNull ScrollView rootView,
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
  public static FragmentOfferDescriptionBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferDescriptionBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, the inflated root gets no layout params from a parent. With a parent,
    // its params come from that parent, even though attaching waits for the check below.
    View root = inflater.inflate(R.layout.fragment_offer_description_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferDescriptionBodyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. Because id is
    // reassigned before each lookup, the message names the view that was not found, for example
    // product_description when only privacy_policy resolved.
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

      return new FragmentOfferDescriptionBodyBinding((ScrollView) rootView, privacyPolicy,
          productDescription, termsOfUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
