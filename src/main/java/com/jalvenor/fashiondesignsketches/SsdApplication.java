/*
 * Sets up the application process at startup: when the class is first initialized, a JSON settings
 * string and a list of integration classes go to Framework.init. Later, attachBaseContext installs
 * MultiDex and onCreate registers lifecycle and component callbacks, so the static setup always
 * runs before either override.
 */
package com.jalvenor.fashiondesignsketches;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.eco.amplitude.AmplitudeAdapter;
import com.eco.appgalleryupdatehandler.AppGalleryUpdateManager;
import com.eco.bemetrics.BeMetrics;
import com.eco.framework.Framework;
import com.eco.gdpr.GDPRManager;
import com.eco.rxbase.ActivityCallback;
import com.eco.rxbase.Wrapper;

public class SsdApplication extends App {
    /**
     * JSON text handed to Framework.init as the app's startup configuration.
     */
    static String appJson = "{\"orientation\":\"portrait\",\"inner_id\":\"android.577892.appgallery\",\"build_name\":\"1.1.1\",\"platform\":\"android\",\"gdpr_support\":\"default\",\"auth_gdpr\":false,\"company_id\":46,\"public_api_key\":\"YOUR_PUBLIC_API_KEY\",\"main_privacy_domain\":\"https://privacy.company.example/api/v3/privacy/\",\"reserve_privacy_domain\":\"https://privacy.company.example/api/v3/privacy/\",\"build_tech_version\":53,\"main_analytics_domain\":\"https://analytics.company.example/receiver/api/v2/events\",\"reserve_analytics_domain\":\"https://analytics.company.example/receiver/api/v2/events\",\"versions\":{\"rxbase\":\"2.6.1\",\"sadmanager\":\"5.4.11\",\"acsconfig\":\"1.2.7\",\"adfactory\":\"2.4.4\",\"crosspromovideo\":\"2.1.6\",\"crosspromofs\":\"3.3.5\",\"crosspromonative\":\"2.3.0\",\"crosspromohtml\":\"1.0.0\",\"standardbannerbase\":\"2.2.6\",\"crosspromobanner\":\"2.1.5\",\"launchscreen\":\"6.0.8\",\"internalfs\":\"1.2.1\",\"analytic-base\":\"3.4.2\",\"amplitude\":\"1.2.2\",\"bemetrics-nogoogleproduct\":\"3.5.1\",\"framework-full\":\"5.7.15\",\"appgalleryupdatehandler\":\"0.0.4\",\"gdpr\":\"3.3.2\",\"sadpurchase-appgallery\":\"3.3.1\"},\"AmplitudeID\":\"YOUR_AMPLITUDE_ID\",\"InnerID\":\"android.577892.appgallery\",\"project_type\":\"native\"}";
    /**
     * Kept in a static field once the static block assigns it; it holds the four Wrapper
     * subclasses listed there.
     */
    static Class<? extends Wrapper>[] integrationClass;
    static {
        // Runs during class initialization, which happens before any instance exists.
        Framework.init(appJson, integrationClass = new Class[]{
                AmplitudeAdapter.class,
                BeMetrics.class,
                AppGalleryUpdateManager.class,
                GDPRManager.class
        });
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Registered after super.onCreate so the base class finishes its own setup first.
        registerActivityLifecycleCallbacks(new ActivityCallback());
        registerComponentCallbacks(new com.eco.rxbase.ComponentCallback());
    }


    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Called after super.attachBaseContext, because MultiDex needs the base context to be
        // attached first.
        MultiDex.install(this);
    }


}
