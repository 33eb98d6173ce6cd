/*
 * Decides when the rate-us prompt appears and what a rating leads to. Creating the presenter
 * increments the stored session count. checkRateUs then shows the prompt from the second session
 * on, when a project exists, unless the stored flag says it was already shown. The last rating
 * from the bar is kept in memory and read when rate now is tapped.
 */
package com.example.feature_rate_us.presentation

import android.content.Context
import com.example.feature_rate_us.R
import com.example.feature_rate_us.data.RateUsRepository
import com.example.feature_rate_us.navigation.RateUsNavigator
import com.example.feature_rate_us.utils.PlayStoreLink
import com.example.shared_data.project.data.ProjectRepository
import com.brimetor.ecosystem.data.logEvent

internal class RateUsPresenter(
    var navigator: RateUsNavigator,
    private val rateUsRepository: RateUsRepository,
    private val projectRepository: ProjectRepository,
) {
    /**
     * Defaults to 5, so an untouched bar counts as a top rating.
     */
    private var rateUsStarNumber = 5
    var view: RateUsView? = null

    init {
        increaseSessionNumber()
    }

    private fun increaseSessionNumber() {
        // A read-modify-write on the stored count: a stored 1 becomes 2, which satisfies
        // firstCondition.
        rateUsRepository.sessionNumber = rateUsRepository.sessionNumber + 1
    }

    fun checkRateUs() {
        if (checkIsRateUsAlreadyShowing()) return

        val isFirstConditionSuccess = firstCondition()
        if (isFirstConditionSuccess) {
            // The flag is stored before the prompt opens, so later checks return early even if the
            // dialog is dismissed.
            rateUsRepository.setRateUsShowing()
            navigator.showRateUs()
            logEvent("show_rate_us")
        }
    }

    private fun checkIsRateUsAlreadyShowing(): Boolean {
        return rateUsRepository.isRateUsAlreadyShowing
    }

    // true from the second session on, once at least one project exists
    private fun firstCondition(): Boolean {
        return rateUsRepository.sessionNumber >= 2 && projectRepository.getListOfProjects().isNotEmpty()
    }

    fun onClickMaybeLater() {
        navigator.hideRateUs()
    }

    fun onClickRateNow(context: Context) {
        navigator.hideRateUs()
        logEvent("Tap_stars", "number", rateUsStarNumber)
        // 4 or 5 stars open the store page. A rating of 3.0 becomes 3 and takes the toast branch
        // instead.
        if (rateUsStarNumber >= 4)
            PlayStoreLink().rateApp(context, context.packageName)
        else
            view?.showToast(context.resources.getString(R.string.rate_us_low_rate))
    }

    fun onRatingBarChanged(starNumber: Float) {
        // toInt truncates toward zero, so 4.9 would become 4.
        rateUsStarNumber = starNumber.toInt()
    }
}
