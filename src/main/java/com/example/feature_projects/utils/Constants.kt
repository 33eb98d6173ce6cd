/*
 * Distinct integer view-type codes for contest, active and inactive items.
 */
package com.example.feature_projects.utils

internal const val VIEW_TYPE_CONTEST = 2
internal const val ACTIVE_ITEM_VIEW_TYPE = 1
internal const val INACTIVE_ITEM_VIEW_TYPE = 0
