/*
 * Shows a full-screen offer with a looping background video, a close cross and a trial popup. Taps
 * on the popup's action button and popup events go to the OfferDescriptionFragment inside
 * offer_container_view. Navigation goes through the host activity when it implements
 * OfferNavigator. Purchase results come from the cancel LiveData of the shared
 * EcosystemRepository, and every result hides progress.
 */
package com.brimetor.ecosystem.offer

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.example.shared_utils.hide
import com.example.shared_utils.show
import com.brimetor.ecosystem.R
import com.brimetor.ecosystem.databinding.FragmentOfferBinding
import com.brimetor.ecosystem.di.EcosystemDependencyFactory
import com.brimetor.ecosystem.navigator.OfferNavigator

class OfferFragment : Fragment(R.layout.fragment_offer) {

    private var _binding: FragmentOfferBinding? = null
    /**
     * This is only valid between onCreateView and onDestroyView, and reading it outside that span
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Both flags are set from outside this fragment, and nothing here changes them.
     */
    var isTrialVisible: Boolean = false
    var onClickProductWithTrial: Boolean = false
    var actionViewPopup = ""
        set(value) {
            field = value
            binding.offerPopup.actionButtonText.text = value
        }
    var priceViewPopup = ""
        set(value) {
            field = value
            binding.offerPopup.popupPrice.text = value
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOfferBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setOnClickListeners()
        subscribeObservers()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the video is set again and restarts each time the fragment
        // becomes visible.
        with(binding.videoView) {
            setVideoURI(Uri.parse("android.resource://${requireContext().packageName}/${R.raw.video_offer}"))
            requestFocus(0)
            setOnPreparedListener { mp -> mp.isLooping = true }
            start()
        }
    }

    private fun setOnClickListeners() {
        binding.cross.setOnClickListener {
            onCloseClicked()
        }
        binding.offerPopup.actionButton.setOnClickListener {
            sendClickOnActionButtonToChildFragment()
        }
        // Tapping the dim background or the popup cross only hides the popup and leaves the offer
        // open.
        binding.offerPopup.offerPopupBackground.setOnClickListener {
            binding.offerPopup.root.hide()
        }
        binding.offerPopup.popupCross.setOnClickListener {
            binding.offerPopup.root.hide()
        }
    }

    private fun subscribeObservers() {
        // Passing the application context keeps the cached repository from holding this activity.
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        EcosystemDependencyFactory
            .provideEcosystemRepository(requireActivity().applicationContext)
            .purchaseCanceledLive().observe(
                viewLifecycleOwner,
                { purchaseCanceled: Boolean ->
                    (requireActivity() as? OfferNavigator)?.hideProgress()
                    Log.d("EE", "Purchase canceled")
                    // The popup shows only for a cancelled purchase when the trial is visible and
                    // the trial product was clicked. A purchase that went through closes the offer.
                    if (isTrialVisible) {
                        if (purchaseCanceled && onClickProductWithTrial) {
                            sendShowPopupToChildFragment()
                            binding.offerPopup.root.show()
                        }
                    }
                    if (purchaseCanceled.not()) {
                        onCloseClicked()
                    }
                }
            )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so that the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    /**
     * Does nothing if the activity does not implement OfferNavigator.
     */
    private fun onCloseClicked() {
        (requireActivity() as? OfferNavigator)?.closeOffer()
    }

    private fun sendClickOnActionButtonToChildFragment() {
        // The !! throws if the view is gone or has no offer_container_view.
        val childFragment: OfferDescriptionFragment =
            FragmentManager.findFragment(view?.findViewById<View>(R.id.offer_container_view)!!)
        childFragment.onActionButtonClicked()
    }

    /**
     * Only the purchase observer calls this, for a canceled trial purchase, just before the popup
     * is shown.
     */
    private fun sendShowPopupToChildFragment() {
        val childFragment: OfferDescriptionFragment =
            FragmentManager.findFragment(view?.findViewById<View>(R.id.offer_container_view)!!)
        childFragment.handleEventShowPopupNotification()
    }
}
