/*
 * Shows the start offer as a RecyclerView list, with a tooltip overlay and a child description
 * fragment inside. initView loads the list built with false. The first scroll away from position
 * zero swaps in the list built with true. The action button and purchase-cancel events are sent to
 * the child fragment. A cancel result either opens the popup or closes the offer through the
 * activity's OfferNavigator.
 */
package com.brimetor.ecosystem.start_offer

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.shared_utils.hide
import com.example.shared_utils.show
import com.brimetor.ecosystem.R
import com.brimetor.ecosystem.databinding.FragmentStartOfferBinding
import com.brimetor.ecosystem.di.EcosystemDependencyFactory
import com.brimetor.ecosystem.navigator.OfferNavigator

class StartOfferFragment : Fragment() {

    private var _binding: FragmentStartOfferBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    /**
     * Guards the list swap so it runs once per view, not on every scroll callback.
     */
    private var isCrossVisible = false

    var isTrialVisible = false

    /**
     * The setter writes straight into the binding, so assigning it before the view exists or after
     * it is destroyed throws.
     */
    var priceViewPopup: String = ""
        set(value) {
            field = value
            binding.tooltipsStartOffer.tooltipsPrice.text = value
        }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStartOfferBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        subscribeObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    private fun initView() {
        val adapter = StartOfferAdapter(::onCloseClicked)
        binding.content.adapter = adapter
        binding.content.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Fires once the first visible row is no longer index 0, for example after
                // scrolling past row 0 to row 1, and then never again.
                if (!isCrossVisible
                    && (binding.content.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() != 0
                ) {
                    val data = DataSource().provideContent(true)
                    adapter.submitList(data)
                    isCrossVisible = true
                }
            }
        })
        // Initial content; the scroll listener above replaces it with the true variant later.
        adapter.submitList(DataSource().provideContent(false))
        binding.tooltipsStartOffer.actionButton.setOnClickListener {
            sendClickOnActionButtonToChildFragment()
        }
        binding.tooltipsStartOffer.popupCross.setOnClickListener {
            binding.tooltipsStartOffer.root.hide()
        }
        binding.tooltipsStartOffer.background.setOnClickListener {
            binding.tooltipsStartOffer.root.hide()
        }
    }

    private fun subscribeObservers() {
        // The observer is scoped to the view lifecycle, so it stops when the view is destroyed and
        // the binding goes null.
        EcosystemDependencyFactory.provideEcosystemRepository(requireActivity().applicationContext).purchaseCanceledLive()
            .observe(
                viewLifecycleOwner
            ) {
                (requireActivity() as? OfferNavigator)?.hideProgress()
                Log.d("EE", "Purchase canceled")
                // For true, the popup and tooltip show only if isTrialVisible is set; for false,
                // the offer closes whatever isTrialVisible is.
                if (isTrialVisible)
                    if (it) {
                        sendShowPopupToChildFragment()
                        binding.tooltipsStartOffer.root.show()
                    }
                if (!it)
                    onCloseClicked()

            }
    }


    private fun onCloseClicked() {
        (requireActivity() as? OfferNavigator)?.closeStartOffer()
    }

    private fun sendClickOnActionButtonToChildFragment() {
        // Finds the child hosted in fragment_container_view; the !! throws if the view is gone,
        // and a child of another type would fail the lookup.
        val childFragment = FragmentManager.findFragment<StartOfferDescriptionFragment>(
            view?.findViewById<View>(R.id.fragment_container_view)!!
        )
        childFragment.onActionButtonClicked()
    }

    private fun sendShowPopupToChildFragment() {
        val childFragment = FragmentManager.findFragment<StartOfferDescriptionFragment>(
            view?.findViewById<View>(R.id.fragment_container_view)!!
        )
        childFragment.handleEventShowPopupNotification()
    }
}
