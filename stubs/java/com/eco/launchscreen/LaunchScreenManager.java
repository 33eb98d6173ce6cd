// Stand-in for the ecosystem SDK's launch-screen manager: keeps the custom layout it is given.
package com.eco.launchscreen;

import com.eco.launchscreen.ui.CustomLayout;

public class LaunchScreenManager {
    private static CustomLayout customLayout;

    public static void setCustomFragment(CustomLayout layout) {
        customLayout = layout;
    }
}
