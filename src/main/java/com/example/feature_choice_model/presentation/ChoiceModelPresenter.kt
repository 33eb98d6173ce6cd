/*
 * Drives the model-selection screen. onViewAttached loads the models and passes them to the view,
 * and onViewStarted logs screen analytics and shows or hides ads by purchase status. A model click
 * logs analytics, then either builds a project or records "locked_model" as the offer place and
 * opens the offer screen. Building a project loads the model image, draws a preview, saves the
 * project, and opens the editor once the save callback runs. View and navigator are held only
 * between attach and detach, and calls through them are null-safe.
 */
package com.example.feature_choice_model.presentation

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.res.ResourcesCompat
import com.example.feature_choice_model.R
import com.example.feature_choice_model.data.ContentRepository
import com.example.feature_choice_model.domain.ModelUi
import com.example.feature_choice_model.navigation.ChoiceModelNavigator
import com.example.feature_choice_model.utils.loadBitmap
import com.example.shared_data.project.data.ProjectRepository
import com.example.shared_domain.entity.ProjectUi
import com.example.shared_utils.FileGenerator
import com.brimetor.ecosystem.data.EcosystemRepository
import com.brimetor.ecosystem.data.logEvent
import java.util.UUID

class ChoiceModelPresenter(
    private val ecosystemRepository: EcosystemRepository,
    private val contentRepository: ContentRepository,
    private val projectRepository: ProjectRepository,
) {
    private var view: ChoiceModelView? = null
    private var navigator: ChoiceModelNavigator? = null
    /**
     * Click positions index straight into this list, so it must be filled by onViewAttached before
     * any click arrives.
     */
    private var listOfModels: List<ModelUi> = listOf()
    /**
     * The view is stored before loading so loadListOfModels can hand the list to it.
     */
    fun onViewAttached(view: ChoiceModelView, navigator: ChoiceModelNavigator, assetManager: AssetManager) {
        this.view = view
        this.navigator = navigator
        loadListOfModels(assetManager)
    }

    fun onViewDetached() {
        this.view = null
        this.navigator = null
    }


    fun onViewStarted() {
        // Sets the default offer place, which onPremiumClicked and locked-model clicks later
        // overwrite before navigating.
        ecosystemRepository.setOfferPlace("offer_in_flow")

        logEvent("go_to_screen")
        logEvent("Go_to_the_screen", "name", "select_model")

        val productPurchased = ecosystemRepository.isProductPurchased()
        if (productPurchased) {
            view?.hideAds()
        } else if (!productPurchased) {
            view?.showAds()
        }
    }
    /**
     * Loads synchronously on the attaching thread and caches the list for later clicks.
     */
    private fun loadListOfModels(assetManager: AssetManager) {
        listOfModels = contentRepository.getListOfModels(assetManager)
        view?.setListOfModels(listOfModels)
    }



    fun onPremiumClicked() {
        ecosystemRepository.setOfferPlace("premium")
        navigator?.goToOffer()
    }

    fun onBackClicked() = navigator?.goToBackFromChoiceModel()

    /**
     * Shares its flow with onChooseModelClicked: log, then check availability against the purchase
     * state read at click time.
     */
    fun onItemModelClicked(position: Int, name: String, context: Context) {
        handleAnalytics(position)
        if (isModelAvailable(position)) createNewProject(position, name, context)
        else {
            ecosystemRepository.setOfferPlace("locked_model")
            navigator?.goToOffer()
        }
    }

    fun onChooseModelClicked(currentPosition: Int, name: String, context: Context) {
        handleAnalytics(currentPosition)
        if (isModelAvailable(currentPosition)) createNewProject(currentPosition, name, context)
        else {
            ecosystemRepository.setOfferPlace("locked_model")
            navigator?.goToOffer()
        }
    }

    private fun createNewProject(modelPosition: Int, name: String, context: Context) {
        // The bitmap arrives in a later callback, and the view may have detached by then, in which
        // case navigation is skipped.
        listOfModels[modelPosition].model.loadBitmap(context) { bitmap ->
            val path = getPreviewPath(bitmap, modelPosition, context)
            val project = ProjectUi(
                name = name,
                previewPath = path,
                id = UUID.randomUUID().toString(),
                modelPosition = modelPosition,
                modelPath = listOfModels[modelPosition].model
            )
            // Navigation waits for the save callback, so the editor receives the id of a saved
            // project.
            projectRepository.saveProject(project) {
                navigator?.goToEditProjectFromChoiceModel(id = project.id)
            }
        }
    }

    private fun getPreviewPath(
        modelBitmap: Bitmap,
        modelPosition: Int,
        context: Context
    ): String {

        // Only position 1 gets a background image; every other position yields null and a plain
        // white backdrop.
        val scaleBitmap = when (modelPosition) {
            //Wedding woman
            1 -> (ResourcesCompat.getDrawable(
                context.resources,
                R.mipmap.wedding_background,
                null
            ) as BitmapDrawable).bitmap
            else -> null
        }

        // This matches the 1024×2048 size requested from Glide, so the model drawn at the origin
        // lines up with the backdrop.
        val previewBitmap = Bitmap.createBitmap(1024, 2048, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(previewBitmap)
        if (scaleBitmap == null)
            canvas.drawColor(Color.WHITE)
        else {
            // Passing false scales without bilinear filtering.
            val scaleBitmapNew = Bitmap.createScaledBitmap(scaleBitmap, 1024, 2048, false)
            canvas.drawBitmap(scaleBitmapNew, 0f, 0f, null)
        }

        // The model is drawn last so it sits on top of the backdrop.
        canvas.drawBitmap(modelBitmap, 0f, 0f, null)

        val fileGenerator = FileGenerator()
        val path = fileGenerator.getFilePathFromBitmap(previewBitmap, context)
        // The bitmap is freed once the file is written; only the returned path is kept.
        previewBitmap.recycle()

        return path
    }

    private fun handleAnalytics(currentPosition: Int) {
        // Positions 0 to 4 map to model keys, and any other position logs nothing.
        when (currentPosition) {
            0 -> logEvent("chooseGender", "key", "woman")
            1 -> logEvent("chooseGender", "key", "wedding_woman")
            2 -> logEvent("chooseGender", "key", "podium_woman")
            3 -> logEvent("chooseGender", "key", "man")
            4 -> logEvent("chooseGender", "key", "kid")
        }
    }

    // Models at positions 1 and 4 are locked until the product is purchased
    private fun isModelAvailable(modelPosition: Int) =
        if (ecosystemRepository.isProductPurchased()) true
        else modelPosition != 1 && modelPosition != 4
}
