/*
 * Serves as one facade that the UI uses for purchases, ads, consent links and stored values,
 * passing most calls on to PurchaseManagerImpl, SADManagerImpl, GDPRManager and SharedPref.
 * Construction logs two start events and installs listeners on the purchase and ad helpers, so
 * results flow back here. A purchase stores the flag and turns ads off, a non-purchase turns them
 * on, and trial status goes both to the ad helper and to isTrialActiveLive. Offer place and source
 * live in PurchaseManagerImpl, and both setOfferPlace and the ad callbacks overwrite them.
 */
package com.brimetor.ecosystem.data

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.lifecycle.MutableLiveData

import com.eco.launchscreen.LaunchScreenManager
import com.eco.launchscreen.ui.CustomLayout
import com.eco.sadmanager.SadManager
import com.eco.sadmanager.support.SAdManagerStatus
import com.example.shared_utils.SingleLiveEvent
import com.brimetor.ecosystem.PurchaseState
import com.brimetor.ecosystem.R
import com.brimetor.ecosystem.data.gdpr.GDPRManager
import com.brimetor.ecosystem.data.purchase.PurchaseManagerImpl
import com.brimetor.ecosystem.data.sad.SADManagerImpl
import com.huawei.hms.iap.entity.ProductInfo

class EcosystemRepository(
    private val sharedPref: SharedPref,
    private val purchaseManagerImpl: PurchaseManagerImpl,
    private val sAdManagerHelper: SADManagerImpl,
    private val gdprManager: GDPRManager,
    private val context:Context
) {

    /**
     * Invoked each time the ad helper reports an offer opening; while null, nothing extra runs.
     */
    var startOfferOpenCallback:(()->Unit)? = null


    /**
     * Runs during construction, so every new instance assigns its own handler to the ad helper's
     * adsCallback property, replacing any handler set there before.
     */
    init {
        logEvent("InitBalance")
        logEvent("session_start")
        setOnPaymentListener()
        setAdsCallback()
    }

    /**
     * The helper keeps a single property, so a later call replaces the earlier callback.
     */
    fun setOfferAppearCallback(callback:(String)->Unit){
        sAdManagerHelper.needShowOfferCallback = callback
    }

    /**
     * Logs the place last passed to setOfferPlace, or an empty string if it was never called.
     */
    fun internalOfferClosed(source:String){
        logEvent("offerClose", "source", source, "place", place)
        sAdManagerHelper.internalOfferClosed()
    }

    /**
     * Only setOfferPlace writes this field, while ad callbacks update
     * purchaseManagerImpl.valueOfferPlace, so the two can differ.
     */
    private var place = ""

    /**
     * For example, setOfferPlace("settings") logs offerShow with source "offer" and place
     * "settings", then leaves the purchase manager holding place "settings" and source "offer".
     */
    fun setOfferPlace(place: String, source:String = "offer") {
        this.place = place
        logEvent("offerShow", "source", source, "place", place)
        purchaseManagerImpl.valueOfferPlace = place
        purchaseManagerImpl.valueOfferSource = source
    }

    fun getPrivacyUrl(): String {
        return gdprManager.privacyUrl
    }

    fun getTosUrl(): String {
        return gdprManager.tosUrl
    }

    fun purchaseState(): MutableLiveData<PurchaseState> {
        return purchaseManagerImpl.purchaseState
    }

    fun purchaseCanceledLive(): SingleLiveEvent<Boolean> {
        return purchaseManagerImpl.purchaseCanceledLive
    }

    fun initPurchaseManager(activity: Activity) {
        purchaseManagerImpl.initPurchaseManager(activity)
    }

    fun reInitPurchaseManager(activity: Activity){
        purchaseManagerImpl.reInitPurchaseManager(activity)
    }

    /**
     * Both subscription outcomes write the stored flag and the SadManager status before switching
     * ads through the helper.
     */
    private fun setOnPaymentListener() {
        purchaseManagerImpl.setOnPaymentListener(object :
            PurchaseManagerImpl.OnSubscriptionListener {
            override fun onSubscriptionNotPurchased() {
                setSubscriptionPurchased(false)
                enableAds()
            }

            override fun onSubscriptionPurchased() {
                setSubscriptionPurchased(true)
                disableAds()
            }

            // Assigning value directly means this callback must arrive on the main thread, because
            // LiveData.setValue throws otherwise.
            override fun isTrialActive(trialActive: Boolean) {
                toggleTrial(trialActive)
                isTrialActiveLive.value = trialActive
            }
        })
    }

    fun offerActivityResult(
        requestCode: Int,
        data: Intent?
    ) {
        purchaseManagerImpl.offerActivityResult(requestCode, data)
    }

    fun gotoPay(activity: Activity, productId: String?) {
        purchaseManagerImpl.gotoPay(activity, productId)
    }

    /**
     * Written only by the isTrialActive callback, so it holds no value until the first trial
     * report.
     */
    val isTrialActiveLive = MutableLiveData<Boolean>()

    fun listOfProductsLive(): MutableLiveData<List<ProductInfo>> {
        return purchaseManagerImpl.listOfProductLive
    }


    fun logEventByName(event: String) {
        sAdManagerHelper.postEvent(event)
    }

    private fun disableAds() {
        sAdManagerHelper.disableAds()
    }

    private fun enableAds() {
        sAdManagerHelper.enableAds()
    }

    fun toggleTrial(isTrial: Boolean) {
        sAdManagerHelper.toggleTrial(isTrial, context);
    }

    private fun setAdsCallback() {
        // Both handlers store the reported type as the purchase manager's offer place, overwriting
        // what setOfferPlace put there.
        sAdManagerHelper.adsCallback = object : SADManagerImpl.AdsCallback {
            override fun offerOpen(type: String) {
                logEvent(
                    "offerShow",
                    type,
                    purchaseManagerImpl.valueOfferSource
                )
                purchaseManagerImpl.valueOfferPlace = type
                // Runs after the place is updated, so the callback can read the new value.
                startOfferOpenCallback?.invoke()
            }

            override fun offerClose(type: String) {
                logEvent(
                    "offerClose",
                    type, purchaseManagerImpl.valueOfferSource
                )
                purchaseManagerImpl.valueOfferPlace = type

            }
        }
    }

    /**
     * true sets the global ad status to Nothing and false sets it to AllElemets; the flag is
     * stored afterwards, so isProductPurchased returns it.
     */
    fun setSubscriptionPurchased(purchased: Boolean) {
        if(purchased)
            SadManager.setAdStatus(SAdManagerStatus.Nothing);
        else
            SadManager.setAdStatus(SAdManagerStatus.AllElemets);

        sharedPref.subscriptionPurchased = purchased
    }

    /**
     * Returns the value last stored by setSubscriptionPurchased.
     */
    fun isProductPurchased(): Boolean {
        return sharedPref.subscriptionPurchased;
    }

    fun registerPurchaseListener(subscriptionPurchased: PurchasedCallback) {
        sharedPref.registerPurchaseListener(subscriptionPurchased)
    }

    fun unregisterPurchaseListener() {
        sharedPref.unregisterPurchaseListener()
    }

    fun setNumberOfViewScreen(number: Long) {
        sharedPref.numberOfViewedScreen = number;
    }

    fun getNumberOfViewedScreen(): Long {
        return sharedPref.numberOfViewedScreen;
    }

    /**
     * The context parameter shadows the constructor's context. Any exception while registering the
     * layout is printed and swallowed, so the launch screen keeps running without the custom
     * layout.
     */
    fun callLaunchScreen(context: Context){
        try {
            LaunchScreenManager.setCustomFragment(
                object : CustomLayout(
                    context,
                    R.layout.layout_launch_screen,
                    R.id.progressBar
                ) {}
            )
        } catch (exc: Exception) {
            exc.printStackTrace();
        }
    }

    /**
     * Only switches ads off; it leaves the stored purchase flag and the SadManager status
     * untouched.
     */
    fun testBuy(){
        disableAds()
    }




}
