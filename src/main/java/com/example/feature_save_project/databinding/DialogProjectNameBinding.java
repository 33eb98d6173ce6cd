/*
 * Holds the dialog_project_name layout, whose root is a LinearLayout. It exposes cancel and ok
 * buttons, an editable name field and a title. inflate builds the tree unattached and hands its
 * root to bind. bind resolves the four children by id and returns a new instance, or throws a
 * NullPointerException that names the first id it could not resolve.
 */
package com.example.feature_save_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.feature_save_project.R;

public final class DialogProjectNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final EditText name;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView title;

  private DialogProjectNameBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull EditText name, @NonNull Button ok, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.name = name;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProjectNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProjectNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is its own root, which bind
    // searches, not the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_project_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProjectNameBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it set to the view that was not found.
    // The order is cancel, name, ok, title, so with name and title both absent, the message names
    // name.
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.name;
      // The found view is cast to EditText on assignment. A view of another class here raises
      // ClassCastException rather than the missing-id error.
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast runs only after all four children are found.
      return new DialogProjectNameBinding((LinearLayout) rootView, cancel, name, ok, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
