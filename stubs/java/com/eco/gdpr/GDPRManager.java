// Stand-in for the ecosystem SDK's consent manager: builds the privacy-policy and terms URLs
// from the "main_privacy_domain" of the config given to Framework.init ("" when there is none).
package com.eco.gdpr;

import com.eco.framework.Framework;
import com.eco.rxbase.Wrapper;

public class GDPRManager extends Wrapper {
    public String getPrivacyUrl() {
        return urlFor("privacy_policy");
    }

    public String getTosUrl() {
        return urlFor("terms_of_use");
    }

    private static String urlFor(String path) {
        String domain = Framework.getConfigString("main_privacy_domain");
        if (domain.isEmpty()) {
            return "";
        }
        return domain.endsWith("/") ? domain + path : domain + "/" + path;
    }
}
