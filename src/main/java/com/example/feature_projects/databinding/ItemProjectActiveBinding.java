/*
 * Binds a project list item: a CardView root holding a check box, an editable name, an image
 * button and a selectable button inside a ConstraintLayout. inflate builds the tree and bind finds
 * each child by ID. bind either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the first missing ID.
 */
package com.example.feature_projects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.feature_projects.R;

public final class ItemProjectActiveBinding implements ViewBinding {
  /**
   * The card at the top of the item. getRoot returns it, and bind requires it to be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout itemLookConstraintLayout;

  @NonNull
  public final ImageButton itemLookImage;

  @NonNull
  public final EditText itemLookName;

  @NonNull
  public final ImageButton selectableButton;

  private ItemProjectActiveBinding(@NonNull CardView rootView, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout itemLookConstraintLayout, @NonNull ImageButton itemLookImage,
      @NonNull EditText itemLookName, @NonNull ImageButton selectableButton) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.itemLookConstraintLayout = itemLookConstraintLayout;
    this.itemLookImage = itemLookImage;
    this.itemLookName = itemLookName;
    this.selectableButton = selectableButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the item is not attached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static ItemProjectActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView does, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_project_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectActiveBinding bind(@NonNull View rootView) {
    // Rewritten before each lookup so a break leaves the failing ID behind.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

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

      id = R.id.selectable_button;
      ImageButton selectableButton = rootView.findViewById(id);
      if (selectableButton == null) {
        break missingId;
      }

      // All five children were found. The cast fails with ClassCastException if the root is not a
      // CardView.
      return new ItemProjectActiveBinding((CardView) rootView, checkBox, itemLookConstraintLayout,
          itemLookImage, itemLookName, selectableButton);
    }
    // Converts the missing numeric ID into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
