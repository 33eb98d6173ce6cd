/*
 * Holds the event names, parameter keys and parameter values used for analytics, and sends events
 * through the Analytic logger with zero to three key-value parameters. Each logEvent overload with
 * parameters packs its pairs into a new map and passes it to the logger in one call.
 */
package com.brimetor.ecosystem.data

import com.eco.analytics.Analytic

const val PRICE_SUCCESS = "price_success"
const val KEY_PURCHASE_TYPE = "bundle"
const val EVENT_CALLING_PURCHASE = "IAP.buy"
const val EVENT_ERROR_PURCHASE = "IAP.buy.error"
const val EVENT_SUCCESS_PURCHASE = "IAP.buy.success"
const val EVENT_CANCEL_PURCHASE = "IAP.buy.cancel"
const val EVENT_CREATE_PROJECT = "my_works.add"
const val EVENT_SUBMIT_PROJECT = "submit"
const val EVENT_CHOOSE_PROJECT_FOR_CONTEST = "choose.works"
const val EVENT_ON_CLICK_CONTEST = "competition.banner"
const val EVENT_INITIALIZATION = "InitBalance"
const val KEY_NAME = "name"
const val KEY_SOURCE = "source"
const val SOURCE_OFFER = "offer"
const val PRICE_KEY = "time"
const val KEY_KEY = "key"
const val KEY_COUNT = "count"
const val START_OFFER = "start_offer"
const val EVENT_NUMBER_RATE_US_STARS = "Tap_stars"
const val EVENT_SHOW_RATE_US = "show_rate_us"
/**
 * Same value as START_OFFER, so both constants name the same source.
 */
const val SOURCE_START_OFFER = "start_offer"
const val EVENT_CLOSE_ADS = "ads_close"
const val EVENT_SHOW_ADS = "ads_show"
const val EVENT_REMOVE_BY_CLICK_CROSS_ADS = "ads.remove.cross"
const val EVENT_GO_TO_SCREEN_BY_NAME = "Go_to_the_screen"
const val EVENT_CLICK_BRUSH_BY_NAME = "click_brush"
const val EVENT_CLICK_ON_FREE_CLOTHE = "choose_Type_Clothes"
const val EVENT_CLICK_ON_LOCKED_CLOTHE = "click_locked_\u0441lothes"
const val EVENT_REMOVE_ALL_CLOTHE = "remove_all"
const val KEY_OPEN_STORIES = "open.stories"
/**
 * Same string as OFFER_SHOW below, as EVENT_CLOSE_OFFER is with OFFER_CLOSE, so either constant of
 * a pair logs the same event.
 */
const val EVENT_SHOW_OFFER = "offerShow"
const val EVENT_CLOSE_OFFER = "offerClose"
const val KEY_OFFER_PLACE = "offer_place"
const val EVENT_CHOSE_MANNEQUIN = "chooseGender"
const val KEY_PLACE = "place"
const val EVENT_CLICK_ON_EDIT_PROJECT = "click_edit_project"
const val EVENT_CLICK_ON_DELETE_PROJECT = "delete_project"
const val EVENT_CLICK_ON_SHARE_PROJECT = "click_share"
const val EVENT_CLICK_ON_SAVE_PROJECT = "click_save"
const val EVENT_CLICK_ON_BACK_IMAGE_STACK = "click_back"
const val EVENT_CLICK_ON_FORWARD_IMAGE_STACK = "click_forward"
const val EVENT_SESSION_START = "session_start"
const val EVENT_SESSION_END = "session_end"
const val EVENT_START_FROM_PUSH = "push_start_session"

/**
 * Alert event with its type key and values: logEvent(ALERT_SHOW, ALERT_TYPE, NO_INTERNET) sends
 * alert_show with {type: no_internet}.
 */
const val ALERT_SHOW = "alert_show"
const val ALERT_TYPE = "type"
const val NO_INTERNET = "no_internet"
const val NO_ACCOUNT = "no_account"

const val KEY_NUMBER = "number"

const val OFFER_SHOW = "offerShow"
const val OFFER_CLOSE = "offerClose"

/**
 * These underscore spellings differ from the dotted EVENT_*_PURCHASE names above, so the two sets
 * are logged as separate events.
 */
const val IAP_BUY_SUCCESS = "IAP_buy_success"
const val IAP_BUY_ERROR = "IAP_buy_error"
const val IAP_BUY = "IAP_buy"
const val IAP_BUY_CANCEL = "IAP_buy_cancel"

/**
 * Offer place values. "palette" and "settings" are also the values of SCREEN_PALETTE and
 * SCREEN_SETTINGS, so the string alone does not tell a place from a screen.
 */
const val OFFER_PLACE_FLOW = "offer_in_flow"
const val OFFER_PLACE_CONTEST = "contest"
const val OFFER_PLACE_CLOTHES = "clothes"
const val OFFER_PLACE_SETTINGS = "settings"
const val OFFER_PLACE_PREMIUM = "premium"
const val OFFER_PLACE_TOOLS = "tools"
const val OFFER_PLACE_PALETTE = "palette"
const val OFFER_PLACE_PROJECTS_LIMIT = "projects_limit"
const val OFFER_PLACE_START = "start"
const val OFFER_PLACE_LOCKED_MODEL = "locked_model"
const val OFFER_PLACE_CROSS = "cross"

const val MODEL_MAN = "man"
const val MODEL_KID = "kid"
const val MODEL_WOMAN = "woman"
const val MODEL_PODIUM = "podium_woman"
const val MODEL_WEDDING = "wedding_woman"

const val SCREEN_PROJECTS = "projects"
const val SCREEN_SELECT_MODEL = "select_model"
const val SCREEN_PALETTE = "palette"
const val SCREEN_RESULT = "result"
const val SCREEN_SETTINGS = "settings"
const val SCREEN_WORKING = "working.screen"

fun logEvent(event:String) {
    Analytic.getLoggerApi().logEvent(event)
}

fun logEvent(event:String, key: String, value: Any) {
    // A new map is built for each call, and its keys carry no order.
    val parameters = HashMap<String, Any>()
    parameters[key] = value
    Analytic.getLoggerApi().logEvent(event, parameters)
}

fun logEvent(event:String, key1: String, value1: Any, key2: String, value2 : Any) {
    val parameters = HashMap<String, Any>()
    parameters[key1] = value1
    // If key2 equals key1, value2 overwrites value1 and only one pair is sent.
    parameters[key2] = value2
    Analytic.getLoggerApi().logEvent(event, parameters)
}

fun logEvent(event:String, key1: String, value1: Any, key2: String, value2 : Any, key3: String, value3: Any) {
    val parameters = HashMap<String, Any>()
    parameters[key1] = value1
    parameters[key2] = value2
    // The same overwrite rule holds here: a repeated key keeps the last value given.
    parameters[key3] = value3
    Analytic.getLoggerApi().logEvent(event, parameters)
}
