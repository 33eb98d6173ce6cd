// Stand-in for the store billing SDK's purchase data: parses purchaseState and subIsvalid
// from the purchase data JSON.
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseData {
    private final int purchaseState;
    private final boolean subValid;

    public InAppPurchaseData(String json) throws JSONException {
        JSONObject data = new JSONObject(json);
        purchaseState = data.optInt("purchaseState", -1);
        subValid = data.optBoolean("subIsvalid", false);
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isSubValid() {
        return subValid;
    }
}
