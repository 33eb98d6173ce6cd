/*
 * Binds the view tree of R.layout.fragment_start_offer_description. Its CoordinatorLayout root
 * holds a LinearLayout bottom_sheet, a StartOfferDetailDescriptionBinding over detail_container
 * and a StartOfferDetailHeaderBinding over header_container. bind finds bottom_sheet, then each
 * container, and wraps each container view as soon as it is found. Any absent ID ends the search
 * with a NullPointerException carrying its resource name, so a binding that is returned has all
 * three fields set.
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

public final class FragmentStartOfferDescriptionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  /**
   * This field wraps the view with ID detail_container. In fragment_offer_description the same ID
   * is bound as FragmentOfferDescriptionBodyBinding instead, so the binding type depends on which
   * layout is being bound, not on the ID.
   */
  @NonNull
  public final StartOfferDetailDescriptionBinding detailContainer;

  @NonNull
  public final StartOfferDetailHeaderBinding headerContainer;

  private FragmentStartOfferDescriptionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet,
      @NonNull StartOfferDetailDescriptionBinding detailContainer,
      @NonNull StartOfferDetailHeaderBinding headerContainer) {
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
  public static FragmentStartOfferDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartOfferDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_start_offer_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartOfferDescriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a missing ID, the break leaves id holding that ID. For example, if bottom_sheet is found
    // but detail_container is not, the error names detail_container and neither nested bind runs.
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
      StartOfferDetailDescriptionBinding binding_detailContainer = StartOfferDetailDescriptionBinding.bind(detailContainer);

      id = R.id.header_container;
      View headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }
      StartOfferDetailHeaderBinding binding_headerContainer = StartOfferDetailHeaderBinding.bind(headerContainer);

      return new FragmentStartOfferDescriptionBinding((CoordinatorLayout) rootView, bottomSheet,
          binding_detailContainer, binding_headerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
