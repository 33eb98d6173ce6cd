/*
 * Provides an open, stateless base listener for SadManager events: rewarded video, banners, native
 * content and full-screen content. Each callback has an empty body, so a subclass overrides only
 * what it handles, as SADManagerImpl does with the two full-screen callbacks.
 */
package com.brimetor.ecosystem.data.sad

import android.view.View
import com.eco.sadmanager.SAdManagerListener

open class SADManager : SAdManagerListener {
    override fun rewardedVideoWillAppear() {

    }

    override fun rewardedVideoDidDisappear(rewarded: Boolean) {

    }

    override fun rewardedVideoIsReadyToShow() {

    }

    override fun rewardedVideoIsFailedToShow(error: RuntimeException) {

    }

    override fun standardBannerIsReadyToShow(view: View, options: Map<String, Any>) {

    }

    override fun standardBannerCloseButtonClicked() {

    }

    /**
     * The content list may be null, so any override must handle that.
     */
    override fun contentIsReady(contents: MutableList<MutableMap<String, MutableMap<String, Any>>>?) {

    }

    override fun nativeContentIsReadyToShow(contentIds: MutableList<String>) {

    }

    override fun nativeContentWillAppear(contentId: String) {

    }

    override fun nativeContentNeedClose(contentId: String) {

    }

    override fun nativeContentDidDisappear(contentId: String) {

    }

    override fun nativeCloseButtonClicked(contentId: String) {

    }

    /**
     * The error arrives as an exception object and is not thrown.
     */
    override fun contentViewIsFailedToShow(contentId: String, error: RuntimeException) {

    }

    override fun fullScreenContentWillAppear(type: String) {

    }

    override fun fullScreenContentDidDisappear(type: String) {

    }
}
