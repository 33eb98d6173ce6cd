/*
 * Shows the tutorial as a full-screen dialog with a transparent window and acts as the passive
 * view for TutorialPresenter. The binding lives from onCreateView to onDestroyView. The presenter
 * is built in onViewCreated, attached with the fragment's lifecycleScope, and detached just before
 * the binding is cleared. A tap anywhere on the root goes to the presenter, which answers by
 * calling closeCurrentScreen.
 */
package com.example.feature_edit_project.feature_tutorial.presentation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.example.feature_edit_project.R
import com.example.feature_edit_project.databinding.FragmentEditProjectTutorialBinding
import com.example.feature_edit_project.feature_main.presentation.MainFragment
import com.example.feature_edit_project.feature_tutorial.di.TutorialDependencyFactory
import com.example.shared_utils.invisible
import com.example.shared_utils.show

class TutorialFragment : DialogFragment(), TutorialView {
    /**
     * Throws while _binding is null, which is before onCreateView or after onDestroyView.
     */
    private val binding
        get() = _binding!!
    private var _binding: FragmentEditProjectTutorialBinding? = null

    private var presenter: TutorialPresenter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentEditProjectTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.setOnClickListener {
            presenter?.onTutorialClicked()
        }
        // A fresh presenter is created each time the view is created, so nothing carries over when
        // the view is rebuilt.
        presenter = TutorialDependencyFactory().provideTutorialPresenter(requireActivity().applicationContext)
        presenter?.onViewAttached(this, lifecycleScope)

    }

    override fun onStart() {
        super.onStart()

        // Make the dialog take the full screen
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        // The transparent background leaves only the layout's own drawing visible, and setLayout
        // stretches the window to the display's pixel size.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(width, height)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching first means any later presenter callback finds a null view instead of touching
        // the cleared binding.
        presenter?.onViewDetached()
        _binding = null
    }

    override fun showAds() {
        binding.premiumViewTutorial.show()
    }

    override fun hideAds() {
        binding.premiumViewTutorial.invisible()
    }

    override fun showAnimation() {
        val anim = AnimationUtils.loadAnimation(requireActivity().applicationContext, R.anim.paint_circle_animation)
        binding.animation.show()
        binding.animation.startAnimation(anim)
    }


    override fun closeCurrentScreen() {
        // Both casts assume this dialog sits in a NavHostFragment whose parent is MainFragment,
        // and any other host makes them throw.
        val navHost = parentFragment as NavHostFragment
        (navHost.parentFragment as MainFragment).closeTutorial()
    }
}
