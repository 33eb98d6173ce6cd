// Stand-in for the ecosystem SDK's shared preference store: writes a string into the
// SharedPreferences file named by the store.
package com.eco.preferences;

import android.content.Context;

public class PreferenceStorage {
    public static final String CROSSPROMO_FS_ENVIRONMENT = "crosspromo_fs_environment";

    public static void putString(Context context, String store, String key, String value) {
        context.getSharedPreferences(store, Context.MODE_PRIVATE)
                .edit()
                .putString(key, value)
                .apply();
    }
}
