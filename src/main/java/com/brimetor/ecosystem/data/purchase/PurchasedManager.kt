/*
 * Gives a stateless, do-nothing base for purchase events from MockPurchaseManagerObserver and
 * update-check events from CheckUpdateCallBack. Every callback has an empty body, so a subclass
 * overrides only the ones it reacts to and the rest do nothing.
 */
package com.brimetor.ecosystem.data.purchase

import android.app.Activity
import android.content.Intent
import com.eco.sadpurchase.MockPurchaseManagerObserver
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack

/**
 * It is open so that subclasses can extend it, and it keeps no fields.
 */
open class PurchasedManager : MockPurchaseManagerObserver, CheckUpdateCallBack {
    override fun shouldPurchaseInApp(product: Map<String, Any>) {

    }

    override fun shouldPurchaseInApp(product: Map<String, Any>, activity: Activity) {

    }

    override fun inAppPurchaseDidComplete(purchase: Map<String, Any>) {

    }

    override fun didUpdateInApps() {

    }

    override fun didFailToUpdateInAppsAndSubscriptionsWithError(error: Map<String, Any>) {

    }

    override fun shouldRestorePurchases() {

    }

    override fun restoreDidFailWithError(error: Map<String, Any>) {

    }

    override fun inAppRestoreDidComplete(restore: Map<String, Any>) {

    }

    override fun shouldPurchaseSubscription(map: Map<String, Any>) {

    }

    /**
     * Unlike the other purchase overloads, this one takes a nullable map and a nullable activity,
     * as the overridden signature declares.
     */
    override fun shouldPurchaseSubscription(map: Map<String, Any?>?, activity: Activity?) {

    }

    override fun subscriptionPurchaseDidComplete(map: Map<String, Any?>?) {

    }

    override fun didUpdateSubscriptions() {

    }

    override fun subscriptionRestoreDidComplete(restore: Map<String, Any>) {

    }

    /**
     * Receives the request and result codes of an activity result, and data may be null.
     */
    override fun onOfferActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun onUpdateInfo(intent: Intent?) {

    }

    override fun onMarketInstallInfo(intent: Intent?) {

    }

    override fun onMarketStoreError(errorCode: Int) {

    }

    override fun onUpdateStoreError(errorCode: Int) {

    }

}
