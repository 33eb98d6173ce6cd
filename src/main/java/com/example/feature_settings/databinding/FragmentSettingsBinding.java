/*
 * Wraps the settings screen's view tree in one object that holds typed references to its nine
 * named children, so callers reach them without repeated lookups. Either inflate overload builds
 * the fragment_settings layout and hands its root to bind. bind can also be called directly on a
 * root that is already inflated, and it resolves every child once. The toolbar child is wrapped in
 * turn by ToolbarSettingsBinding, so its own views are reached through the toolbar field. All
 * fields are final and set only in the private constructor, so a binding never changes after bind
 * returns.
 */
package com.example.feature_settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.feature_settings.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView appIcon;

  @NonNull
  public final LinearLayout containerForBanner;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final CardView premium;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final CardView rateUs;

  @NonNull
  public final CardView site;

  @NonNull
  public final CardView tikTok;

  @NonNull
  public final ToolbarSettingsBinding toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView appIcon,
      @NonNull LinearLayout containerForBanner, @NonNull LinearLayout group,
      @NonNull CardView premium, @NonNull TextView privacyPolicy, @NonNull CardView rateUs,
      @NonNull CardView site, @NonNull CardView tikTok, @NonNull ToolbarSettingsBinding toolbar) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.containerForBanner = containerForBanner;
    this.group = group;
    this.premium = premium;
    this.privacyPolicy = privacyPolicy;
    this.rateUs = rateUs;
    this.site = site;
    this.tikTok = tikTok;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true, because the inflater would
    // otherwise return the parent instead of the inflated root. The parent still supplies layout
    // params, and the root is added to it by hand just below.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, so when a break leaves the block this holds
    // the id of the first child that was not found.
    int id;
    missingId: {
      id = R.id.app_icon;
      CardView appIcon = (CardView) rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.container_for_banner;
      LinearLayout containerForBanner = (LinearLayout) rootView.findViewById(id);
      if (containerForBanner == null) {
        break missingId;
      }

      id = R.id.group;
      LinearLayout group = (LinearLayout) rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.premium;
      CardView premium = (CardView) rootView.findViewById(id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = (TextView) rootView.findViewById(id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.rate_us;
      CardView rateUs = (CardView) rootView.findViewById(id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.site;
      CardView site = (CardView) rootView.findViewById(id);
      if (site == null) {
        break missingId;
      }

      id = R.id.tik_tok;
      CardView tikTok = (CardView) rootView.findViewById(id);
      if (tikTok == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its subtree is needed for the nested bind below.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarSettingsBinding binding_toolbar = ToolbarSettingsBinding.bind(toolbar);

      // The cast throws a ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, appIcon,
          containerForBanner, group, premium, privacyPolicy, rateUs, site, tikTok,
          binding_toolbar);
    }
    // getResourceName turns the numeric id into its package-qualified name, in the form
    // package:id/app_icon, so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
