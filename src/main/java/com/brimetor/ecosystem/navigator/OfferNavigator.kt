/*
 * Lists the navigation and progress actions the host activity implements; OfferFragment casts its
 * activity to this type.
 */
package com.brimetor.ecosystem.navigator

interface OfferNavigator {
    fun closeOfferDialogFragment()
    fun closeOffer()
    fun closeStartOffer()
    fun goToNoInternetDialog()
    fun goToNoAccountDialog()
    fun showProgress()
    fun hideProgress()
}
