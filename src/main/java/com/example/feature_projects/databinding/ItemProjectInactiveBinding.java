/*
 * Holds the views of the item_project_inactive layout, whose root is a CardView, so callers can
 * reach its five child views without looking them up again. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each child by id and creates the instance only if
 * every child is found. If a child is missing, bind throws a NullPointerException that names the
 * first missing id. After construction, every reference is final.
 */
package com.example.feature_projects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.feature_projects.R;

public final class ItemProjectInactiveBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout itemLookConstraintLayout;

  @NonNull
  public final ImageButton itemLookImage;

  @NonNull
  public final EditText itemLookName;

  @NonNull
  public final ImageButton options;

  @NonNull
  public final ImageButton selectableButton;

  private ItemProjectInactiveBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout itemLookConstraintLayout, @NonNull ImageButton itemLookImage,
      @NonNull EditText itemLookName, @NonNull ImageButton options,
      @NonNull ImageButton selectableButton) {
    this.rootView = rootView;
    this.itemLookConstraintLayout = itemLookConstraintLayout;
    this.itemLookImage = itemLookImage;
    this.itemLookName = itemLookName;
    this.options = options;
    this.selectableButton = selectableButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectInactiveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container to build layout params from, and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectInactiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, and parent is used only for layout params. With
    // attachToRoot true, inflate would return the parent instead, and bind would search the wrong
    // view. Attaching happens separately below.
    View root = inflater.inflate(R.layout.item_project_inactive, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectInactiveBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id
    // set to the view that was not found. The checks run in this order, so if both itemLookImage
    // and options are absent, the message names itemLookImage.
    missingId: {
      id = R.id.itemLookConstraintLayout;
      ConstraintLayout itemLookConstraintLayout = rootView.findViewById(id);
      if (itemLookConstraintLayout == null) {
        break missingId;
      }

      id = R.id.itemLookImage;
      ImageButton itemLookImage = rootView.findViewById(id);
      if (itemLookImage == null) {
        break missingId;
      }

      id = R.id.itemLookName;
      EditText itemLookName = rootView.findViewById(id);
      if (itemLookName == null) {
        break missingId;
      }

      id = R.id.options;
      ImageButton options = rootView.findViewById(id);
      if (options == null) {
        break missingId;
      }

      id = R.id.selectable_button;
      ImageButton selectableButton = rootView.findViewById(id);
      if (selectableButton == null) {
        break missingId;
      }

      // The root is cast to CardView only after every lookup has succeeded. A root of another type
      // throws ClassCastException at this point instead.
      return new ItemProjectInactiveBinding((CardView) rootView, itemLookConstraintLayout,
          itemLookImage, itemLookName, options, selectableButton);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
