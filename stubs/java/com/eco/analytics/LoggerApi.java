// Stand-in for the ecosystem SDK's event logger: writes each event, with its parameters sorted
// by key, to android.util.Log under the tag "Analytics" (readable through ShadowLog in tests).
package com.eco.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class LoggerApi {
    public static final String TAG = "Analytics";

    public void logEvent(String event) {
        Log.i(TAG, event);
    }

    public void logEvent(String event, Map<String, Object> parameters) {
        Log.i(TAG, event + " " + new TreeMap<>(parameters));
    }
}
