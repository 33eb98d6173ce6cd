/*
 * Holds typed references to the item_clothes_item layout: a root LinearLayout, a CardView content,
 * a RecyclerView clothesSize, and the ImageViews arrow, check, icon and lock. The inflate
 * overloads inflate the layout and pass it to bind, and a view that is already inflated can go
 * straight to bind. bind resolves all six children once and returns an instance only when each
 * exists. A missing child raises a NullPointerException that names its ID.
 */
package com.example.feature_edit_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.feature_edit_project.R;

/**
 * ViewBinding for item_clothes_item.xml
 */
public final class ItemClothesItemBinding implements ViewBinding {
    /**
     * The root here is a LinearLayout, so getRoot returns that type. bind casts to it and fails
     * with a ClassCastException for any other root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final ImageView check;

    @NonNull
    public final RecyclerView clothesSize;

    @NonNull
    public final CardView content;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView lock;

    /**
     * Only bind calls this, with six views it has already checked for null.
     */
    private ItemClothesItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
                                   @NonNull ImageView check, @NonNull RecyclerView clothesSize,
                                   @NonNull CardView content, @NonNull ImageView icon,
                                   @NonNull ImageView lock) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.check = check;
        this.clothesSize = clothesSize;
        this.content = content;
        this.icon = icon;
        this.lock = lock;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClothesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClothesItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is not attached by the inflater. It is added to the parent afterwards only if
        // attachToParent is true, and the parent must then be non-null.
        View root = inflater.inflate(R.layout.item_clothes_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClothesItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow the order arrow, check, clothes_size, content, icon, lock, and the first
        // one missing ends the block. If content and lock are both absent, for example, only
        // content is named in the error.
        missingId: {
            id = R.id.arrow;
            ImageView arrow = (ImageView) rootView.findViewById(id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.check;
            ImageView check = (ImageView) rootView.findViewById(id);
            if (check == null) {
                break missingId;
            }

            id = R.id.clothes_size;
            // bind only finds the RecyclerView and sets nothing on it.
            RecyclerView clothesSize = (RecyclerView) rootView.findViewById(id);
            if (clothesSize == null) {
                break missingId;
            }

            id = R.id.content;
            CardView content = (CardView) rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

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

            return new ItemClothesItemBinding((LinearLayout) rootView, arrow, check, clothesSize,
                    content, icon, lock);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
