// Stand-in for the push SDK's 3.x entry point: keeps the log levels and the settings made on the
// Builder, including the NotificationOpenedHandler. openNotification is the entry point the push
// service would use when the user opens a notification; a harness or test calls it.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public enum LOG_LEVEL { NONE, VERBOSE }

    public enum OSInFocusDisplayOption { Notification }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    private static LOG_LEVEL logCatLevel;
    private static LOG_LEVEL visualLevel;
    private static Builder initializedBuilder;

    public static void setLogLevel(LOG_LEVEL logCat, LOG_LEVEL visual) {
        logCatLevel = logCat;
        visualLevel = visual;
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    // Entry point: the user opened a notification; calls the handler kept by init().
    public static void openNotification(OSNotificationOpenResult result) {
        if (initializedBuilder != null && initializedBuilder.openedHandler != null) {
            initializedBuilder.openedHandler.notificationOpened(result);
        }
    }

    public static class Builder {
        private final Context context;
        private OSInFocusDisplayOption displayOption;
        private NotificationOpenedHandler openedHandler;
        private boolean unsubscribeWhenDisabled;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            displayOption = option;
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            openedHandler = handler;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            unsubscribeWhenDisabled = unsubscribe;
            return this;
        }

        public void init() {
            initializedBuilder = this;
        }
    }
}
