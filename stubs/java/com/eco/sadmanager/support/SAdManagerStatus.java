// Stand-in for the ecosystem ads SDK's ad status: no ad content at all, or every kind.
package com.eco.sadmanager.support;

public enum SAdManagerStatus {
    Nothing,
    AllElemets
}
