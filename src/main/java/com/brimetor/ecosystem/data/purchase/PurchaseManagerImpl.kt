/*
 * Drives subscription buying through the HMS in-app purchase client and exposes the outcomes as
 * LiveData and listener callbacks. initPurchaseManager keeps the activity in a weak reference and
 * registers this object with MockPurchaseManager. It then starts two async requests: one loads the
 * three subscription products into listOfProductLive and sets purchaseState, and the other reads
 * owned-purchase records to report whether a trial is active. A purchase starts in
 * shouldPurchaseSubscription or gotoPay, which launch the payment screen under
 * REQUEST_CODE_SUBSCRIBE. The host must forward the activity result to onOfferActivityResult,
 * which turns the return code into a nested result map for MockPurchaseManager, an analytics event
 * and a purchaseCanceledLive value.
 */
package com.brimetor.ecosystem.data.purchase

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.eco.sadpurchase.MockPurchaseManager
import com.example.shared_utils.SingleLiveEvent
import com.brimetor.ecosystem.PurchaseState
import com.brimetor.ecosystem.PurchaseState.NoAccount
import com.brimetor.ecosystem.PurchaseState.NoInternet
import com.brimetor.ecosystem.PurchaseState.Success
import com.brimetor.ecosystem.data.logEvent
import com.brimetor.ecosystem.utils.isInternetAvailable
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapApiException
import com.huawei.hms.iap.IapClient
import com.huawei.hms.iap.entity.InAppPurchaseData
import com.huawei.hms.iap.entity.OrderStatusCode
import com.huawei.hms.iap.entity.OwnedPurchasesReq
import com.huawei.hms.iap.entity.ProductInfo
import com.huawei.hms.iap.entity.ProductInfoReq
import com.huawei.hms.iap.entity.ProductInfoResult
import com.huawei.hms.iap.entity.PurchaseIntentReq

import java.lang.ref.WeakReference

import org.json.JSONException

class PurchaseManagerImpl : PurchasedManager() {

    /**
     * Sent as the "place" parameter of every IAP_buy event logged here; it stays "start_offer"
     * unless reassigned from outside.
     */
    var valueOfferPlace = "start_offer"
    /**
     * Sent as the "source" parameter of the same IAP_buy events.
     */
    var valueOfferSource = "start_offer"
    /**
     * Receives successPayment or failurePayment from errorPurchase and
     * subscriptionPurchaseDidComplete; those calls are skipped while it is null.
     */
    private var onPayment : OnPaymentListener?   = null

    /**
     * Holds NoInternet until loadProducts reports, then becomes Success, NoAccount, NoInternet or
     * Error.
     */
    val purchaseState = MutableLiveData<PurchaseState>(NoInternet)
    /**
     * Updated only when a product query returns a non-empty list, so an empty result keeps the
     * previous value.
     */
    val listOfProductLive = MutableLiveData<List<ProductInfo>>()

    /**
     * Weak so the activity is not kept alive by the manager; checkTrial, didUpdateSubscriptions
     * and offerActivityResult build their client from it and pass null once the activity is
     * collected.
     */
    private var weakMainActivity: WeakReference<Activity>? = null
    /**
     * Assigned only in initPurchaseManager, so setSubscriptions, successPurchase and errorPurchase
     * throw if they run before it.
     */
    private lateinit var mMockPurchaseManager: MockPurchaseManager
    /**
     * Product id of the purchase in progress, set by shouldPurchaseSubscription and used as the
     * result-map key in offerActivityResult; a direct gotoPay call leaves the previous value,
     * initially empty.
     */
    private var valueCurrentSubs = ""
    private var listener: OnSubscriptionListener? = null

    /**
     * One-shot event: true after a cancelled, failed or unrecognised purchase result, false after
     * success; a null result intent emits nothing.
     */
    val purchaseCanceledLive = SingleLiveEvent<Boolean>()

    /**
     * Sets the OnSubscriptionListener that receives purchased, not-purchased and trial callbacks;
     * null stops them.
     */
    fun setOnPaymentListener(listener: OnSubscriptionListener?) {
        this.listener = listener
    }

    /**
     * Must run before any other call, because it creates mMockPurchaseManager and the activity
     * reference the later methods use; the two requests are async and may finish in either order.
     */
    fun initPurchaseManager(activity: Activity) {
        mMockPurchaseManager = MockPurchaseManager.getInstance()
        mMockPurchaseManager.addObserver(this)
        weakMainActivity = WeakReference(activity)
        loadProducts(activity)
        checkTrial()
    }

    /**
     * Repeats only the two queries without re-registering or replacing the stored activity, so
     * checkTrial keeps using the activity given to initPurchaseManager.
     */
    fun reInitPurchaseManager(activity: Activity) {
        loadProducts(activity)
        checkTrial()
    }

    /**
     * Reads the owned-purchase record for subscriptions and treats an empty record as an active
     * trial: zero entries gives isTrialActive(true), one or more gives false.
     */
    private fun checkTrial() {

        val ownedPurchasesReq = OwnedPurchasesReq()
        ownedPurchasesReq.priceType = IapClient.PriceType.IN_APP_SUBSCRIPTION
        Iap.getIapClient(weakMainActivity?.get()).obtainOwnedPurchaseRecord(ownedPurchasesReq)
            .addOnSuccessListener {
                Log.e(TAG, "checkTrial -> Did update result: ${it.inAppPurchaseDataList.size}")
                // Entries are only parsed and logged, with errors caught per entry; the trial
                // decision below depends on the list size alone.
                for (purchaseData in it.inAppPurchaseDataList) {
                    try {
                        val inAppPurchaseDataBean = InAppPurchaseData(purchaseData)
                        val state = inAppPurchaseDataBean.purchaseState
                        val isSubValid = inAppPurchaseDataBean.isSubValid
                        Log.e(TAG, "checkTrial -> $purchaseData PURCHASE STATE: $state")
                        Log.e(TAG, "checkTrial -> $purchaseData IS SUB VALID: $isSubValid")
                    } catch (e: Exception) {
                        e.stackTrace
                    }
                }
                Log.e(TAG, "checkTrial -> is Trial = ${it.inAppPurchaseDataList.size == 0}")
                listener?.isTrialActive(it.inAppPurchaseDataList.size == 0)
            }
    }

    /**
     * Queries the three subscription products; any success sets Success, even for an empty list,
     * while a failure picks the state from the exception.
     */
    private fun loadProducts(activity: Activity) {
        Iap.getIapClient(activity)
            .obtainProductInfo(createProductInfoReq())
            .addOnSuccessListener { result ->
                purchaseState.value = Success
                Log.e(TAG, "RESULT: $result")
                Log.e(TAG, "RESULTS LIST: ${result.productInfoList.size}")
                if (result.productInfoList.isNotEmpty()) {
                    listOfProductLive.value = result.productInfoList
                    setSubscriptions(result)
                    for (product in result.productInfoList) {
                        Log.e(TAG, "Product: ${product.productName}")
                        Log.e(TAG, "Product: ${product.productId}")
                        Log.e(TAG, "Product sale price: ${product.subSpecialPrice}")
                        Log.e(TAG, "Product original local price: ${product.price}")
                    }
                }
            }
            .addOnFailureListener { e ->
                Log.e(TAG, e.message.toString())
                // Status ORDER_HWID_NOT_LOGIN or ORDER_ACCOUNT_AREA_NOT_SUPPORTED gives NoAccount,
                // ORDER_STATE_NET_ERROR gives NoInternet, and any other code gives Error carrying
                // the exception.
                if (e is IapApiException) {
                    val returnCode = e.statusCode
                    when (returnCode) {
                        OrderStatusCode.ORDER_HWID_NOT_LOGIN -> {
                            Log.e(TAG, "Please sign in to the app with a HUAWEI ID.")
                            purchaseState.value = NoAccount
                        }
                        OrderStatusCode.ORDER_STATE_NET_ERROR -> {
                            Log.e(TAG, "Err else ORDER_STATE_NET_ERROR: ${e.message}")
                            purchaseState.value = NoInternet
                        }
                        OrderStatusCode.ORDER_ACCOUNT_AREA_NOT_SUPPORTED -> {
                            Log.e(TAG, "Err else ORDER_ACCOUNT_AREA_NOT_SUPPORTED: ${e.message}")
                            purchaseState.value = NoAccount
                        }
                        else -> {
                            Log.e(TAG, "Err else: ${e.message}")
                            purchaseState.value = PurchaseState.Error(e)
                        }
                    }
                    Log.e(TAG, "returnCode = $returnCode") } else {
                    Log.e(TAG, "Err: ${e.message}")
                    // Other exceptions are sorted by connectivity: with a network the failure
                    // becomes NoAccount, without one NoInternet.
                    purchaseState.value = when {
                        activity.applicationContext.isInternetAvailable() -> NoAccount
                        else -> NoInternet
                    }
                }
            }
    }

    /**
     * Asks for subscription prices of the fixed ids 1motrial, 6motrial and 12motrial, the same
     * keys subscriptionPurchaseDidComplete looks up.
     */
    private fun createProductInfoReq(): ProductInfoReq {
        val productInfoReq = ProductInfoReq()
        val productIdList = arrayListOf<String>()
        productInfoReq.priceType = IapClient.PriceType.IN_APP_SUBSCRIPTION
        productIdList.add("1motrial")
        productIdList.add("6motrial")
        productIdList.add("12motrial")
        productInfoReq.productIds = productIdList
        return productInfoReq
    }

    /**
     * Maps each product to "name" = productId and "price" = price. The growing list is handed over
     * inside the loop, so three products pass lists of size 1, 2 and 3 in turn.
     */
    private fun setSubscriptions(products: ProductInfoResult) {
        val subscriptionProducts = ArrayList<HashMap<String, Any>>()
        // The non-null assertion holds on the loadProducts path, which calls this only after
        // isNotEmpty succeeded.
        for (product in products.productInfoList!!) {
            val localProduct: HashMap<String, Any> = HashMap()
            localProduct["name"] = product.productId
            localProduct["price"] = product.price
            subscriptionProducts.add(localProduct)
            mMockPurchaseManager.setSubscriptions(subscriptionProducts)
        }
    }

    /**
     * IAP_buy is logged before the request, so it counts attempts, including failed ones.
     */
    fun gotoPay(activity: Activity, productId: String?) {
        logEvent("IAP_buy", "place", valueOfferPlace, "source", valueOfferSource)
        Log.e(TAG, "fun gotoPay")
        Iap.getIapClient(activity).createPurchaseIntent(createPurchaseIntentReq(productId))
            .addOnSuccessListener { result ->
                Log.i(TAG, "createPurchaseIntent, onSuccess")
                if (result == null) {
                    Log.e(TAG, "result is null")
                    return@addOnSuccessListener
                }
                val status = result.status
                if (status == null) {
                    Log.e(TAG, "status is null")
                    return@addOnSuccessListener
                }
                // Only a status with a resolution opens the payment UI; a null result, a null
                // status or a status without a resolution just logs and ends the purchase
                // silently.
                if (status.hasResolution()) {
                    try {
                        // The outcome comes back through the activity's onActivityResult with
                        // REQUEST_CODE_SUBSCRIBE, which must be forwarded to onOfferActivityResult
                        // to be processed.
                        status.startResolutionForResult(activity, REQUEST_CODE_SUBSCRIBE)
                    } catch (exp: IntentSender.SendIntentException) {
                        Log.e(TAG, exp.message.toString())
                    }
                } else {
                    Log.e(TAG, "intent is null")
                }
            }
            .addOnFailureListener { e ->
                Log.e(TAG, e.message.toString())
                // On failure the user sees the exception message as a toast; no LiveData or
                // listener is updated.
                Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show()
                if (e is IapApiException) {
                    val returnCode: Int = e.statusCode
                    Log.e(TAG, "createPurchaseIntent, returnCode: $returnCode")
                }
            }
    }

    private fun createPurchaseIntentReq(productId: String?): PurchaseIntentReq {
        val purchaseIntentReq = PurchaseIntentReq()
        purchaseIntentReq.productId = productId // subscription id
        purchaseIntentReq.priceType = IapClient.PriceType.IN_APP_SUBSCRIPTION
        purchaseIntentReq.developerPayload = "test"
        return purchaseIntentReq
    }

    /**
     * Takes the product id from map["name"]; a null map or missing key turns into the text "null",
     * and a null activity throws at the assertion. The id is stored first so the result can be
     * keyed by it.
     */
    override fun shouldPurchaseSubscription(map: Map<String, Any?>?, activity: Activity?) {
        Log.e(TAG, "shouldPurchaseSubscription() with a")
        val currentInApp = map?.get("name")
        valueCurrentSubs = currentInApp.toString()
        gotoPay(activity!!, currentInApp.toString())
    }

    /**
     * resultCode is not used; the outcome is parsed only from the intent.
     */
    override fun onOfferActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        offerActivityResult(requestCode, data)
    }

    /**
     * Only REQUEST_CODE_SUBSCRIBE is handled; any other request code has no effect.
     */
    fun offerActivityResult(requestCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_SUBSCRIBE -> {
                Log.e(TAG, "onActivityResult()")
                // Returning here emits nothing on purchaseCanceledLive and reports nothing to
                // MockPurchaseManager.
                if (data == null) {
                    Log.e(TAG, "data is null")
                    return
                }
                val purchaseResultInfo = Iap.getIapClient(weakMainActivity?.get()).parsePurchaseResultInfoFromIntent(data)
                Log.e(TAG, "INFO: ${purchaseResultInfo.inAppPurchaseData}")
                // Cancel gives errorPurchase with id 1, failure or already-owned gives id 6, and
                // success gives successPurchase plus onSubscriptionPurchased, each with its
                // analytics event; other codes only set purchaseCanceledLive to true.
                when (purchaseResultInfo.returnCode) {
                    OrderStatusCode.ORDER_STATE_CANCEL -> {
                        // User cancel payment.
                        Log.e(TAG, "Cancel purchase")
                        Log.e(TAG, "Cancel status: ${purchaseResultInfo.returnCode}")
                        errorPurchase(1, purchaseResultInfo.errMsg, valueCurrentSubs)
                        logEvent("IAP_buy_cancel", "place", valueOfferPlace, "source", valueOfferSource)
                        purchaseCanceledLive.value = true
                    }
                    OrderStatusCode.ORDER_STATE_SUCCESS -> {
                        // The payment is successful.
                        successPurchase(valueCurrentSubs)
                        listener?.onSubscriptionPurchased()
                        logEvent("IAP_buy_success", "place", valueOfferPlace, "source", valueOfferSource)
                        purchaseCanceledLive.value = false
                    }
                    // An already-owned product takes the failure path, so buying an active
                    // subscription again reports an error, not success.
                    OrderStatusCode.ORDER_STATE_FAILED, OrderStatusCode.ORDER_PRODUCT_OWNED -> {
                        Log.e(TAG, "FAILED or OWNER")
                        errorPurchase(6, purchaseResultInfo.errMsg, valueCurrentSubs)
                        logEvent("IAP_buy_error", "place", valueOfferPlace, "source", valueOfferSource)
                        purchaseCanceledLive.value = true
                        Log.d(TAG, "purchaseResultInfo.errMsg = " + purchaseResultInfo.errMsg)
                    }
                    else -> {
                        purchaseCanceledLive.value = true
                    }
                }
            }
        }
    }

    /**
     * Requests the owned subscriptions and reports their validity to the listener.
     */
    override fun didUpdateSubscriptions() {
        Log.e(TAG, "didUpdateSubscriptions()")
        val ownedPurchasesReq = OwnedPurchasesReq()
        ownedPurchasesReq.priceType = IapClient.PriceType.IN_APP_SUBSCRIPTION
        Iap.getIapClient(weakMainActivity?.get()).obtainOwnedPurchases(ownedPurchasesReq)
            .addOnSuccessListener {
                Log.e(TAG, "Did update result: $it")
                // A null response or null list produces no callback.
                it?.inAppPurchaseDataList?.let { list ->
                    Log.e(TAG, "inAppPurchaseDataList.size = ${list.size}")

                    if (list.size == 0) {
                       listener?.onSubscriptionNotPurchased()

                    } else {
                        // The listener is called once per entry: two entries, one valid and one
                        // not, give onSubscriptionPurchased and then onSubscriptionNotPurchased.
                        // Entries that fail JSON parsing are skipped with no callback.
                        for (purchaseData in list) {
                            try {
                                val inAppPurchaseDataBean = InAppPurchaseData(purchaseData)
                                val purchaseState = inAppPurchaseDataBean.purchaseState
                                val isSubVaild = inAppPurchaseDataBean.isSubValid
                                Log.e(TAG, "PURCHASE STATE: $purchaseState")
                                Log.e(TAG, "IS SUB VALID: $isSubVaild")
                                if (isSubVaild) {
                                    listener?.onSubscriptionPurchased()
                                } else {
                                    listener?.onSubscriptionNotPurchased()
                                }
                            } catch (exen: JSONException) { }
                        }
                    }
                }
            }.addOnFailureListener {
                // Failures are only logged; the listener is not called.
                if (it is IapApiException) {
                    Log.e(TAG, "API Exception: ${it.localizedMessage}")
                } else {
                    Log.e(TAG, "Else: ${it.localizedMessage}")
                }
            }
    }

    /**
     * Reports the result of a completed subscription purchase to the listeners.
     */
    override fun subscriptionPurchaseDidComplete(map: Map<String, Any?>?) {
        Log.e(TAG, "subscriptionPurchaseDidComplete(${map ?: "map is null"})")
        // Any exception in the lookups, such as a value that is not a HashMap, ends the method
        // with no callback.
        try {
            val dataMap1 = map?.get("1motrial")
            val dataMap2 = map?.get("6motrial")
            val dataMap3 = map?.get("12motrial")
            Log.e(TAG, "MAP: $map")
            // The first key, in the order listed, whose map has success true wins. {"6motrial":
            // {"success": true}} skips the null 1motrial and takes the second branch, while
            // {"1motrial": {"success": false}} reaches else.
            when {
                dataMap1 != null && dataMap1.isSuccessDidUpdateSubscriptionsStatus() -> {
                    Log.e(TAG, "subscriptionPurchase() : Success")
                    onPayment?.successPayment()
                    listener?.onSubscriptionPurchased()
                }
                dataMap2 != null && dataMap2.isSuccessDidUpdateSubscriptionsStatus() -> {
                    Log.e(TAG, "subscriptionPurchase() : Success")
                    onPayment?.successPayment()
                    listener?.onSubscriptionPurchased()
                }
                dataMap3 != null && dataMap3.isSuccessDidUpdateSubscriptionsStatus() -> {
                    Log.e(TAG, "subscriptionPurchase() : Success")
                    onPayment?.successPayment()
                    listener?.onSubscriptionPurchased()
                }
                else -> {
                    Log.e(TAG, "subscriptionPurchase() : Failure")
                    listener?.onSubscriptionNotPurchased()
                    onPayment?.failurePayment()
                }
            }
        } catch (e: Exception) { }
    }

    /**
     * Builds {currentInApp: {"success": true}}, the shape subscriptionPurchaseDidComplete reads.
     */
    private fun successPurchase(currentInApp: String) {
        val inner: HashMap<String, Any> = HashMap()
        inner["success"] = true
        val map: HashMap<String, Any> = HashMap()
        map[currentInApp] = inner
        mMockPurchaseManager.handleSubscriptionPurchaseCompletion(map)
    }

    /**
     * Builds {currentInApp: {"success": false, "error_id", "error_message"}}; for a cancel while
     * valueCurrentSubs is "6motrial", the key is "6motrial" and error_id is 1. onPayment hears of
     * the failure before MockPurchaseManager gets the map.
     */
    private fun errorPurchase(errorId: Int, errorMessage: String, currentInApp: String) {
        val inner: HashMap<String, Any> = HashMap()
        inner["success"] = false
        inner["error_id"] = errorId
        inner["error_message"] = errorMessage
        val map: HashMap<String, Any> = HashMap()
        onPayment?.failurePayment()
        map[currentInApp] = inner
        mMockPurchaseManager.handleSubscriptionPurchaseCompletion(map)
    }

    /**
     * The receiver is cast to HashMap, so any other type throws ClassCastException; a missing or
     * null "success" counts as false.
     */
    private fun Any?.isSuccessDidUpdateSubscriptionsStatus(): Boolean {
        return (this as HashMap<*, *>)["success"] as Boolean? == true
    }

    /**
     * Told the subscription status by didUpdateSubscriptions, offerActivityResult and
     * subscriptionPurchaseDidComplete, and the trial flag by checkTrial.
     */
    interface OnSubscriptionListener {
        fun onSubscriptionPurchased()
        fun onSubscriptionNotPurchased()
        fun isTrialActive(isTrialActive: Boolean)
    }
    interface OnPaymentListener {
        fun successPayment()
        fun failurePayment()
    }

    companion object {
        private const val TAG = "AdsHelper"
        /**
         * Ties startResolutionForResult in gotoPay to the matching branch of offerActivityResult,
         * so both sides depend on this one value.
         */
        private const val REQUEST_CODE_SUBSCRIBE = 4002
    }
}
