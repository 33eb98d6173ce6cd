/*
 * Exposes privacy and terms URLs, read on each access from a wrapped com.eco.gdpr.GDPRManager.
 */
package com.brimetor.ecosystem.data.gdpr

class GDPRManager {

    private var gdprManager = com.eco.gdpr.GDPRManager()

    val privacyUrl: String get() = gdprManager.privacyUrl

    val tosUrl: String get() = gdprManager.tosUrl
}
