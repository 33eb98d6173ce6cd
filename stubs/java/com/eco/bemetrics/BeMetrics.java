// Stand-in for the ecosystem SDK's second analytics back-end integration: only named in the
// integration list given to Framework.init.
package com.eco.bemetrics;

import com.eco.rxbase.Wrapper;

public class BeMetrics extends Wrapper {
}
