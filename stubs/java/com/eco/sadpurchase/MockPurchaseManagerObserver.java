// Stand-in for the ecosystem SDK's purchase bridge observer: the purchase events the app
// implements. The stand-in MockPurchaseManager never calls them.
package com.eco.sadpurchase;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

public interface MockPurchaseManagerObserver {
    void shouldPurchaseInApp(Map<String, Object> product);

    void shouldPurchaseInApp(Map<String, Object> product, Activity activity);

    void inAppPurchaseDidComplete(Map<String, Object> purchase);

    void didUpdateInApps();

    void didFailToUpdateInAppsAndSubscriptionsWithError(Map<String, Object> error);

    void shouldRestorePurchases();

    void restoreDidFailWithError(Map<String, Object> error);

    void inAppRestoreDidComplete(Map<String, Object> restore);

    void shouldPurchaseSubscription(Map<String, Object> map);

    void shouldPurchaseSubscription(Map<String, Object> map, Activity activity);

    void subscriptionPurchaseDidComplete(Map<String, Object> map);

    void didUpdateSubscriptions();

    void subscriptionRestoreDidComplete(Map<String, Object> restore);

    void onOfferActivityResult(int requestCode, int resultCode, Intent data);
}
