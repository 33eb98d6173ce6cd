// Stand-in for the ecosystem SDK's framework entry point: keeps the app config JSON and the
// integration list handed to init, so the other stand-ins can read the config.
package com.eco.framework;

import com.eco.rxbase.Wrapper;

import org.json.JSONException;
import org.json.JSONObject;

public class Framework {
    private static JSONObject config;
    private static Class<? extends Wrapper>[] integrations;

    // Called from a static initialiser: only parses and keeps, no Android calls.
    public static void init(String appJson, Class<? extends Wrapper>[] integrationClasses) {
        try {
            config = new JSONObject(appJson);
        } catch (JSONException e) {
            throw new IllegalArgumentException("app config is not valid JSON", e);
        }
        integrations = integrationClasses;
    }

    // A string value of the kept config, or "" when init was not called or the key is absent.
    public static String getConfigString(String key) {
        return config == null ? "" : config.optString(key, "");
    }
}
