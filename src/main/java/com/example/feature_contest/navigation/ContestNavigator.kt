package com.example.feature_contest.navigation

interface ContestNavigator {
    fun goToBack()

    fun goToBackFromContest()

    /**
     * selectedProjectPosition is the index of the selected project in the presenter's list.
     */
    fun goToListOfApps(selectedProjectPosition: Int, userName: String)

    fun goToSendSuccessDialog()

    fun goToChoiceModel()
}
