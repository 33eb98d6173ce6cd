package com.example.feature_contest.navigation

interface ContestNavigator {
    fun goToBack()

    fun goToBackFromContest()

    /**
     * value is the index of the selected project in the presenter's list.
     */
    fun goToListOfApps(value: Int, userName: String)

    fun goToSendSuccessDialog()

    fun goToChoiceModel()
}
