/*
 * Turns the start offer tooltips layout into typed view references. inflate builds the tree from
 * the layout, attaches it by hand when asked, and then calls bind. bind finds eight child views by
 * ID, casts the root to ConstraintLayout and stores them through the private constructor. Several
 * of these IDs also appear in the offer popup binding, and each binding searches only the root it
 * is given. A missing view raises a NullPointerException naming its resource.
 */
package com.brimetor.ecosystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimetor.ecosystem.R;

public final class StartOfferTooltipsBinding implements ViewBinding {
  /**
   * Returned by getRoot as ConstraintLayout, so callers get the specific type without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView actionButton;

  @NonNull
  public final TextView actionButtonText;

  /**
   * An ImageButton stored under the ID background rather than the popup binding's
   * offer_popup_background.
   */
  @NonNull
  public final ImageButton background;

  @NonNull
  public final ImageView popup;

  @NonNull
  public final ImageView popupCross;

  @NonNull
  public final TextView popupDescription;

  @NonNull
  public final TextView popupTitle;

  @NonNull
  public final TextView tooltipsPrice;

  /**
   * Private; bind calls it only after every lookup has succeeded.
   */
  private StartOfferTooltipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView actionButton, @NonNull TextView actionButtonText,
      @NonNull ImageButton background, @NonNull ImageView popup, @NonNull ImageView popupCross,
      @NonNull TextView popupDescription, @NonNull TextView popupTitle,
      @NonNull TextView tooltipsPrice) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionButtonText = actionButtonText;
    this.background = background;
    this.popup = popup;
    this.popupCross = popupCross;
    this.popupDescription = popupDescription;
    this.popupTitle = popupTitle;
    this.tooltipsPrice = tooltipsPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartOfferTooltipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartOfferTooltipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the tooltips' own root for bind; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.start_offer_tooltips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order inside rootView's subtree, root included, and each ID is stored
   * in id before its lookup. R.id constants are shared across the app's layouts, so the same
   * constant here only matches views under this root. A root that is not a ConstraintLayout throws
   * ClassCastException.
   */
  @NonNull
  public static StartOfferTooltipsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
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

      id = R.id.background;
      ImageButton background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.popup;
      ImageView popup = rootView.findViewById(id);
      if (popup == null) {
        break missingId;
      }

      id = R.id.popup_cross;
      ImageView popupCross = rootView.findViewById(id);
      if (popupCross == null) {
        break missingId;
      }

      id = R.id.popup_description;
      TextView popupDescription = rootView.findViewById(id);
      if (popupDescription == null) {
        break missingId;
      }

      id = R.id.popup_title;
      TextView popupTitle = rootView.findViewById(id);
      if (popupTitle == null) {
        break missingId;
      }

      id = R.id.tooltips_price;
      TextView tooltipsPrice = rootView.findViewById(id);
      if (tooltipsPrice == null) {
        break missingId;
      }

      return new StartOfferTooltipsBinding((ConstraintLayout) rootView, actionButton,
          actionButtonText, background, popup, popupCross, popupDescription, popupTitle,
          tooltipsPrice);
    }
    // id holds the ID that failed; for example, a missing tooltips_price yields a message ending
    // in that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
