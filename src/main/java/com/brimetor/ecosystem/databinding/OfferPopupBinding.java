/*
 * Turns the offer popup layout into typed view references. inflate builds the tree from the layout
 * without attaching it, adds it to the parent by hand when asked, and hands the tree to bind. bind
 * looks up eight child views by ID, casts the root to ConstraintLayout and passes everything to
 * the private constructor. A missing view ends bind with a NullPointerException naming that
 * resource, so a returned binding has every field set.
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

public final class OfferPopupBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView actionButton;

  @NonNull
  public final TextView actionButtonText;

  @NonNull
  public final ImageButton offerPopupBackground;

  @NonNull
  public final ImageView popup;

  @NonNull
  public final ImageView popupCross;

  @NonNull
  public final TextView popupDescription;

  @NonNull
  public final TextView popupPrice;

  @NonNull
  public final TextView popupTitle;

  /**
   * Only bind calls this, so every argument has already been found and is non-null.
   */
  private OfferPopupBinding(@NonNull ConstraintLayout rootView, @NonNull CardView actionButton,
      @NonNull TextView actionButtonText, @NonNull ImageButton offerPopupBackground,
      @NonNull ImageView popup, @NonNull ImageView popupCross, @NonNull TextView popupDescription,
      @NonNull TextView popupPrice, @NonNull TextView popupTitle) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionButtonText = actionButtonText;
    this.offerPopupBackground = offerPopupBackground;
    this.popup = popup;
    this.popupCross = popupCross;
    this.popupDescription = popupDescription;
    this.popupPrice = popupPrice;
    this.popupTitle = popupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply only layout params; the returned view stays the popup's own
    // root, which bind needs for its lookups and its cast.
    View root = inflater.inflate(R.layout.offer_popup, parent, false);
    // When the flag is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views are searched for within rootView's subtree, root included, in a fixed order; id is
   * updated before each lookup so the error path knows which one failed. A root that is not a
   * ConstraintLayout fails with ClassCastException at the cast below.
   */
  @NonNull
  public static OfferPopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break from any check jumps past the return to the exception.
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

      id = R.id.offer_popup_background;
      ImageButton offerPopupBackground = rootView.findViewById(id);
      if (offerPopupBackground == null) {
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

      id = R.id.popup_price;
      TextView popupPrice = rootView.findViewById(id);
      if (popupPrice == null) {
        break missingId;
      }

      id = R.id.popup_title;
      TextView popupTitle = rootView.findViewById(id);
      if (popupTitle == null) {
        break missingId;
      }

      return new OfferPopupBinding((ConstraintLayout) rootView, actionButton, actionButtonText,
          offerPopupBackground, popup, popupCross, popupDescription, popupPrice, popupTitle);
    }
    // getResourceName turns the failing ID into its full resource name; for example, a missing
    // popup_cross gives a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
