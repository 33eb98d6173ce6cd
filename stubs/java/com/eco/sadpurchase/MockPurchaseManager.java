// Stand-in for the ecosystem SDK's purchase bridge: a singleton that keeps the observers, the
// subscription list and the last purchase result it is handed. It never calls the observers
// itself, so it can never switch the app's paid state.
package com.eco.sadpurchase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MockPurchaseManager {
    private static MockPurchaseManager instance;

    private final List<MockPurchaseManagerObserver> observers = new ArrayList<>();
    private List<? extends Map<String, Object>> subscriptions = new ArrayList<>();
    private Map<String, Object> lastSubscriptionResult;

    public static synchronized MockPurchaseManager getInstance() {
        if (instance == null) {
            instance = new MockPurchaseManager();
        }
        return instance;
    }

    public void addObserver(MockPurchaseManagerObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void setSubscriptions(List<? extends Map<String, Object>> products) {
        subscriptions = products;
    }

    public void handleSubscriptionPurchaseCompletion(Map<String, Object> result) {
        lastSubscriptionResult = result;
    }
}
