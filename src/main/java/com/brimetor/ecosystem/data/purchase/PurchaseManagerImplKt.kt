/*
 * Holds two file-private constants: a request code and a log tag.
 */
package com.brimetor.ecosystem.data.purchase

private const val REQUEST_CODE : Int = 4002

private const val TAG : String = "AdsHelper"
