// Stand-in for the ecosystem SDK's component callbacks: registered by the Application;
// nothing to react to here, so both callbacks are empty.
package com.eco.rxbase;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

public class ComponentCallback implements ComponentCallbacks {
    @Override public void onConfigurationChanged(Configuration newConfig) { }
    @Override public void onLowMemory() { }
}
