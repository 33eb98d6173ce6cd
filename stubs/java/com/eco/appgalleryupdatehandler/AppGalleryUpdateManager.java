// Stand-in for the ecosystem SDK's app-store update check integration: only named in the
// integration list given to Framework.init.
package com.eco.appgalleryupdatehandler;

import com.eco.rxbase.Wrapper;

public class AppGalleryUpdateManager extends Wrapper {
}
