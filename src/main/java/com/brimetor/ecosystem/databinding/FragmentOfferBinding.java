/*
 * Binds the view tree of R.layout.fragment_offer, exposing the ImageButton cross, the VideoView
 * videoView and a nested OfferPopupBinding built from the view with ID offer_popup. inflate
 * creates the tree and passes it to bind, which looks up the three IDs in order. At the first
 * missing ID, bind stops and throws a NullPointerException that names it. The nested part is built
 * by calling OfferPopupBinding.bind on the found view, so that call runs inside this one.
 */
package com.brimetor.ecosystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimetor.ecosystem.R;

public final class FragmentOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cross;

  @NonNull
  public final OfferPopupBinding offerPopup;

  @NonNull
  public final VideoView videoView;

  private FragmentOfferBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton cross,
      @NonNull OfferPopupBinding offerPopup, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.cross = cross;
    this.offerPopup = offerPopup;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found. For
    // example, if cross and offer_popup resolve but videoView does not, the message names
    // videoView.
    missingId: {
      id = R.id.cross;
      ImageButton cross = rootView.findViewById(id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.offer_popup;
      View offerPopup = rootView.findViewById(id);
      if (offerPopup == null) {
        break missingId;
      }
      // This call runs before videoView is looked up, so an exception from OfferPopupBinding.bind
      // is thrown first, even when videoView is also missing.
      OfferPopupBinding binding_offerPopup = OfferPopupBinding.bind(offerPopup);

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new FragmentOfferBinding((ConstraintLayout) rootView, cross, binding_offerPopup,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
