/*
 * Gives typed access to the tree inflated from R.layout.fragment_dialog_no_internet, whose
 * LinearLayout root holds one required Button with ID ok. A binding can be built from a fresh tree
 * through inflate or from an existing view through bind, and both paths go through bind. bind
 * returns the binding only if ok is found; otherwise it throws a NullPointerException carrying
 * that ID's resource name.
 */
package com.brimetor.ecosystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimetor.ecosystem.R;

public final class FragmentDialogNoInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ok;

  private FragmentDialogNoInternetBinding(@NonNull LinearLayout rootView, @NonNull Button ok) {
    this.rootView = rootView;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogNoInternetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path. With
    // a single lookup, ok is the only name the error can report.
    missingId: {
      id = R.id.ok;
      Button ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      return new FragmentDialogNoInternetBinding((LinearLayout) rootView, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
