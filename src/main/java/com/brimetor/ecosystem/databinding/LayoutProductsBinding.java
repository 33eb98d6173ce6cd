/*
 * Turns the products layout into typed view references: inflate builds the view tree, and bind
 * looks up eighteen child views by ID under that root. bind then casts the root to LinearLayout
 * and passes every view to the private constructor, which stores each one in a final field. Both
 * inflate overloads end in bind, so every instance has passed the same lookups. A missing view
 * stops bind with a NullPointerException naming that view's resource, so a finished binding never
 * holds a null field.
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

import com.brimetor.ecosystem.R;

/**
 * Holds three views each for the left, center and right positions; only the right position has a
 * sale text, and only left and center have a trial text.
 */
public final class LayoutProductsBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, typed as LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set once in the constructor and can't be reassigned, so callers read
   * it directly.
   */
  @NonNull
  public final TextView periodByCenter;

  @NonNull
  public final TextView periodByLeft;

  @NonNull
  public final TextView periodByRight;

  @NonNull
  public final TextView priceByCenter;

  @NonNull
  public final TextView priceByLeft;

  @NonNull
  public final TextView priceByRight;

  @NonNull
  public final CardView productByCenter;

  @NonNull
  public final CardView productByLeft;

  @NonNull
  public final CardView productByRight;

  @NonNull
  public final ProgressBar progressByCenter;

  @NonNull
  public final ProgressBar progressByLeft;

  @NonNull
  public final ProgressBar progressByRight;

  @NonNull
  public final TextView saleByRight;

  @NonNull
  public final TextView titleByCenter;

  @NonNull
  public final TextView titleByLeft;

  @NonNull
  public final TextView titleByRight;

  @NonNull
  public final TextView trialByCenter;

  @NonNull
  public final TextView trialByLeft;

  /**
   * Private, so bind is the only way to build an instance; it stores the arguments without
   * checking them and relies on bind having found each one.
   */
  private LayoutProductsBinding(@NonNull LinearLayout rootView, @NonNull TextView periodByCenter,
      @NonNull TextView periodByLeft, @NonNull TextView periodByRight,
      @NonNull TextView priceByCenter, @NonNull TextView priceByLeft,
      @NonNull TextView priceByRight, @NonNull CardView productByCenter,
      @NonNull CardView productByLeft, @NonNull CardView productByRight,
      @NonNull ProgressBar progressByCenter, @NonNull ProgressBar progressByLeft,
      @NonNull ProgressBar progressByRight, @NonNull TextView saleByRight,
      @NonNull TextView titleByCenter, @NonNull TextView titleByLeft, @NonNull TextView titleByRight,
      @NonNull TextView trialByCenter, @NonNull TextView trialByLeft) {
    this.rootView = rootView;
    this.periodByCenter = periodByCenter;
    this.periodByLeft = periodByLeft;
    this.periodByRight = periodByRight;
    this.priceByCenter = priceByCenter;
    this.priceByLeft = priceByLeft;
    this.priceByRight = priceByRight;
    this.productByCenter = productByCenter;
    this.productByLeft = productByLeft;
    this.productByRight = productByRight;
    this.progressByCenter = progressByCenter;
    this.progressByLeft = progressByLeft;
    this.progressByRight = progressByRight;
    this.saleByRight = saleByRight;
    this.titleByCenter = titleByCenter;
    this.titleByLeft = titleByLeft;
    this.titleByRight = titleByRight;
    this.trialByCenter = trialByCenter;
    this.trialByLeft = trialByLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent, when one is given, only to build layout
    // params; attaching by hand below keeps the returned view the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.layout_products, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all eighteen IDs; findViewById also matches the root
   * itself. Each lookup stores its ID in id first, so on failure id names the missing view. A root
   * that is not a LinearLayout fails the cast below with ClassCastException, even when every child
   * is found.
   */
  @NonNull
  public static LayoutProductsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Any break skips the return and falls through to the error path with id still set.
    missingId: {
      id = R.id.period_by_center;
      TextView periodByCenter = rootView.findViewById(id);
      if (periodByCenter == null) {
        break missingId;
      }

      id = R.id.period_by_left;
      TextView periodByLeft = rootView.findViewById(id);
      if (periodByLeft == null) {
        break missingId;
      }

      id = R.id.period_by_right;
      TextView periodByRight = rootView.findViewById(id);
      if (periodByRight == null) {
        break missingId;
      }

      id = R.id.price_by_center;
      TextView priceByCenter = rootView.findViewById(id);
      if (priceByCenter == null) {
        break missingId;
      }

      id = R.id.price_by_left;
      TextView priceByLeft = rootView.findViewById(id);
      if (priceByLeft == null) {
        break missingId;
      }

      id = R.id.price_by_right;
      TextView priceByRight = rootView.findViewById(id);
      if (priceByRight == null) {
        break missingId;
      }

      id = R.id.product_by_center;
      CardView productByCenter = rootView.findViewById(id);
      if (productByCenter == null) {
        break missingId;
      }

      id = R.id.product_by_left;
      CardView productByLeft = rootView.findViewById(id);
      if (productByLeft == null) {
        break missingId;
      }

      id = R.id.product_by_right;
      CardView productByRight = rootView.findViewById(id);
      if (productByRight == null) {
        break missingId;
      }

      id = R.id.progress_by_center;
      ProgressBar progressByCenter = rootView.findViewById(id);
      if (progressByCenter == null) {
        break missingId;
      }

      id = R.id.progress_by_left;
      ProgressBar progressByLeft = rootView.findViewById(id);
      if (progressByLeft == null) {
        break missingId;
      }

      id = R.id.progress_by_right;
      ProgressBar progressByRight = rootView.findViewById(id);
      if (progressByRight == null) {
        break missingId;
      }

      id = R.id.sale_by_right;
      TextView saleByRight = rootView.findViewById(id);
      if (saleByRight == null) {
        break missingId;
      }

      id = R.id.title_by_center;
      TextView titleByCenter = rootView.findViewById(id);
      if (titleByCenter == null) {
        break missingId;
      }

      id = R.id.title_by_left;
      TextView titleByLeft = rootView.findViewById(id);
      if (titleByLeft == null) {
        break missingId;
      }

      id = R.id.title_by_right;
      TextView titleByRight = rootView.findViewById(id);
      if (titleByRight == null) {
        break missingId;
      }

      id = R.id.trial_by_center;
      TextView trialByCenter = rootView.findViewById(id);
      if (trialByCenter == null) {
        break missingId;
      }

      id = R.id.trial_by_left;
      TextView trialByLeft = rootView.findViewById(id);
      if (trialByLeft == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed.
      return new LayoutProductsBinding((LinearLayout) rootView, periodByCenter, periodByLeft,
          periodByRight, priceByCenter, priceByLeft, priceByRight, productByCenter, productByLeft,
          productByRight, progressByCenter, progressByLeft, progressByRight, saleByRight,
          titleByCenter, titleByLeft, titleByRight, trialByCenter, trialByLeft);
    }
    // For example, if period_by_left is absent, id still holds R.id.period_by_left, and the
    // message ends with that ID's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
