/*
 * Holds typed references to the item_color layout's root ConstraintLayout and its ImageViews
 * imageView5 and imageViewCheck. The layout is built through either inflate overload, or an
 * existing view is passed to bind. bind finds both children by ID and returns a new instance only
 * if both exist; otherwise it throws a NullPointerException that names the missing ID.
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
 * ViewBinding for item_color.xml
 */
public final class ItemColorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageViewCheck;

    /**
     * Only bind calls this, with both views already checked for null.
     */
    private ItemColorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView5,
                             @NonNull ImageView imageViewCheck) {
        this.rootView = rootView;
        this.imageView5 = imageView5;
        this.imageViewCheck = imageViewCheck;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params here. Attachment happens in the next step when
        // requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemColorBinding bind(@NonNull View rootView) {
        int id;
        // imageView5 is looked up before imageViewCheck. If both are missing, only imageView5 is
        // reported, because id still holds its ID when the block is left.
        missingId: {
            id = R.id.imageView5;
            ImageView imageView5 = (ImageView) rootView.findViewById(id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.imageViewCheck;
            ImageView imageViewCheck = (ImageView) rootView.findViewById(id);
            if (imageViewCheck == null) {
                break missingId;
            }

            return new ItemColorBinding((ConstraintLayout) rootView, imageView5, imageViewCheck);
        }
        // getResourceName gives the package:type/entry form of the ID. The message ends in
        // something like id/imageViewCheck instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
