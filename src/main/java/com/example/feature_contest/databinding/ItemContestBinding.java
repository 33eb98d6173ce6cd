/*
 * Holds references to the item_contest layout, whose root is a CardView holding a CheckBox, a
 * preview ImageView and an ImageButton. inflate builds the layout and passes it to bind. bind
 * looks up the three children once, in order, and throws naming the first one missing. getRoot
 * returns a CardView, so bind requires the view it is given to be a CardView.
 */
package com.example.feature_contest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.feature_contest.R;

public final class ItemContestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView contestPreview;

  @NonNull
  public final ImageButton contestSelectableButton;

  private ItemContestBinding(@NonNull CardView rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView contestPreview, @NonNull ImageButton contestSelectableButton) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.contestPreview = contestPreview;
    this.contestSelectableButton = contestSelectableButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. addView attaches it only when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContestBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // A view under checkBox must be a CheckBox or a subclass, otherwise the implicit cast from
      // findViewById throws ClassCastException.
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.contest_preview;
      ImageView contestPreview = rootView.findViewById(id);
      if (contestPreview == null) {
        break missingId;
      }

      id = R.id.contest_selectable_button;
      ImageButton contestSelectableButton = rootView.findViewById(id);
      if (contestSelectableButton == null) {
        break missingId;
      }

      // The root view itself is cast to CardView, the type getRoot returns.
      return new ItemContestBinding((CardView) rootView, checkBox, contestPreview,
          contestSelectableButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
