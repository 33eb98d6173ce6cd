/*
 * Shared constants for the ecosystem module: a request code, analytics event names, the
 * subscription key and subscription product identifiers.
 */
package com.brimetor.ecosystem.utils

const val REQUEST_CODE = 4002

const val EVENT_GO_TO_SCREEN = "go_to_screen"
const val EVENT_PREMIUM = "PREMIUM_internal_offer"
const val EVENT_CONTEST = "CONTEST"

const val KEY_SUBSCRIPTION = "subs"

const val MONTH_1_SUBSCRIPTION_WITH_TRIAL = "1motrial"
const val MONTH_6_SUBSCRIPTION_WITH_TRIAL = "6motrial"
const val MONTH_12_SUBSCRIPTION_WITHOUT_TRIAL = "12motrial"

const val EVENT_PRESENT_STANDARD_BANNER = "present_standard_banner"

const val EVENT_ADS_CROSS = "ads.cross"
