/*
 * Holds typed references to the item_clothe_type layout's root ConstraintLayout, the ImageViews
 * activeBackground and activeLine, and the TextView titleType. The layout is built through the
 * inflate overloads, or an existing view is passed to bind. bind resolves each child once by ID
 * and returns a new instance only if all three exist; otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.example.feature_edit_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.feature_edit_project.R;

/**
 * ViewBinding for item_clothe_type.xml
 */
public final class ItemClotheTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView activeBackground;

    @NonNull
    public final ImageView activeLine;

    @NonNull
    public final TextView titleType;

    /**
     * Private, so the only way to get an instance is bind or inflate. Those guarantee that every
     * field refers to a view that was actually found.
     */
    private ItemClotheTypeBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView activeBackground, @NonNull ImageView activeLine,
                                  @NonNull TextView titleType) {
        this.rootView = rootView;
        this.activeBackground = activeBackground;
        this.activeLine = activeLine;
        this.titleType = titleType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClotheTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClotheTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach the view. The explicit addView below runs only
        // when attachToParent is true, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.item_clothe_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClotheTypeBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the ID being looked up, so a break reports the right view. If active_line is
        // missing, for example, the message ends in id/active_line, and title_type is never
        // checked.
        missingId: {
            id = R.id.active_background;
            ImageView activeBackground = (ImageView) rootView.findViewById(id);
            if (activeBackground == null) {
                break missingId;
            }

            id = R.id.active_line;
            ImageView activeLine = (ImageView) rootView.findViewById(id);
            if (activeLine == null) {
                break missingId;
            }

            id = R.id.title_type;
            // The cast assumes this ID belongs to a TextView. A view of another type under the
            // same ID throws a ClassCastException rather than the missing-view error.
            TextView titleType = (TextView) rootView.findViewById(id);
            if (titleType == null) {
                break missingId;
            }

            return new ItemClotheTypeBinding((ConstraintLayout) rootView, activeBackground,
                    activeLine, titleType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
