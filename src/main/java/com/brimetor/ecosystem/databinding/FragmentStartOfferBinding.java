/*
 * Binds the view tree of R.layout.fragment_start_offer: a ConstraintLayout root with a
 * RecyclerView content and a nested StartOfferTooltipsBinding built from the view with ID
 * tooltips_start_offer. Callers either inflate a new tree or bind one they already hold, and both
 * paths end in bind. bind resolves content first, then the tooltips view, and throws a
 * NullPointerException naming whichever ID is missing.
 */
package com.brimetor.ecosystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimetor.ecosystem.R;

public final class FragmentStartOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only locates this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView content;

  @NonNull
  public final StartOfferTooltipsBinding tooltipsStartOffer;

  private FragmentStartOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView content,
      @NonNull StartOfferTooltipsBinding tooltipsStartOffer) {
    this.rootView = rootView;
    this.content = content;
    this.tooltipsStartOffer = tooltipsStartOffer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_start_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartOfferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.content;
      RecyclerView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tooltips_start_offer;
      View tooltipsStartOffer = rootView.findViewById(id);
      if (tooltipsStartOffer == null) {
        break missingId;
      }
      // The nested bind gets the found view as its root, so the IDs it requires must lie inside
      // tooltips_start_offer, not elsewhere in this layout.
      StartOfferTooltipsBinding binding_tooltipsStartOffer = StartOfferTooltipsBinding.bind(tooltipsStartOffer);

      return new FragmentStartOfferBinding((ConstraintLayout) rootView, content,
          binding_tooltipsStartOffer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
