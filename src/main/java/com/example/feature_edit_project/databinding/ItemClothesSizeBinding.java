/*
 * Holds typed references to the item_clothes_size layout's root CardView and its two ImageViews,
 * check and icon. Callers inflate the layout through one of the inflate overloads, which end in
 * bind, or pass an existing view to bind. bind looks up check and then icon, and builds the
 * instance only if both are found; otherwise it throws, naming the first ID it could not find.
 */
package com.example.feature_edit_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.feature_edit_project.R;

/**
 * ViewBinding for item_clothes_size.xml
 */
public final class ItemClothesSizeBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView check;

    @NonNull
    public final ImageView icon;

    /**
     * Private, so instances only come from bind, after both children have been found.
     */
    private ItemClothesSizeBinding(@NonNull CardView rootView, @NonNull ImageView check,
                                   @NonNull ImageView icon) {
        this.rootView = rootView;
        this.check = check;
        this.icon = icon;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClothesSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClothesSizeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view itself. The addView below attaches it when
        // attachToParent is true, and needs a non-null parent for that.
        View root = inflater.inflate(R.layout.item_clothes_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClothesSizeBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so when check is missing the message names check and icon
        // is never searched for.
        missingId: {
            id = R.id.check;
            ImageView check = (ImageView) rootView.findViewById(id);
            if (check == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = (ImageView) rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a CardView. Another root type throws a
            // ClassCastException.
            return new ItemClothesSizeBinding((CardView) rootView, check, icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
