/*
 * Holds references to the toolbar_choice_model layout: a ConstraintLayout root, a back ImageButton
 * and a premium ImageView. It can be inflated on its own or bound to an existing view, which is
 * how FragmentChoiceModelBinding attaches it to the included toolbar inside its own bind.
 */
package com.example.feature_choice_model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.feature_choice_model.R;

public final class ToolbarChoiceModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageView premium;

  private ToolbarChoiceModelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton back,
      @NonNull ImageView premium) {
    this.rootView = rootView;
    this.back = back;
    this.premium = premium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarChoiceModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarChoiceModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given. attachToParent true then adds the view with
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_choice_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarChoiceModelBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // The lookups run in this order, so when both views are absent the error names back, not
      // premium.
      id = R.id.back;
      ImageButton back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.premium;
      ImageView premium = rootView.findViewById(id);
      if (premium == null) {
        break missingId;
      }

      // The view given to bind must itself be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new ToolbarChoiceModelBinding((ConstraintLayout) rootView, back, premium);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
