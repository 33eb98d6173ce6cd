/*
 * Holds typed references to the item_palette_new layout: a root LinearLayout, a TextView title, a
 * check ImageView, and five ImageViews named firstColor through fifthColor. The inflate overloads
 * inflate the layout and pass it to bind, which can also be called directly on an existing view.
 * bind finds all seven children once and builds the instance only when every one is present.
 * Otherwise it throws a NullPointerException that names the first missing ID.
 */
package com.example.feature_edit_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.feature_edit_project.R;

/**
 * ViewBinding for item_palette_new.xml
 */
public final class ItemPaletteNewBinding implements ViewBinding {
    /**
     * getRoot returns this LinearLayout, and bind casts the root to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView check;

    @NonNull
    public final ImageView fifthColor;

    @NonNull
    public final ImageView firstColor;

    @NonNull
    public final ImageView fourthColor;

    @NonNull
    public final ImageView secondColor;

    @NonNull
    public final ImageView thirdColor;

    @NonNull
    public final TextView title;

    /**
     * The parameters follow the lookup order in bind, not first-to-fifth order. Keep the argument
     * order in step with this signature when editing.
     */
    private ItemPaletteNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView check,
                                  @NonNull ImageView fifthColor, @NonNull ImageView firstColor,
                                  @NonNull ImageView fourthColor, @NonNull ImageView secondColor,
                                  @NonNull ImageView thirdColor, @NonNull TextView title) {
        this.rootView = rootView;
        this.check = check;
        this.fifthColor = fifthColor;
        this.firstColor = firstColor;
        this.fourthColor = fourthColor;
        this.secondColor = secondColor;
        this.thirdColor = thirdColor;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaletteNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaletteNewBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the view is added by hand only when
        // attachToParent is true. A null parent then makes addView throw.
        View root = inflater.inflate(R.layout.item_palette_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaletteNewBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run alphabetically by ID: check, fifth_color, first_color, fourth_color,
        // second_color, third_color, title. If first_color and fifth_color are both missing, the
        // message names fifth_color, because it is checked first.
        missingId: {
            id = R.id.check;
            ImageView check = (ImageView) rootView.findViewById(id);
            if (check == null) {
                break missingId;
            }

            id = R.id.fifth_color;
            ImageView fifthColor = (ImageView) rootView.findViewById(id);
            if (fifthColor == null) {
                break missingId;
            }

            id = R.id.first_color;
            ImageView firstColor = (ImageView) rootView.findViewById(id);
            if (firstColor == null) {
                break missingId;
            }

            id = R.id.fourth_color;
            ImageView fourthColor = (ImageView) rootView.findViewById(id);
            if (fourthColor == null) {
                break missingId;
            }

            id = R.id.second_color;
            ImageView secondColor = (ImageView) rootView.findViewById(id);
            if (secondColor == null) {
                break missingId;
            }

            id = R.id.third_color;
            ImageView thirdColor = (ImageView) rootView.findViewById(id);
            if (thirdColor == null) {
                break missingId;
            }

            id = R.id.title;
            // The cast requires the view with this ID to be a TextView. Any other type throws a
            // ClassCastException rather than the missing-view error.
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new ItemPaletteNewBinding((LinearLayout) rootView, check, fifthColor, firstColor,
                    fourthColor, secondColor, thirdColor, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
