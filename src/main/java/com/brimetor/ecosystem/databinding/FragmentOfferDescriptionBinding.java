/*
 * Binds the view tree of R.layout.fragment_offer_description: a CoordinatorLayout root holding a
 * LinearLayout bottom_sheet and two nested bindings. FragmentOfferDescriptionBodyBinding wraps
 * detail_container and FragmentOfferHeaderBinding wraps header_container. bind resolves the three
 * IDs in a fixed order and wraps each container view in its binding as soon as it is found. Any
 * missing ID ends the search with a NullPointerException naming it, so a binding that is returned
 * has every field set.
 */
package com.brimetor.ecosystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.brimetor.ecosystem.R;

public final class FragmentOfferDescriptionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final FragmentOfferDescriptionBodyBinding detailContainer;

  @NonNull
  public final FragmentOfferHeaderBinding headerContainer;

  private FragmentOfferDescriptionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet,
      @NonNull FragmentOfferDescriptionBodyBinding detailContainer,
      @NonNull FragmentOfferHeaderBinding headerContainer) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.detailContainer = detailContainer;
    this.headerContainer = headerContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_offer_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferDescriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.detail_container;
      View detailContainer = rootView.findViewById(id);
      if (detailContainer == null) {
        break missingId;
      }
      // FragmentOfferDescriptionBodyBinding.bind in turn requires privacy_policy,
      // product_description and terms_of_use inside this container. It throws in the same way if
      // one of them is absent.
      FragmentOfferDescriptionBodyBinding binding_detailContainer = FragmentOfferDescriptionBodyBinding.bind(detailContainer);

      id = R.id.header_container;
      View headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }
      // The header binding likewise requires its own six views, including the nested products
      // binding. Its bind runs last, so a failure there is reported only after bottom_sheet and
      // detail_container have been found.
      FragmentOfferHeaderBinding binding_headerContainer = FragmentOfferHeaderBinding.bind(headerContainer);

      // The cast assumes the inflated root is a CoordinatorLayout. Any other root type gives a
      // ClassCastException here rather than the missing-ID error.
      return new FragmentOfferDescriptionBinding((CoordinatorLayout) rootView, bottomSheet,
          binding_detailContainer, binding_headerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
