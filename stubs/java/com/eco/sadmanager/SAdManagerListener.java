// Stand-in for the ecosystem ads SDK's listener interface: the ad events the app implements.
package com.eco.sadmanager;

import android.view.View;

import java.util.List;
import java.util.Map;

public interface SAdManagerListener {
    void rewardedVideoWillAppear();

    void rewardedVideoDidDisappear(boolean rewarded);

    void rewardedVideoIsReadyToShow();

    void rewardedVideoIsFailedToShow(RuntimeException error);

    void standardBannerIsReadyToShow(View view, Map<String, Object> options);

    void standardBannerCloseButtonClicked();

    void contentIsReady(List<Map<String, Map<String, Object>>> contents);

    void nativeContentIsReadyToShow(List<String> contentIds);

    void nativeContentWillAppear(String contentId);

    void nativeContentNeedClose(String contentId);

    void nativeContentDidDisappear(String contentId);

    void nativeCloseButtonClicked(String contentId);

    void contentViewIsFailedToShow(String contentId, RuntimeException error);

    void fullScreenContentWillAppear(String contentId);

    void fullScreenContentDidDisappear(String contentId);
}
