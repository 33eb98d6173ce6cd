/*
 * Shows a one-month subscription offer and lets the user start buying it. The fragment observes
 * three LiveData streams from EcosystemRepository: purchase state, product list and trial flag.
 * Every update goes through checkSetPriceAvailable, which fills in the price and button texts only
 * once the product with id "1motrial" has been found. The action button picks a dialog, a toast or
 * a payment call based on the latest purchase state. The fragment must be hosted inside a
 * StartOfferFragment, because it casts parentFragment to that type when passing the price and
 * trial visibility up.
 */
package com.brimetor.ecosystem.start_offer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.eco.gdpr.GDPRManager
import com.example.feature_stories.utils.delay
import com.example.shared_utils.hide
import com.example.shared_utils.show
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brimetor.ecosystem.PurchaseState
import com.brimetor.ecosystem.R
import com.brimetor.ecosystem.data.EcosystemRepository
import com.brimetor.ecosystem.data.logEvent
import com.brimetor.ecosystem.databinding.FragmentStartOfferDescriptionBinding
import com.brimetor.ecosystem.di.EcosystemDependencyFactory
import com.brimetor.ecosystem.navigator.OfferNavigator
import com.brimetor.ecosystem.utils.isInternetAvailable
import com.huawei.hms.iap.entity.ProductInfo

class StartOfferDescriptionFragment : Fragment(R.layout.fragment_start_offer_description) {

    /**
     * Non-null only between onCreateView and onDestroyView; using the binding getter outside that
     * window throws.
     */
    private var _binding: FragmentStartOfferDescriptionBinding? = null
    private val binding: FragmentStartOfferDescriptionBinding
        get() = _binding!!

    private var bottomSheet: BottomSheetBehavior<View>? = null

    private var currentProduct: ProductInfo? = null
    private var isTrialActive = false
    private var ecosystem: EcosystemRepository? = null
    /**
     * Stays NoInternet until the first purchase-state emission, so a tap before then opens the
     * no-internet dialog.
     */
    private var purchaseState: PurchaseState = PurchaseState.NoInternet

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentStartOfferDescriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reference point for the seconds reported in the price_success event.
        startTime = System.currentTimeMillis()

        ecosystem = EcosystemDependencyFactory.provideEcosystemRepository(requireActivity().applicationContext)

        // A purchased subscription asks the host to close the offer, but setup below still runs
        // because there is no return.
        val isSubscriptionActive = ecosystem!!.isProductPurchased()
        if(isSubscriptionActive) {
            (requireActivity() as? OfferNavigator)?.closeStartOffer()
        } else {
            ecosystem!!.setOfferPlace("start", "start_offer")
        }

        initView()

        // LiveData delivers its latest value once the view lifecycle is started, so an
        // already-known state arrives here too.
        ecosystem?.purchaseState()?.observe(viewLifecycleOwner) {
            purchaseState = it

            checkSetPriceAvailable()

            if (purchaseState == PurchaseState.Success) {
                // The flag is a field that is never reset, so price_success is logged at most once
                // per fragment instance. For example, Success arriving 3500 ms after view creation
                // logs "3", because integer division truncates.
                if (sendTimeCount == 0) {
                    sendTimeCount = 1
                    logEvent("price_success", "source", "start_offer", "time", (((System.currentTimeMillis() - startTime) / 1000)).toString())
                }
            }
        }

        // Product and trial fields outlive the view, so a recreated view shows the price at once
        // instead of waiting for an emission.
        checkSetPriceAvailable()

        ecosystem?.listOfProductsLive()?.observe(viewLifecycleOwner) {
            updateCurrentProduct(it)
            checkSetPriceAvailable()
        }

        ecosystem?.isTrialActiveLive?.observe(viewLifecycleOwner) {
            isTrialActive = it
            checkSetPriceAvailable()
        }

        // Retry billing initialisation once the connection is back
        delay(lifecycleScope, DURATION, isMainThread = true) {
            val isNetworkAvailable =
                requireActivity().applicationContext.isInternetAvailable()
            if (isNetworkAvailable) {
                // Re-initialises only if, one DURATION after view creation, the network is up and
                // no observer has moved the state off NoInternet.
                if ((purchaseState == PurchaseState.NoInternet)) {
                    ecosystem?.reInitPurchaseManager(requireActivity())
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        (requireActivity() as? OfferNavigator)?.hideProgress()
        // Billing is re-initialised on every start, for example after returning from the payment
        // screen. The progress shown before gotoPay is hidden here.
        ecosystem?.reInitPurchaseManager(requireActivity())
    }

    /**
     * These fields are written in onViewCreated and read by the purchase-state observer.
     */
    private var sendTimeCount = 0
    private var startTime: Long = 0

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initView() {
        binding.headerContainer.shimmerActionButton.startShimmer()

        // BottomSheetBehavior.from requires the view's parent to be a CoordinatorLayout using this
        // behavior.
        bottomSheet = BottomSheetBehavior.from(binding.bottomSheet)

        binding.headerContainer.actionButton.setOnClickListener {
            onActionButtonClicked()
        }
        binding.headerContainer.toLearnMore.setOnClickListener { onLearnMoreClicked() }
        binding.detailContainer.privacyPolicy.setOnClickListener { onPrivacyPolicyClicked() }
        binding.detailContainer.termsOfUse.setOnClickListener { onTermsOfUseClicked() }
    }

    private fun updateCurrentProduct(listOfProducts: List<ProductInfo>?) {
        // A null or empty list leaves any previously found product in place.
        if (listOfProducts.isNullOrEmpty()) return
        listOfProducts.forEach { product ->
            Log.d("EE", "forEach = $product")
            Log.d("EE", "product.productId = ${product.productId}")
            Log.d("EE", "product.currency = ${product.currency}")
            Log.d("EE", "product.price = ${product.price}")
            Log.d("EE", "product.productName = ${product.productName}")
            // Only this id is selected. If several entries match, the last one wins; if none
            // match, currentProduct keeps its old value.
            if (product.productId.equals("1motrial")) {
                currentProduct = product
            }
        }
    }

    fun onActionButtonClicked() {
        // Connectivity is checked before the state, so the no-internet dialog appears even when
        // the state is Success.
        val isNetworkAvailable = requireActivity().applicationContext.isInternetAvailable()
        if (!isNetworkAvailable) {
            (requireActivity() as? OfferNavigator)?.goToNoInternetDialog()
            logEvent("alert_show", "source", "start_offer", "type", "no_internet")
            return
        }

        when(purchaseState) {
            is PurchaseState.Success -> {
                Log.d("EE","StartOfferDescriptionFragment PurchaseState.Success")
                // The state can be Success before the product list contains "1motrial".
                if (currentProduct == null) {
                    Toast.makeText(requireActivity().applicationContext, "No equal month 1 with trial", Toast.LENGTH_SHORT).show()
                } else {
                    (requireActivity() as? OfferNavigator)?.showProgress()
                    ecosystem?.gotoPay(requireActivity(), currentProduct!!.productId)
                }
            }

            is PurchaseState.NoInternet -> {
                Log.d("EE","StartOfferDescriptionFragment PurchaseState.NoInternet")

                (requireActivity() as? OfferNavigator)?.goToNoInternetDialog()
                logEvent("alert_show", "source", "start_offer", "type", "no_internet")
            }
            is PurchaseState.NoAccount -> {
                Log.d("EE","StartOfferDescriptionFragment PurchaseState.NoAccount")

                (requireActivity() as? OfferNavigator)?.goToNoAccountDialog()
                logEvent("alert_show", "source", "start_offer", "type", "no_account")
            }
            is PurchaseState.Error -> {
                // purchaseState is a mutable property, so smart casting does not apply and the
                // explicit cast is needed.
                val errorType = (purchaseState as PurchaseState.Error).exception
                Log.d("EE","StartOfferDescriptionFragment State.Error = $errorType")
                Log.d("EE", "${(purchaseState as PurchaseState.Error).exception}")
                Toast.makeText(requireActivity().applicationContext, "Error", Toast.LENGTH_SHORT).show()
                logEvent("alert_show", "source", "start_offer", "type", errorType)
            }
        }
    }

    fun handleEventShowPopupNotification() {
        // Public entry point that forces the sheet into the collapsed position.
        bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun onLearnMoreClicked() {
        bottomSheet?.let {
            // Expanded and collapsed toggle; any other state, such as dragging or settling, goes
            // to collapsed.
            when (it.state ) {
                BottomSheetBehavior.STATE_EXPANDED -> it.state = BottomSheetBehavior.STATE_COLLAPSED
                BottomSheetBehavior.STATE_COLLAPSED -> it.state = BottomSheetBehavior.STATE_EXPANDED
                else -> it.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    private fun onPrivacyPolicyClicked() {
        val privacyUrl = GDPRManager().getPrivacyUrl()
        // GDPRManager returns an empty URL when no link is available, and that case is reported to
        // the user as missing internet.
        if (privacyUrl.isEmpty()) {
            showTextNoInternet()
            return
        }
        openSiteByUri(Uri.parse(privacyUrl))
    }

    private fun onTermsOfUseClicked() {
        val tosUrl = GDPRManager().getTosUrl()
        if (tosUrl.isEmpty()) {
            showTextNoInternet()
            return
        }
        openSiteByUri(Uri.parse(tosUrl))
    }

    private fun showTextNoInternet() {
        val text = resources.getString(R.string.no_internet_connection)
        Toast.makeText(requireActivity().applicationContext, text, Toast.LENGTH_SHORT).show()
    }

    private fun openSiteByUri(uri: Uri?) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    private fun checkSetPriceAvailable() {
        // Until the product is known, price and description stay in their layout state and
        // actionProgress keeps showing.
        if (currentProduct != null) {
            binding.headerContainer.price.show()
            binding.headerContainer.actionProgress.hide()

            binding.detailContainer.productDescription.show()
            showOneMonthSub(isTrialActive)
            setTextForActionButton(isTrialActive)
            (parentFragment as StartOfferFragment).isTrialVisible = isTrialActive
        }
    }

    private fun setTextForActionButton(isTrialActive: Boolean) {
        val actionButtonText = when (isTrialActive) {
            true -> resources.getString(R.string.action_text_with_trial)
            false -> resources.getString(R.string.action_text_without_trial)
        }
        binding.headerContainer.actionTextStartOffer.text = actionButtonText
        Log.d("EE","setTextForActionButton = $actionButtonText")
    }

    private fun showOneMonthSub(isTrialActive: Boolean) {
        Log.d("EE","showOneMonthSub()")
        val priceWithPlaceHolder = when (isTrialActive) {
            true -> resources.getString(R.string.start_offer_price_with_trial)
            false -> resources.getString(R.string.start_offer_price_without_trial)
        }
        val getPriceProduct = currentProduct?.price ?: ""
        // Each "*" in the template becomes the product price. For example, "* per month" with
        // price "1.99" becomes "1.99 per month"; a null price leaves an empty gap.
        val replacedString = priceWithPlaceHolder.replace("*", getPriceProduct)

        binding.headerContainer.price.text = replacedString
        (parentFragment as StartOfferFragment).priceViewPopup = replacedString

        val priceDescription = when (isTrialActive) {
            true -> resources.getString(R.string.start_offer_one_month_with_trial_info)
            false -> resources.getString(R.string.start_offer_one_month_without_trial_info)
        }

        val replacedStringDescription = priceDescription.replace("*", getPriceProduct)
        binding.detailContainer.productDescription.text = replacedStringDescription
    }

    companion object {
        /**
         * Delay in milliseconds before the one-time network re-check in onViewCreated.
         */
        const val DURATION = 1000L
    }
}
