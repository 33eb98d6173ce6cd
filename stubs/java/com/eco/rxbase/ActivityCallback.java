// Stand-in for the ecosystem SDK's activity lifecycle tracker: registered by the Application;
// this stand-in has nothing to track, so every callback is empty.
package com.eco.rxbase;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityCallback implements Application.ActivityLifecycleCallbacks {
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}
