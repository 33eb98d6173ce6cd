// Stand-in for the ecosystem SDK's launch-screen layout description: a layout resource and the
// id of its progress bar.
package com.eco.launchscreen.ui;

import android.content.Context;

public class CustomLayout {
    private final Context context;
    private final int layoutRes;
    private final int progressBarId;

    public CustomLayout(Context context, int layoutRes, int progressBarId) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.progressBarId = progressBarId;
    }
}
