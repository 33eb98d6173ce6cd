/*
 * Holds typed references to the item_brush layout's root ConstraintLayout and its two ImageViews,
 * icon and lock. Both inflate overloads end in bind, and bind can also be called directly on a
 * view that is already inflated. bind looks each child up once, so the fields keep pointing at
 * those views even if the tree changes later. An instance only exists once every view has been
 * found.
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
 * ViewBinding for item_brush.xml
 */
public final class ItemBrushBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView lock;

    /**
     * Private, so every instance comes out of bind, which has already rejected a null for each
     * argument.
     */
    private ItemBrushBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
                             @NonNull ImageView lock) {
        this.rootView = rootView;
        this.icon = icon;
        this.lock = lock;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBrushBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBrushBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that fit it, and
        // attaching is done by hand below. A null parent is fine unless attachToParent is true,
        // because then addView would throw a NullPointerException.
        View root = inflater.inflate(R.layout.item_brush, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBrushBinding bind(@NonNull View rootView) {
        int id;
        // id holds the ID of the latest lookup. When a break leaves the block, the error names
        // exactly the view that was missing; a missing lock, for example, gives a message ending
        // in id/lock.
        missingId: {
            id = R.id.icon;
            ImageView icon = (ImageView) rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.lock;
            ImageView lock = (ImageView) rootView.findViewById(id);
            if (lock == null) {
                break missingId;
            }

            return new ItemBrushBinding((ConstraintLayout) rootView, icon, lock);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
