// Stand-in for the store billing SDK's entry point: hands out the local store client.
package com.huawei.hms.iap;

import android.app.Activity;

public class Iap {
    public static IapClient getIapClient(Activity activity) {
        return new LocalStoreClient();
    }
}
