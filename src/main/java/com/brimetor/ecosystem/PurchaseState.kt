/*
 * Closed set of purchase outcomes, where only Error carries data: the exception raised.
 */
package com.brimetor.ecosystem

sealed class PurchaseState {
    object Success : PurchaseState()
    object NoInternet : PurchaseState()
    object NoAccount : PurchaseState()
    data class Error(val exception: Exception) : PurchaseState()
}
