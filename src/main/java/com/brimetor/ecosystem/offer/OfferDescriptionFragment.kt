/*
 * Shows a subscription offer screen with three products keyed "6motrial", "1motrial" and
 * "12motrial". It loads their prices from EcosystemRepository and starts purchases through it.
 * subscribeObservers feeds three LiveData streams (purchase state, product list, trial flag) into
 * fields. Every update ends in checkSetPriceAvailable, which repaints prices, descriptions, trial
 * labels and the yearly discount once a product list exists. Product card clicks select the
 * matching ProductInfo, run the purchase flow and push button text, popup price and trial flags
 * into the parent OfferFragment, while a lifecycleScope task retries purchase setup while the
 * state stays NoInternet.
 */
package com.brimetor.ecosystem.offer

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
import com.brimetor.ecosystem.databinding.FragmentOfferDescriptionBinding
import com.brimetor.ecosystem.di.EcosystemDependencyFactory
import com.brimetor.ecosystem.navigator.OfferNavigator
import com.brimetor.ecosystem.start_offer.StartOfferDescriptionFragment
import com.brimetor.ecosystem.utils.isInternetAvailable
import com.huawei.hms.iap.entity.ProductInfo

/**
 * Must be hosted inside an OfferFragment: several methods cast parentFragment with a plain `as`,
 * which throws for any other parent or for no parent.
 */
class OfferDescriptionFragment : Fragment() {

    private var _binding: FragmentOfferDescriptionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the `!!` throws if a click, observer or
     * delayed block reaches it outside that window.
     */
    private val binding: FragmentOfferDescriptionBinding get() = _binding!!
    private var ecosystem: EcosystemRepository? = null

    private var startTime: Long = 0L
    /**
     * Guard so "price_success" is logged at most once per instance: it flips from 0 to 1 on the
     * first Success state.
     */
    private var sendTimeCount = 0
    private var listOfProducts: List<ProductInfo>? = null
    /**
     * The currently selected product that gotoPay buys and whose price fills the description and
     * popup texts. It is written by the click handlers, by setProductDescription and, while still
     * null, by the "1motrial" branch of setSubsInfoToView.
     */
    private var product: ProductInfo? = null

    // BottomSheet
    private var bottomSheet: BottomSheetBehavior<View>? = null

    /**
     * Starts as NoInternet until the repository reports otherwise, so the retry loop in
     * subscribeObservers is active from the first tick.
     */
    private var purchaseState: PurchaseState = PurchaseState.NoInternet

    private var isTrialActive = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOfferDescriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reference point for the "time" field of "price_success", measured in whole seconds.
        startTime = System.currentTimeMillis()

        // Requires the layout to provide a bottomSheet view with a BottomSheetBehavior attached;
        // from() throws otherwise.
        bottomSheet = BottomSheetBehavior.from(binding.bottomSheet)

        setOnClickListeners()
        // Must run after the binding exists, because the observers it registers use
        // viewLifecycleOwner and touch binding views.
        subscribeObservers()

        binding.headerContainer.shimmerActionButton.startShimmer()
    }

    override fun onStart() {
        super.onStart()
        (requireActivity() as? OfferNavigator)?.hideProgress()
        // ecosystem is assigned in subscribeObservers during onViewCreated, which runs before
        // onStart, so by now this call reaches the repository. Coming back to this screen also
        // hides the progress that onActionButtonClicked shows before gotoPay.
        ecosystem?.reInitPurchaseManager(requireActivity())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setOnClickListeners() {
        binding.detailContainer.termsOfUse.setOnClickListener {
            onTermsOfUseClicked()
        }

        binding.detailContainer.privacyPolicy.setOnClickListener {
            onPrivacyPolicyClicked()
        }

        binding.headerContainer.actionButton.setOnClickListener {
            onActionButtonClicked()
        }

        binding.headerContainer.products.productByLeft.setOnClickListener {
            onLeftProductClicked()
        }

        binding.headerContainer.products.productByCenter.setOnClickListener {
            onCenterProductClicked()
        }

        binding.headerContainer.products.productByRight.setOnClickListener {
            onRightProductClicked()
        }

        binding.headerContainer.showDetailInfo.setOnClickListener {
            onLearnMoreClicked()
        }
    }

    private fun subscribeObservers() {
        // The repository is fetched here rather than in a field initializer because it needs the
        // activity's application context.
        ecosystem = EcosystemDependencyFactory.provideEcosystemRepository(
            requireActivity().applicationContext
        )

        ecosystem?.purchaseState()?.observe(viewLifecycleOwner) { state ->
            purchaseState = state
            // Each of the three observers ends in checkSetPriceAvailable, so whichever value
            // arrives last triggers the final repaint.
            checkSetPriceAvailable()
            if (purchaseState == PurchaseState.Success && sendTimeCount == 0) {
                sendTimeCount = 1
                // Integer division truncates, so a Success arriving 4,700 ms after onViewCreated
                // logs time "4".
                logEvent("price_success", "source", "offer", "time", ((System.currentTimeMillis() - startTime)/1000).toString())
            }
        }

        ecosystem?.listOfProductsLive()?.observe(viewLifecycleOwner) { listProducts ->
            Log.d("EE", "PRODUCTS")
            Log.d("EE", "PRODUCTS = $listProducts")
            listOfProducts = listProducts
            checkSetPriceAvailable()
        }

        ecosystem?.isTrialActiveLive?.observe(viewLifecycleOwner) { trialActive ->
            isTrialActive = trialActive
            checkSetPriceAvailable()
        }

        // Covers the case where none of the LiveData sources has delivered yet; with a null
        // product list this call changes nothing.
        checkSetPriceAvailable()

        // Re-initialises the purchase manager once the internet is back
        delay(lifecycleScope, StartOfferDescriptionFragment.DURATION, repeat = true, block = {
            if (!isInternetAvailable(requireActivity().applicationContext)) return@delay

            if (purchaseState == PurchaseState.NoInternet) {
                // While the connection is down the loop returns early. Once it is back but the
                // state still reads NoInternet, the purchase manager is set up again, on every
                // tick until the state changes.
                ecosystem?.reInitPurchaseManager(requireActivity())
            }

        }

        )

    }

    // BS expand
    private fun onLearnMoreClicked() {
        // Toggles the sheet: expanded goes to collapsed and collapsed goes to expanded. Any other
        // state (dragging, settling, hidden, half-expanded) is forced to collapsed.
        bottomSheet?.apply {
            state = if (state == BottomSheetBehavior.STATE_EXPANDED) {
                BottomSheetBehavior.STATE_COLLAPSED
            } else if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                BottomSheetBehavior.STATE_EXPANDED
            } else {
                BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    private fun onPrivacyPolicyClicked() {
        val urlPrivacy = GDPRManager().getPrivacyUrl()

        // True only when the GDPR privacy URL is empty. That case is shown to the user as a
        // no-internet toast instead of opening a browser.
        val checkedSiteUrl = {
            when {
                urlPrivacy.isEmpty() -> true
                urlPrivacy.isNotEmpty() -> false
                else -> false
            }
        }

        if (checkedSiteUrl()) {
            showTextNoInternet()
            return
        }

        if (!checkedSiteUrl()) {
            val uriUrl: Uri = Uri.parse(urlPrivacy)
            // A non-empty URL is parsed as-is and handed to any app that handles ACTION_VIEW.
            openSiteByUri(uriUrl)
            return
        }

    }

    private fun onTermsOfUseClicked() {
        val termsOfUse = GDPRManager().getTosUrl()

        // Same check as for the privacy policy: an empty terms URL shows the no-internet toast,
        // anything else opens in a browser.
        val checkedSiteUrl = {
            when {
                termsOfUse.isEmpty() -> true
                termsOfUse.isNotEmpty() -> false
                else -> false
            }
        }

        if (checkedSiteUrl()) {
            showTextNoInternet()
            return
        }

        if (!checkedSiteUrl()) {
            val uriUrl: Uri = Uri.parse(termsOfUse)
            openSiteByUri(uriUrl)
            return
        }

    }

    private fun showTextNoInternet() {
        Toast.makeText(
            requireActivity().applicationContext,
            resources.getString(R.string.no_internet_connection),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun openSiteByUri(uriUrl: Uri) {
        val launchBrowser = Intent(Intent.ACTION_VIEW, uriUrl)
        // startActivity throws ActivityNotFoundException when no app can handle the URI; nothing
        // here catches it.
        startActivity(launchBrowser)
    }

    // с trial
    private fun onLeftProductClicked() {
        // Selects the product whose id matches; if none matches, `product` keeps its previous
        // value.
        listOfProducts?.forEach { product ->
            if (product.productId == "6motrial") {
                this.product = product
            }
        }
        // The purchase flow starts right away with the freshly selected product, before the card
        // highlight and texts below are updated.
        onActionButtonClicked()

        // Защита от того, что при клике, цены еще не загружены
        if (listOfProducts == null) return

        // Also re-selects `product` by key and writes the description with its price.
        setProductDescription("6motrial")

        setTextForActionButton(
            isTrialActive = isTrialActive,
            productId = this.product?.productId ?: ""
        )
        // Runs after the selection above, because the popup text takes its price from the selected
        // product.
        calculatePriceForPopup(productKey = "6motrial")
        (parentFragment as OfferFragment).onClickProductWithTrial = true

        // Highlights the chosen card by giving it the active colour and the other two the inactive
        // colour. The centre and right handlers repeat the pattern for their own card.
        binding.headerContainer.products.priceByLeft.setBackgroundColor(resources.getColor(R.color.active_product))
        binding.headerContainer.products.priceByCenter.setBackgroundColor(resources.getColor(R.color.inactive_product))
        binding.headerContainer.products.priceByRight.setBackgroundColor(resources.getColor(R.color.inactive_product))
    }

    // с trial
    private fun onCenterProductClicked() {
        // Same sequence as the left card, for "1motrial": select, start the purchase flow, then
        // update texts, popup price, parent flag and highlight.
        listOfProducts?.forEach { product ->
            if (product.productId == "1motrial") {
                this.product = product
            }
        }
        onActionButtonClicked()
        // Защита от того, что при клике, цены еще не загружены
        if (listOfProducts == null) return

        setProductDescription("1motrial")

        setTextForActionButton(
            isTrialActive = isTrialActive,
            productId = this.product?.productId ?: ""
        )
        calculatePriceForPopup(productKey = "1motrial")
        (parentFragment as OfferFragment).onClickProductWithTrial = true

        binding.headerContainer.products.priceByLeft.setBackgroundColor(resources.getColor(R.color.inactive_product))
        binding.headerContainer.products.priceByCenter.setBackgroundColor(resources.getColor(R.color.active_product))
        binding.headerContainer.products.priceByRight.setBackgroundColor(resources.getColor(R.color.inactive_product))
    }

    // без trial
    private fun onRightProductClicked() {
        // Same sequence for "12motrial", except that no popup price is computed and the parent's
        // onClickProductWithTrial is set to false.
        listOfProducts?.forEach { product ->
            if (product.productId == "12motrial") {
                this.product = product
            }
        }
        onActionButtonClicked()
        // Защита от того, что при клике, цены еще не загружены
        if (listOfProducts == null) return

        setProductDescription("12motrial")

        setTextForActionButton(
            isTrialActive = isTrialActive,
            productId = this.product?.productId ?: ""
        )
        (parentFragment as OfferFragment).onClickProductWithTrial = false

        binding.headerContainer.products.priceByLeft.setBackgroundColor(resources.getColor(R.color.inactive_product))
        binding.headerContainer.products.priceByCenter.setBackgroundColor(resources.getColor(R.color.inactive_product))
        binding.headerContainer.products.priceByRight.setBackgroundColor(resources.getColor(R.color.active_product))
    }

    /**
     * Public so the parent can trigger the purchase too. Checks the live connection first, then
     * acts on the last purchaseState. Only Success leads to gotoPay; every other handled state
     * shows feedback and logs "alert_show".
     */
    fun onActionButtonClicked() {

        val internetAvailable = {
            isInternetAvailable(requireActivity().applicationContext)
        }

        // This check runs even when purchaseState already says Success, so an offline device never
        // reaches gotoPay.
        if (!internetAvailable()) {
            (requireActivity() as? OfferNavigator)?.goToNoInternetDialog()
            logEvent("alert_show", "source", "offer", "type", "no_internet")
            return
        }

        when (val state = purchaseState) {
            is PurchaseState.Success -> {
                Log.d("EE", "StartOfferDescriptionFragment PurchaseState.Success")
                // Reached when no product has been selected yet, for example when the product list
                // has not arrived or lacks the clicked id.
                if (product == null) {
                    Toast.makeText(
                        requireActivity().applicationContext,
                        "No equal month 1 with trial",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                (requireActivity() as? OfferNavigator)?.showProgress()

                // product was checked for null just above. Progress is shown first and is hidden
                // again in onStart.
                ecosystem?.gotoPay(requireActivity(), product!!.productId)
            }
            is PurchaseState.Error -> {
                Log.d("EE", "OfferDescriptionFragment State.Error = ${state.exception}")
                Log.d("EE", "${state.exception}")
                Toast.makeText(
                    requireActivity().applicationContext,
                    "Error",
                    Toast.LENGTH_SHORT
                ).show()
                // The exception value from the state is logged as the alert type.
                logEvent("alert_show", "source", "offer", "type", state.exception)
            }
            is PurchaseState.NoInternet -> {
                Log.d("EE", "StartOfferDescriptionFragment PurchaseState.NoInternet")
                (requireActivity() as? OfferNavigator)?.goToNoInternetDialog()
                logEvent("alert_show", "source", "offer", "type", "no_internet")
            }
            is PurchaseState.NoAccount -> {
                Log.d("EE", "StartOfferDescriptionFragment PurchaseState.NoAccount")
                (requireActivity() as? OfferNavigator)?.goToNoAccountDialog()
                logEvent("alert_show", "source", "offer", "type", "no_account")
            }
        }

    }

    /**
     * Collapses the sheet now and sets the collapsed state again after 300 ms on lifecycleScope.
     */
    fun handleEventShowPopupNotification() {

        bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
        delay(lifecycleScope, 300, repeat = false) {
            bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    // Доступность цен
    private fun checkSetPriceAvailable() {
        // Does nothing until the product list has arrived. Once it has, the loading spinners are
        // swapped for price labels and every text is rebuilt from the current trial flag.
        if (listOfProducts != null) {
            binding.detailContainer.productDescription.show()
            binding.headerContainer.products.priceByLeft.show()
            binding.headerContainer.products.progressByLeft.hide()
            binding.headerContainer.products.priceByCenter.show()
            binding.headerContainer.products.progressByCenter.hide()
            binding.headerContainer.products.priceByRight.show()
            binding.headerContainer.products.progressByRight.hide()
            setSubsInfoToView(trialActive = isTrialActive)
            (parentFragment as OfferFragment).isTrialVisible = isTrialActive
        }
    }

    // Включает или выключает текст с триалом на кнопке
    private fun setTextForActionButton(isTrialActive: Boolean, productId: String) {
        Log.d("EE", "setTextForActionButton")
        // "12motrial" always gets the without-trial label. Any other id, including the empty
        // string passed when nothing is selected, depends on isTrialActive.
        val actionText: String = when (productId) {
            "12motrial" -> {
                resources.getString(R.string.action_text_without_trial)
            }
            else -> {
                when (isTrialActive) {
                    true -> {
                        resources.getString(R.string.action_text_with_trial)
                    }
                    false -> {
                        resources.getString(R.string.action_text_without_trial)
                    }
                }
            }
        }

        // The same text is handed to the parent for its popup button, so the two stay in sync.
        binding.headerContainer.actionButtonText.text = actionText
        (parentFragment as OfferFragment).actionViewPopup = actionText

    }

    /**
     * Fills each price label by substituting the product's price for "*" in its string template.
     * It also collects the "1motrial" and "12motrial" prices for the discount and then refreshes
     * the description for the selected product.
     */
    private fun setSubsInfoToView(trialActive: Boolean) {
        Log.d("EE", "showOneMonthSub()")
        var priceFull = ""
        var priceYear = ""
        // Fallback key used for the description only when no product has been selected.
        var productKey = "1motrial"

        listOfProducts?.forEach { product ->
            Log.d("EE", "forEach = $product")
            Log.d("EE", "product.productId = ${product.productId}")
            Log.d("EE", "product.currency = ${product.currency}")
            Log.d("EE", "product.price = ${product.price}")
            Log.d("EE", "product.productName = ${product.productName}")

            when (product.productId) {
                "6motrial" -> {
                    // Check the type of purchase product
                    // by using the productId

                    val sixMonth: String = resources.getString(R.string.offer_six_month_price)
                    val sixMonthReplace = sixMonth
                        .replace("*", product.price, false)

                    binding.headerContainer.products.priceByLeft.text = sixMonthReplace
                }
                "1motrial" -> {
                    // Check the type of purchase product
                    // by using the productId

                    val fullMonth: String = resources.getString(R.string.offer_one_month_price)
                    val fullMonthReplace = fullMonth
                        .replace("*", product.price, false)

                    binding.headerContainer.products.priceByCenter.text = fullMonthReplace

                    // Makes "1motrial" the default selection the first time prices appear, without
                    // overriding a product the user already picked.
                    if (this@OfferDescriptionFragment.product == null) this@OfferDescriptionFragment.product = product

                    // Reads the isTrialActive field rather than the trialActive parameter; the
                    // only caller passes the field, so both hold the same value.
                    setTextForActionButton(
                        isTrialActive = isTrialActive,
                        productId = product.productId
                    )

                    // trialActive shows or hides the trial labels on the left and center products
                    // and tells the parent which one applies.
                    when (trialActive) {
                        true -> {
                            binding.headerContainer.products.trialByLeft.show()
                            binding.headerContainer.products.trialByCenter.show()

                            (parentFragment as OfferFragment).onClickProductWithTrial = true
                        }
                        false -> {
                            binding.headerContainer.products.trialByLeft.hide()
                            binding.headerContainer.products.trialByCenter.hide()

                            (parentFragment as OfferFragment).onClickProductWithTrial = false
                        }
                    }
                    priceFull = product.price

                    // Uses the price of whatever product is selected at this point, which is the
                    // "1motrial" product only if nothing else was chosen before.
                    calculatePriceForPopup(productKey = "1motrial")
                }
                "12motrial" -> {
                    // Check the type of purchase product
                    // by using the productId

                    val oneYear: String = resources.getString(R.string.offer_one_year_price)
                    val oneYearReplace = oneYear
                        .replace("*", product.price, false)

                    binding.headerContainer.products.priceByRight.text = oneYearReplace
                    priceYear = product.price
                }
            }
        }

        // For example, after a click on the right card the key becomes "12motrial"; with no
        // selection it stays "1motrial".
        productKey = this.product?.productId ?: productKey

        setProductDescription(productKey)
        // If either product is missing from the list, its price stays "" and calculateSale hides
        // the discount label.
        calculateSale(fullMonthPrice = priceFull, fullYearPrice = priceYear)
    }

    // Получение цены для кнопки в POPUP_NOTIFICATION
    private fun calculatePriceForPopup(productKey: String) {
        // Only "1motrial" and "6motrial" have popup templates. Any other key yields "", so the
        // parent receives an empty popup price.
        val productDescription = when (productKey) {
            "1motrial" -> {
                resources.getString(R.string.start_offer_price_with_trial)
            }
            "6motrial" -> {
                resources.getString(R.string.offer_popup_price_six_months)
            }
            else -> {
                ""
            }
        }

        // The price comes from the selected product, not from productKey, so callers select the
        // product first.
        val replacePrice = productDescription.replace("*", product?.price ?: "", false)
        (parentFragment as OfferFragment).priceViewPopup = replacePrice

    }


    // Подмена цены
    private fun setProductDescription(productKey: String) {
        // The template is chosen by key and, for the two trial-capable keys, by isTrialActive. An
        // unknown key produces an empty description.
        val productDescription = when (productKey) {
            "6motrial" -> {
                when (isTrialActive) {
                    true -> {
                        resources.getString(R.string.offer_six_month_with_trial_info)
                    }
                    false -> {
                        resources.getString(R.string.offer_six_month_without_trial_info)
                    }
                }
            }
            "1motrial" -> {
                when (isTrialActive) {
                    true -> {
                        resources.getString(R.string.start_offer_one_month_with_trial_info)
                    }
                    false -> {
                        resources.getString(R.string.start_offer_one_month_without_trial_info)
                    }
                }
            }
            "12motrial" -> {
                resources.getString(R.string.offer_one_year_without_trial_info)
            }
            else -> {
                ""
            }
        }
        // Side effect: the selection follows the key passed in. When no product matches, the
        // previous selection and its price remain.
        listOfProducts?.forEach { product ->
            if (product.productId == productKey) this.product = product
        }

        val replacePrice = productDescription.replace("*", product?.price ?: "", false)
        binding.detailContainer.productDescription.text = replacePrice
    }

    // Рассчет скидки и вставка в ярлычок
    private fun calculateSale(fullMonthPrice: String, fullYearPrice: String) {

        // Any parse failure lands in the catch block and hides the discount label. Examples are an
        // empty price or one that still has two separators after commas become dots, such as
        // "1,299.00" turning into "1.299.00".
        try {
            var fullMonthPriceDouble = 0.0

            val fullMonthPriceReplace = fullMonthPrice.replace(",", ".", ignoreCase = false)
            var fullMonthPriceDoubleStr = ""
            // split("") yields single characters plus empty strings at both ends. isNumber drops
            // the empty strings and any currency symbols, so "$4,99" becomes "4.99".
            fullMonthPriceReplace.split("").forEach { valueString ->
                if (isNumber(valueString)) fullMonthPriceDoubleStr += valueString
            }
            fullMonthPriceDouble = (fullMonthPriceDoubleStr).toDouble()

            var fullYearPriceDouble = 0.0

            val fullYearPriceReplace = fullYearPrice.replace(",", ".", ignoreCase = false)
            var fullYearPriceDoubleStr = ""
            fullYearPriceReplace.split("").forEach { valueString ->
                if (isNumber(valueString)) fullYearPriceDoubleStr += valueString
            }
            fullYearPriceDouble = (fullYearPriceDoubleStr).toDouble()

            // Discount of the yearly price against twelve monthly payments. For example, a month
            // at 4.99 and a year at 29.99 give 1 − 29.99/59.88 ≈ 0.499, so 49 after truncation.
            var sale: Int = ((1 - (fullYearPriceDouble / (fullMonthPriceDouble * 12))) * 100).toInt()
            val rest = sale % 5
            // Rounds down to a multiple of 5, so 49 becomes 45 and the label reads "45%".
            sale -= rest
            val salePercent = sale.toString() + "%"

            val saleText = resources.getString(R.string.offer_sale)
            val saleTextReplace = saleText.replace("*", salePercent, false)

            binding.headerContainer.products.saleByRight.text = saleTextReplace
            binding.headerContainer.products.saleByRight.show()
        } catch (ex: Exception) {
            print("CALCULATE SALE START")
            ex.printStackTrace()
            print("CALCULATE SALE FINISH")

            binding.headerContainer.products.saleByRight.hide()
        }

    }

    /**
     * Keeps only the characters that can form a decimal number: digits, comma and period. Any
     * other string, including the empty ones from split, is rejected.
     */
    private fun isNumber(value: String): Boolean {
        return value == "0" ||
                value == "1" ||
                value == "2" ||
                value == "3" ||
                value == "4" ||
                value == "5" ||
                value == "6" ||
                value == "7" ||
                value == "8" ||
                value == "9" ||
                value == "," ||
                value == "."
    }
}
