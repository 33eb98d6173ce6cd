/*
 * Holds references to the item_app layout: a ConstraintLayout root containing a CardView, a label
 * TextView and a preview ImageView. inflate inflates the layout, attaches it if asked and passes
 * the root to bind. bind finds the three children in order and builds the object only if all of
 * them exist.
 */
package com.example.feature_contest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.feature_contest.R;

public final class ItemAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView preview;

  private ItemAppBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull TextView label, @NonNull ImageView preview) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.label = label;
    this.preview = preview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the layout root for bind. With attachToParent true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // The checks run cardView, then label, then preview, so if label and preview are both
      // missing the exception names label.
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      return new ItemAppBinding((ConstraintLayout) rootView, cardView, label, preview);
    }
    // Converts the numeric id of the failed lookup to its resource name for the message, which
    // ends in id/preview when only the preview is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
