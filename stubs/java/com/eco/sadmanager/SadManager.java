// Stand-in for the ecosystem ads SDK's manager: keeps the listeners, the internal-content
// protocol and the ad status. showInternalContent, showContent and closeContent are the entry
// points the SDK would drive when it shows content; a harness or test calls them.
package com.eco.sadmanager;

import com.eco.sadmanager.support.SAdManagerStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SadManager {
    private static final List<SAdManagerListener> listeners = new ArrayList<>();
    private static InternalContentProtocol internalContent;
    private static SAdManagerStatus adStatus = SAdManagerStatus.AllElemets;

    public static void addSAdManagerListener(SAdManagerListener listener) {
        listeners.add(listener);
    }

    public static void setInternalContent(InternalContentProtocol protocol) {
        internalContent = protocol;
    }

    public static void setAdStatus(SAdManagerStatus status) {
        adStatus = status;
    }

    public static SAdManagerStatus getAdStatus() {
        return adStatus;
    }

    // Entry point: the SDK shows the app's own (internal) content at a placement: it hands the id
    // to the internal-content protocol. Nothing is shown while the status is Nothing.
    public static void showInternalContent(String contentId) {
        if (adStatus != SAdManagerStatus.Nothing && internalContent != null) {
            internalContent.shouldShowInternalContentWithID(contentId, new HashMap<>());
        }
    }

    // Entry point: the SDK shows its own full-screen content and tells the listeners. Nothing is
    // shown while the status is Nothing.
    public static void showContent(String contentId) {
        if (adStatus == SAdManagerStatus.Nothing) {
            return;
        }
        for (SAdManagerListener listener : new ArrayList<>(listeners)) {
            listener.fullScreenContentWillAppear(contentId);
        }
    }

    // Entry point: the full-screen content was closed.
    public static void closeContent(String contentId) {
        for (SAdManagerListener listener : new ArrayList<>(listeners)) {
            listener.fullScreenContentDidDisappear(contentId);
        }
    }
}
