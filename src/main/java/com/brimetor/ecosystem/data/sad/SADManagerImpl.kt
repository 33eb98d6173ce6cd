/*
 * Connects the app to SadManager. Construction registers the instance as an ad listener and
 * installs an internal-content handler. After that, full-screen ad events and internal-content
 * requests go out through two settable callbacks. It also turns ad display on or off and stores a
 * trial flag in preferences.
 */
package com.brimetor.ecosystem.data.sad

import android.content.Context
import android.util.Log
import com.eco.preferences.PreferenceStorage
import com.eco.sadmanager.InternalContentProtocol
import com.eco.sadmanager.SadManager
import com.eco.sadmanager.support.SAdManagerStatus
import com.brimetor.ecosystem.data.logEvent

class SADManagerImpl : SADManager() {

    /**
     * Receives the content id each time SadManager asks about internal content; while it is null,
     * the request is only logged.
     */
    var needShowOfferCallback: ((String) -> Unit)? = null

    /**
     * Receives the type string when full-screen content appears and when it disappears.
     */
    var adsCallback: AdsCallback? = null

    /**
     * This runs on every construction, so each new instance adds another listener and sets the
     * internal-content handler again.
     */
    init {
        SadManager.addSAdManagerListener(this)
        setInternalContentCallback()
    }

    fun postEvent(event: String) {
        logEvent(event)
    }

    fun disableAds() {
        SadManager.setAdStatus(SAdManagerStatus.Nothing)
    }

    fun enableAds() {
        SadManager.setAdStatus(SAdManagerStatus.AllElemets)
    }

    fun toggleTrial(isTrial: Boolean, context: Context) {
        Log.e("Test", "onPurchaseComplete")
        // For isTrial = true, this stores the text {"hasTrial": true } under the key "trial".
        val trial = "{\"hasTrial\": ${isTrial} }"
        PreferenceStorage.putString(
            context,
            PreferenceStorage.CROSSPROMO_FS_ENVIRONMENT,
            "trial",
            trial
        )
    }

    override fun fullScreenContentWillAppear(type: String) {
        adsCallback?.offerOpen(type)
    }

    override fun fullScreenContentDidDisappear(type: String) {
        adsCallback?.offerClose(type)
    }

    private fun setInternalContentCallback() {
        SadManager.setInternalContent(object : InternalContentProtocol {
            override fun shouldShowInternalContentWithID(
                contentId: String,
                options: Map<String, Any?>
            ): Boolean {
                Log.d("EE", "SadManager.setInternalContent")
                Log.d("EE", "contentId = $contentId")
                Log.d("EE", "options = $options")
                needShowOfferCallback?.invoke(contentId)
                return false
            }
        })
    }

    fun internalOfferClosed() {
        Log.d("EE", "internalOfferClosed()")
    }

    interface AdsCallback {
        fun offerOpen(type: String)
        fun offerClose(type: String)
    }

}
