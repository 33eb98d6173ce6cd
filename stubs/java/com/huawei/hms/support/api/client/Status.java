// Stand-in for the store SDK's call status: when it has a resolution, startResolutionForResult
// starts the resolving activity (the checkout stand-in) for a result.
package com.huawei.hms.support.api.client;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public class Status {
    private final Class<? extends Activity> resolution;

    public Status(Class<? extends Activity> resolution) {
        this.resolution = resolution;
    }

    public boolean hasResolution() {
        return resolution != null;
    }

    public void startResolutionForResult(Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        activity.startActivityForResult(new Intent(activity, resolution), requestCode);
    }
}
