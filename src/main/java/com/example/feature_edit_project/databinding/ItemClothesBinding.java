/*
 * Holds typed references to the item_clothes layout: the root ConstraintLayout, a nested
 * ConstraintLayout constraintLayout2, and the ImageViews arrowForPopover, imageView5,
 * imageViewCheck and imageViewLock. The root is also exposed as itemConstraintLayout. The inflate
 * overloads inflate the layout and hand the result to bind. bind finds the five child views one by
 * one and builds the instance only if every one is present, otherwise it throws an error naming
 * the missing ID.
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
 * ViewBinding for item_clothes.xml
 */
public final class ItemClothesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowForPopover;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageViewCheck;

    @NonNull
    public final ImageView imageViewLock;

    @NonNull
    public final ConstraintLayout itemConstraintLayout;

    /**
     * Called only from bind, which has already found every view. rootView and itemConstraintLayout
     * are passed the same object.
     */
    private ItemClothesBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ImageView arrowForPopover,
                               @NonNull ConstraintLayout constraintLayout2,
                               @NonNull ImageView imageView5, @NonNull ImageView imageViewCheck,
                               @NonNull ImageView imageViewLock,
                               @NonNull ConstraintLayout itemConstraintLayout) {
        this.rootView = rootView;
        this.arrowForPopover = arrowForPopover;
        this.constraintLayout2 = constraintLayout2;
        this.imageView5 = imageView5;
        this.imageViewCheck = imageViewCheck;
        this.imageViewLock = imageViewLock;
        this.itemConstraintLayout = itemConstraintLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClothesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClothesBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation. Attaching happens afterwards
        // via addView when attachToParent is true, which fails with a NullPointerException if the
        // parent is null.
        View root = inflater.inflate(R.layout.item_clothes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClothesBinding bind(@NonNull View rootView) {
        int id;
        // The five lookups run in the order arrow_for_popover, constraintLayout2, imageView5,
        // imageViewCheck, imageView_lock. Only the first missing one is reported, because the
        // break skips the rest.
        missingId: {
            id = R.id.arrow_for_popover;
            ImageView arrowForPopover = (ImageView) rootView.findViewById(id);
            if (arrowForPopover == null) {
                break missingId;
            }

            id = R.id.constraintLayout2;
            // findViewById searches the root and all its descendants, so constraintLayout2 is
            // found however deep it sits. The cast requires the view with this ID to be a
            // ConstraintLayout.
            ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView.findViewById(id);
            if (constraintLayout2 == null) {
                break missingId;
            }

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

            // The layout ID imageView_lock is stored in the field imageViewLock; the error message
            // uses the ID's own spelling.
            id = R.id.imageView_lock;
            ImageView imageViewLock = (ImageView) rootView.findViewById(id);
            if (imageViewLock == null) {
                break missingId;
            }

            // The root itself is this view, so no lookup is done and it cannot be missing.
            ConstraintLayout itemConstraintLayout = (ConstraintLayout) rootView;

            return new ItemClothesBinding((ConstraintLayout) rootView, arrowForPopover,
                    constraintLayout2, imageView5, imageViewCheck, imageViewLock,
                    itemConstraintLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
