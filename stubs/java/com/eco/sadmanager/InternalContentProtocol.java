// Stand-in for the ecosystem ads SDK's internal-content hook: the app may take over a piece of
// content (an in-app offer) by answering true.
package com.eco.sadmanager;

import java.util.Map;

public interface InternalContentProtocol {
    boolean shouldShowInternalContentWithID(String contentId, Map<String, Object> options);
}
