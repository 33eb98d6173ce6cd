// Stand-in for the store billing SDK's checkout screen: shows nothing and at once finishes with
// RESULT_CANCELED and the return code ORDER_STATE_CANCEL (the user cancelled).
package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.iap.entity.OrderStatusCode;

public class CheckoutActivity extends Activity {
    public static final String EXTRA_RETURN_CODE = "returnCode";
    public static final String EXTRA_PURCHASE_DATA = "inAppPurchaseData";
    public static final String EXTRA_ERR_MSG = "errMsg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra(EXTRA_RETURN_CODE, OrderStatusCode.ORDER_STATE_CANCEL);
        setResult(RESULT_CANCELED, result);
        finish();
    }
}
