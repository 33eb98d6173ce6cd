/*
 * Holds typed references to the views of the fragment_choice_model layout: a root
 * ConstraintLayout, a card, a banner container, a dots indicator, a view pager and a nested
 * toolbar binding. An instance comes either from inflate, which builds the layout and then hands
 * its root to bind, or from bind on a view tree that already exists. bind looks up every child
 * once, so the fields can be read afterwards without further lookups. If any child is absent, it
 * fails when the binding is built, not later when a field is used.
 */
package com.example.feature_choice_model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.feature_choice_model.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class FragmentChoiceModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView chooseModel;

  @NonNull
  public final LinearLayout containerForBanner;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ToolbarChoiceModelBinding toolbarChoiceModel;

  @NonNull
  public final ViewPager viewPager;

  private FragmentChoiceModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView chooseModel, @NonNull LinearLayout containerForBanner,
      @NonNull DotsIndicator dotsIndicator, @NonNull ToolbarChoiceModelBinding toolbarChoiceModel,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.chooseModel = chooseModel;
    this.containerForBanner = containerForBanner;
    this.dotsIndicator = dotsIndicator;
    this.toolbarChoiceModel = toolbarChoiceModel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoiceModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoiceModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here and false keeps the view detached, so bind
    // receives the layout's own root. Attaching happens below only when asked, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choice_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoiceModelBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.choose_model;
      CardView chooseModel = rootView.findViewById(id);
      if (chooseModel == null) {
        break missingId;
      }

      id = R.id.container_for_banner;
      LinearLayout containerForBanner = rootView.findViewById(id);
      if (containerForBanner == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = rootView.findViewById(id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar_choice_model;
      View toolbarChoiceModel = rootView.findViewById(id);
      if (toolbarChoiceModel == null) {
        break missingId;
      }
      // The toolbar is bound through its own binding, whose bind checks back and then premium. If
      // one of those is missing, the exception names that inner id, not toolbar_choice_model.
      ToolbarChoiceModelBinding binding_toolbarChoiceModel = ToolbarChoiceModelBinding.bind(toolbarChoiceModel);

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentChoiceModelBinding((ConstraintLayout) rootView, chooseModel,
          containerForBanner, dotsIndicator, binding_toolbarChoiceModel, viewPager);
    }
    // Reached only through break, with id still holding the id of the first view not found. For
    // example, if choose_model exists but container_for_banner does not, the message names
    // container_for_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
