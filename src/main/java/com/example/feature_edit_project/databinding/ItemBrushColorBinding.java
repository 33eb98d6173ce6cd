/*
 * Holds typed references to the item_brush_color layout's root ConstraintLayout and its four
 * ImageViews: check, checkBackground, icon and iconBackground. Callers inflate the layout through
 * one of the inflate overloads, or hand an existing view to bind. Either way, bind finds each
 * child by ID once and builds the instance only if all four are present. Otherwise it throws a
 * NullPointerException that names the first ID it could not find.
 */
package com.example.feature_edit_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.feature_edit_project.R;

/**
 * ViewBinding for item_brush_color.xml
 */
public final class ItemBrushColorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView check;

    @NonNull
    public final ImageView checkBackground;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView iconBackground;

    private ItemBrushColorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView check,
                                  @NonNull ImageView checkBackground, @NonNull ImageView icon,
                                  @NonNull ImageView iconBackground) {
        this.rootView = rootView;
        this.check = check;
        this.checkBackground = checkBackground;
        this.icon = icon;
        this.iconBackground = iconBackground;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBrushColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBrushColorBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never handed to the inflater, so the view comes back unattached either
        // way. It is added to the parent by hand only when asked, and that step needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_brush_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBrushColorBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in a fixed order: check, check_background, icon, icon_background. If
        // both check_background and icon are missing, the message names check_background, because
        // the first failure breaks out and id still holds that ID.
        missingId: {
            id = R.id.check;
            ImageView check = (ImageView) rootView.findViewById(id);
            if (check == null) {
                break missingId;
            }

            id = R.id.check_background;
            ImageView checkBackground = (ImageView) rootView.findViewById(id);
            if (checkBackground == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = (ImageView) rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.icon_background;
            ImageView iconBackground = (ImageView) rootView.findViewById(id);
            if (iconBackground == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
            // a ClassCastException here, not the missing-view error.
            return new ItemBrushColorBinding((ConstraintLayout) rootView, check, checkBackground,
                    icon, iconBackground);
        }
        // getResourceName turns the numeric ID into the form package:type/entry, so the message
        // shows a readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
