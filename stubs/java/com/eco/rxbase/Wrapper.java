// Stand-in for the ecosystem SDK's integration base type: the integrations passed to
// Framework.init extend it.
package com.eco.rxbase;

public abstract class Wrapper {
}
