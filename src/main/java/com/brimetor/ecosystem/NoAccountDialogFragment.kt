/*
 * Displays the no-account dialog and hands a tap on its ok button to the hosting activity.
 */
package com.brimetor.ecosystem

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.brimetor.ecosystem.navigator.OfferNavigator

class NoAccountDialogFragment : DialogFragment(R.layout.fragment_dialog_no_account) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Because the lookup and the cast are both null-safe, a missing ok button or a host that
        // isn't an OfferNavigator makes the tap do nothing.
        view?.findViewById<Button>(R.id.ok)?.setOnClickListener {
            (requireActivity() as? OfferNavigator)?.closeOfferDialogFragment()
        }
    }
}
