// Stand-in for the push SDK's "notification opened" result handed to the opened handler.
package com.onesignal;

public class OSNotificationOpenResult {
}
