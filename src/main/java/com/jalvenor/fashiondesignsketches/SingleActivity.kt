/*
 * Hosts the app's screens in one activity and turns the feature modules' navigator callbacks into
 * calls on a single NavController. onCreate sets the layout, takes the controller from the
 * NavHostFragment, then links the ecosystem repository to the purchase manager and an offer
 * callback, and logs a push-start event when the launch intent carries the push marker. Screens
 * open through navigate, with an optional Bundle of string keys, and close by popping either the
 * top entry or a named destination inclusively. The controller must be set before any navigator
 * method runs, and onCreate sets it first.
 */
package com.jalvenor.fashiondesignsketches

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.example.feature_choice_model.navigation.ChoiceModelNavigator
import com.example.feature_contest.navigation.ContestNavigator
import com.example.feature_edit_project.navigation.EditProjectNavigator
import com.example.feature_projects.navigation.ProjectsNavigator
import com.example.feature_rate_us.di.RateUsDependencyFactory
import com.example.feature_rate_us.navigation.RateUsNavigator
import com.example.feature_save_project.navigation.SaveProjectNavigator
import com.example.feature_settings.navigation.SettingsNavigator
import com.example.feature_splash.navigation.SplashNavigator
import com.example.feature_stories.data.di.TutorialDependencyFactory
import com.example.feature_stories.stories.navigator.StoriesNavigator
import com.example.feature_stories.utils.delay
import com.brimetor.ecosystem.data.EcosystemRepository
import com.brimetor.ecosystem.data.logEvent
import com.brimetor.ecosystem.di.EcosystemDependencyFactory
import com.brimetor.ecosystem.navigator.OfferNavigator

/**
 * Intent extra key and the value that marks a launch from a push notification; only an exact match
 * with VALUE_PUSH logs the push session event.
 */
const val KEY_PUSH = "one_signal"
const val VALUE_PUSH = "1"
class SingleActivity : AppCompatActivity(), OfferNavigator, SplashNavigator, ProjectsNavigator, ChoiceModelNavigator, EditProjectNavigator, SaveProjectNavigator, RateUsNavigator, ContestNavigator, SettingsNavigator, StoriesNavigator {

    /**
     * Assigned in initNavigation; a navigator method called before that throws, because the
     * lateinit property is still uninitialised.
     */
    private lateinit var navController: NavController
    /**
     * Nullable so that offer, purchase and activity-result calls are skipped through safe calls
     * until initEcosystem assigns it.
     */
    private var ecosystemRepository: EcosystemRepository? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single)
        // Navigation is set up before the ecosystem because the offer callback registered there
        // navigates through navController.
        initNavigation()

        initEcosystem()
        launchApplicationFromPushNotification()
    }

    private fun initEcosystem() {
        ecosystemRepository = EcosystemDependencyFactory.provideEcosystemRepository(applicationContext)
        // The purchase manager gets this activity, and onActivityResult later passes each result's
        // request code and data back to the same repository.
        ecosystemRepository?.initPurchaseManager(this)
        ecosystemRepository?.setOfferAppearCallback(::handleOfferAppearCallback)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ecosystemRepository?.offerActivityResult(requestCode, data)
    }

    /**
     * Maps a placement string from the repository to a destination; any placement not listed does
     * nothing. Two placements open offerFragment, and the other rebuilds startOfferFragment.
     */
    private fun handleOfferAppearCallback(placement: String) {
        when (placement) {
            "1875" -> goToFragmentById(R.id.offerFragment)
            "1876" -> {
                try {
                    // The inclusive pop removes an existing start offer entry and everything above
                    // it, so the fresh one is not stacked on an old copy.
                    findNavController(R.id.nav_host_fragment).popBackStack(R.id.startOfferFragment, true)
                    findNavController(R.id.nav_host_fragment).navigate(R.id.startOfferFragment)
                } catch (e: Exception) {
                    print("CRUSH FIND NAV CONTROLLER")
                    e.printStackTrace()
                    // If the lookup or navigation throws, the same pop and navigate run once more
                    // through lifecycleScope.delay with 1_000.
                    lifecycleScope.delay(1_000, null) {
                        findNavController(R.id.nav_host_fragment).popBackStack(R.id.startOfferFragment, true)
                        findNavController(R.id.nav_host_fragment).navigate(R.id.startOfferFragment)
                    }
                }
            }
            "2489" -> goToFragmentById(R.id.offerFragment)
        }
    }

    private fun initNavigation() {
        // The cast requires nav_host_fragment in activity_single to be a NavHostFragment; any
        // other fragment there makes onCreate fail with ClassCastException.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
    }

    private fun launchApplicationFromPushNotification() {
        try {
            // A missing extra gives null and no event, and any value other than VALUE_PUSH is
            // ignored as well.
            val keyValue: String? = intent.getStringExtra(KEY_PUSH)

            if (keyValue != null) {
                if (keyValue == VALUE_PUSH) logEvent("push_start_session")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // Logged on every destroy, before super.onDestroy, so configuration changes such as
        // rotation also log a session end.
        logEvent("session_end")
        super.onDestroy()
    }

    override fun closeStartOffer() {
        removeFragmentFromBackStack(R.id.startOfferFragment)
        // When projects opened the offer it lies beneath already and is not pushed again.
        if (navController.currentDestination?.id != R.id.projectsFragment) goToFragmentById(R.id.projectsFragment)
        val factory = TutorialDependencyFactory()
        val repository = factory.provideStoriesTutorialRepository(applicationContext)
        // The flag is written right after the tutorial is pushed, so the tutorial opens on the
        // first run only; the repository hears of the close last, tagged start_offer.
        if (!repository.isTutorialHasAlreadyShown()) {
            goToFragmentById(R.id.storiesTutorialFragment)
            repository.setTutorialHasAlreadyShown()
        }
        ecosystemRepository?.internalOfferClosed("start_offer")
    }

    override fun closeOffer() {
        // The close is reported with the offer tag before popping, and the pop removes whatever
        // entry is on top.
        ecosystemRepository?.internalOfferClosed("offer")
        closeCurrentFragment()
    }

    override fun goToNoInternetDialog() = goToFragmentById(R.id.noInternetDialogFragment)


    override fun goToNoAccountDialog() = goToFragmentById(R.id.noAccountDialogFragment)


    override fun closeOfferDialogFragment() = closeCurrentFragment()

    /**
     * Progress is its own destination, and hideProgress pops it inclusively, so it also removes
     * anything opened above the progress dialog.
     */
    override fun showProgress() = goToFragmentById(R.id.offersProgressDialogFragment)

    override fun hideProgress() = removeFragmentFromBackStack(R.id.offersProgressDialogFragment)

    override fun goToProjectsScreen() {
        // Splash is popped before projects is pushed, so back from projects does not return to
        // splash; on first run the tutorial is then stacked above projects.
        removeFragmentFromBackStack(R.id.splashFragment)
        goToFragmentById(R.id.projectsFragment)

        val factory = TutorialDependencyFactory()
        val repository = factory.provideStoriesTutorialRepository(applicationContext)
        if (!repository.isTutorialHasAlreadyShown()) {
            goToFragmentById(R.id.storiesTutorialFragment)
            repository.setTutorialHasAlreadyShown()
        }
    }

    override fun goToStartOffer() = goToFragmentById(R.id.startOfferFragment)

    override fun goToContestOffer() = goToFragmentById(R.id.offerFragment)

    override fun goToStandardOffer() = goToFragmentById(R.id.offerFragment)

    override fun goToChooseScreen() = goToFragmentById(R.id.choiceModelFragment)

    override fun goToEditProjectFromProjects(id: String) {
        // The value passed under KEY_PROJECT_POSITION is the id string, and the same key carries
        // the id to editProjectFragment and saveProjectFragment throughout this class.
        val bundle = bundleOf("KEY_PROJECT_POSITION" to id)
        goToFragmentById(R.id.editProjectFragment, bundle)
    }

    override fun goToSettings() = goToFragmentById(R.id.settingsFragment)

    override fun goToBackFromSettings() = removeFragmentFromBackStack(R.id.settingsFragment)

    override fun goToRateUs() = goToFragmentById(R.id.rateUsFragment)

    override fun goToOffer() = goToFragmentById(R.id.offerFragment)

    override fun goToBackFromChoiceModel() {
        closeCurrentFragment()
        // The pop happens first, then the rate-us presenter runs its check if the factory returns
        // one; a null presenter skips the check.
        RateUsDependencyFactory.providePresenter(this)?.checkRateUs()

    }

    override fun goToEditProjectFromChoiceModel(id: String) {
        // The choice screen is popped before edit opens, so back from edit returns to what lay
        // beneath choice rather than to choice.
        closeCurrentFragment()
        val bundle = bundleOf("KEY_PROJECT_POSITION" to id)
        goToFragmentById(R.id.editProjectFragment, bundle)
    }

    override fun goToSaveProject(id: String) {
        // Edit is replaced by save in the same way, so leaving save does not reopen edit.
        closeCurrentFragment()
        val bundle = bundleOf("KEY_PROJECT_POSITION" to id)
        goToFragmentById(R.id.saveProjectFragment, bundle)
    }

    override fun goToBackFromEditProject() {
        closeCurrentFragment()
        RateUsDependencyFactory.providePresenter(this)?.checkRateUs()

    }

    override fun goToBackFromSaveProject() {
        closeCurrentFragment()
        RateUsDependencyFactory.providePresenter(this)?.checkRateUs()

    }

    override fun goToProjects() {
        closeCurrentFragment()
        RateUsDependencyFactory.providePresenter(this)?.checkRateUs()

    }

    override fun goToContest() = goToFragmentById(R.id.contestFragment)

    override fun showRateUs() = goToFragmentById(R.id.rateUsFragment)

    override fun hideRateUs() = closeCurrentFragment()

    override fun goToChoiceModel() = goToFragmentById(R.id.choiceModelFragment)

    override fun goToBackFromContest() = closeCurrentFragment()

    override fun goToListOfApps(selectedProjectPosition: Int, userName: String) {
        // The position travels as an Int and the user name as a String under separate keys.
        val bundle = bundleOf(
                "KEY_SELECTED_PROJECT_POSITION" to selectedProjectPosition,
                "KEY_USER_NAME" to userName
        )
        goToFragmentById(R.id.listOfAppsFragment, bundle)
    }

    override fun goToBack() = closeCurrentFragment()

    override fun goToSendSuccessDialog() = goToFragmentById(R.id.projectSentDialogFragment)

    // Stories List
    override fun goToStoriesDetailById(id: String) {
        val bundle = bundleOf("KEY_STORIES_DETAIL_ID" to id)
        goToFragmentById(R.id.storiesDetailFragment, bundle)
    }

    override fun goToBackFromStories() = closeCurrentFragment()

    /**
     * Inclusive pop removes fragmentId and every entry above it; if that id is not on the back
     * stack, popBackStack returns false and nothing changes.
     */
    private fun removeFragmentFromBackStack(fragmentId: Int) {
        navController.popBackStack(fragmentId, true)
    }

    /**
     * Each call pushes a new entry, so navigating twice to the same id can stack two copies of
     * that destination.
     */
    private fun goToFragmentById(fragmentId: Int) = navController.navigate(fragmentId)
    private fun goToFragmentById(fragmentId: Int, bundle: Bundle) = navController.navigate(fragmentId, bundle)

    private fun closeCurrentFragment() {
        // Pops only the top entry; when nothing can be popped it returns false and the stack is
        // left as it was.
        navController.popBackStack()
    }
}
