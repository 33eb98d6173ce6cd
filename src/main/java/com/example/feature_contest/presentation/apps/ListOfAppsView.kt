/*
 * The presenter uses this contract to fill the app list, toggle the empty state and open a chosen
 * app with a file URI.
 */
package com.example.feature_contest.presentation.apps

import android.net.Uri

import com.example.feature_contest.domain.AppEntity

interface ListOfAppsView {

    fun openAppByPackageName(packageName: String, userName: String, uri: Uri)

    fun setListOfApps(listOfApps: List<AppEntity>)

    fun showEmptyApp()

    fun hideEmptyApps()

}
