/*
 * Holds typed references to the item_clothe layout's two ImageViews, imageView5 and
 * imageViewCheck, and to its root ConstraintLayout. The root is exposed twice: through getRoot and
 * through the public field itemConstraintLayout. The inflate overloads produce the view tree and
 * pass it to bind, which checks each child and either builds the instance or throws, naming the
 * missing ID.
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
 * ViewBinding for item_clothe.xml
 */
public final class ItemClotheBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageViewCheck;

    @NonNull
    public final ConstraintLayout itemConstraintLayout;

    /**
     * The same object arrives as both rootView and itemConstraintLayout, because bind passes the
     * root for both.
     */
    private ItemClotheBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView5,
                              @NonNull ImageView imageViewCheck,
                              @NonNull ConstraintLayout itemConstraintLayout) {
        this.rootView = rootView;
        this.imageView5 = imageView5;
        this.imageViewCheck = imageViewCheck;
        this.itemConstraintLayout = itemConstraintLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClotheBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClotheBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without being attached, and then added only when attachToParent is
        // true. In that case the parent must not be null.
        View root = inflater.inflate(R.layout.item_clothe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClotheBinding bind(@NonNull View rootView) {
        int id;
        // Only the two child ImageViews are searched for, in the order imageView5 and then
        // imageViewCheck. The first one missing ends the block with id still set to its ID.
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

            // No lookup is needed, because the root view itself carries this ID. The field can
            // never be missing, and it is the same object that getRoot returns.
            ConstraintLayout itemConstraintLayout = (ConstraintLayout) rootView;

            return new ItemClotheBinding((ConstraintLayout) rootView, imageView5, imageViewCheck,
                    itemConstraintLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
