// Stand-in for the ecosystem SDK's first analytics back-end integration: only named in the
// integration list given to Framework.init.
package com.eco.amplitude;

import com.eco.rxbase.Wrapper;

public class AmplitudeAdapter extends Wrapper {
}
