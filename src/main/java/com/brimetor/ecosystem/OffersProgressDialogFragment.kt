package com.brimetor.ecosystem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brimetor.ecosystem.databinding.FragmentDialogProgressBinding

/**
 * Shown by OfferNavigator.showProgress while a purchase runs; hideProgress takes it away when the
 * purchase ends, so the user cannot dismiss it.
 */
class OffersProgressDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        isCancelable = false
        return FragmentDialogProgressBinding.inflate(inflater, container, false).root
    }
}
