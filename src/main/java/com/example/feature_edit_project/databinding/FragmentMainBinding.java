/*
 * Binds the main editing screen. Its fields cover RecyclerViews for clothing types, items and
 * colors, action ImageViews, a contest Button, a banner container, a guideline and a nested
 * fragment host. Two fields are filled without an id lookup of their own. constraintLayout is the
 * root itself, and premiumTooltips is an included sub-layout wrapped in its own
 * IncludePremiumBinding. bind checks children in declaration order and throws on the first missing
 * one. That includes failures raised inside the nested binding.
 */
package com.example.feature_edit_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.feature_edit_project.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backLayer;

  @NonNull
  public final ImageView backgroundClotheType;

  @NonNull
  public final RecyclerView clotheType;

  @NonNull
  public final RecyclerView clothesItem;

  @NonNull
  public final RecyclerView colors;

  /**
   * Same object as the root view, not a separate child, so it is always present when bind
   * succeeds.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout containerForBanner;

  @NonNull
  public final Button contest;

  @NonNull
  public final ImageView cross;

  /**
   * The container that hosts this screen's nested fragments; the binding only holds the reference
   * and does nothing with it.
   */
  @NonNull
  public final FragmentContainerView editProjectNavHost;

  @NonNull
  public final ImageView forwardLayer;

  @NonNull
  public final Guideline guidelineVerticalCenter;

  @NonNull
  public final ImageView lineClotheType;

  @NonNull
  public final ImageView paint;

  @NonNull
  public final ImageView premium;

  /**
   * A nested binding rather than a view; its own fields reach the children of the included layout.
   */
  @NonNull
  public final IncludePremiumBinding premiumTooltips;

  @NonNull
  public final ImageView save;

  @NonNull
  public final ImageView zoom;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backLayer,
      @NonNull ImageView backgroundClotheType, @NonNull RecyclerView clotheType,
      @NonNull RecyclerView clothesItem, @NonNull RecyclerView colors,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout containerForBanner,
      @NonNull Button contest, @NonNull ImageView cross,
      @NonNull FragmentContainerView editProjectNavHost, @NonNull ImageView forwardLayer,
      @NonNull Guideline guidelineVerticalCenter, @NonNull ImageView lineClotheType,
      @NonNull ImageView paint, @NonNull ImageView premium,
      @NonNull IncludePremiumBinding premiumTooltips, @NonNull ImageView save,
      @NonNull ImageView zoom) {
    this.rootView = rootView;
    this.backLayer = backLayer;
    this.backgroundClotheType = backgroundClotheType;
    this.clotheType = clotheType;
    this.clothesItem = clothesItem;
    this.colors = colors;
    this.constraintLayout = constraintLayout;
    this.containerForBanner = containerForBanner;
    this.contest = contest;
    this.cross = cross;
    this.editProjectNavHost = editProjectNavHost;
    this.forwardLayer = forwardLayer;
    this.guidelineVerticalCenter = guidelineVerticalCenter;
    this.lineClotheType = lineClotheType;
    this.paint = paint;
    this.premium = premium;
    this.premiumTooltips = premiumTooltips;
    this.save = save;
    this.zoom = zoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only parent's layout params are used by the inflater; the actual add happens below and needs
    // a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.back_layer;
      ImageView backLayer = rootView.findViewById(id);
      if (backLayer == null) {
        break missingId;
      }

      id = R.id.background_clothe_type;
      ImageView backgroundClotheType = rootView.findViewById(id);
      if (backgroundClotheType == null) {
        break missingId;
      }

      id = R.id.clothe_type;
      RecyclerView clotheType = rootView.findViewById(id);
      if (clotheType == null) {
        break missingId;
      }

      id = R.id.clothes_item;
      RecyclerView clothesItem = rootView.findViewById(id);
      if (clothesItem == null) {
        break missingId;
      }

      id = R.id.colors;
      RecyclerView colors = rootView.findViewById(id);
      if (colors == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it can never trigger the missing-view path. A
      // non-ConstraintLayout root throws ClassCastException here, before container_for_banner is
      // checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.container_for_banner;
      LinearLayout containerForBanner = rootView.findViewById(id);
      if (containerForBanner == null) {
        break missingId;
      }

      id = R.id.contest;
      Button contest = rootView.findViewById(id);
      if (contest == null) {
        break missingId;
      }

      id = R.id.cross;
      ImageView cross = rootView.findViewById(id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.edit_project_nav_host;
      FragmentContainerView editProjectNavHost = rootView.findViewById(id);
      if (editProjectNavHost == null) {
        break missingId;
      }

      id = R.id.forward_layer;
      ImageView forwardLayer = rootView.findViewById(id);
      if (forwardLayer == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_center;
      Guideline guidelineVerticalCenter = rootView.findViewById(id);
      if (guidelineVerticalCenter == null) {
        break missingId;
      }

      id = R.id.line_clothe_type;
      ImageView lineClotheType = rootView.findViewById(id);
      if (lineClotheType == null) {
        break missingId;
      }

      id = R.id.paint;
      ImageView paint = rootView.findViewById(id);
      if (paint == null) {
        break missingId;
      }

      id = R.id.premium;
      ImageView premium = rootView.findViewById(id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.premium_tooltips;
      // Looked up as a plain View because its typed wrapper is built from it on the next step.
      View premiumTooltips = rootView.findViewById(id);
      if (premiumTooltips == null) {
        break missingId;
      }
      // IncludePremiumBinding.bind checks the included layout's own children and throws its own
      // NullPointerException if one is absent. When that happens, save and zoom are never looked
      // up and the message names the inner id, not premium_tooltips.
      IncludePremiumBinding binding_premiumTooltips = IncludePremiumBinding.bind(premiumTooltips);

      id = R.id.save;
      ImageView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.zoom;
      ImageView zoom = rootView.findViewById(id);
      if (zoom == null) {
        break missingId;
      }

      // The root is cast again here; constraintLayout, passed alongside, refers to the same
      // object.
      return new FragmentMainBinding((ConstraintLayout) rootView, backLayer, backgroundClotheType,
          clotheType, clothesItem, colors, constraintLayout, containerForBanner, contest, cross,
          editProjectNavHost, forwardLayer, guidelineVerticalCenter, lineClotheType, paint, premium,
          binding_premiumTooltips, save, zoom);
    }
    // Only ids checked directly in this method reach this line; a failure inside the nested
    // binding has already thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
