/*
 * Holds a typed reference to the item_refresh layout's root FrameLayout and its single ImageView,
 * icon. The inflate overloads inflate the layout and pass it to bind. bind looks icon up once and
 * builds the instance, or throws a NullPointerException naming the ID if it is absent.
 */
package com.example.feature_edit_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.feature_edit_project.R;

/**
 * ViewBinding for item_refresh.xml
 */
public final class ItemRefreshBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView icon;

    private ItemRefreshBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRefreshBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view; the addView below does that when attachToParent is
        // true, and then the parent must be non-null.
        View root = inflater.inflate(R.layout.item_refresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRefreshBinding bind(@NonNull View rootView) {
        // There is only one view to find, so a single null check does the whole job and no labeled
        // block is needed to track which ID failed.
        int id = R.id.icon;
        ImageView icon = (ImageView) rootView.findViewById(id);
        if (icon == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's root to be a FrameLayout. Another root type throws a
        // ClassCastException.
        return new ItemRefreshBinding((FrameLayout) rootView, icon);
    }
}
