/*
 * A bottom sheet lists the apps that handle mail and sends the selected project's file to the app
 * the user taps. The presenter is created in onViewCreated, attached with this fragment as the
 * view and the activity as navigator, and detached in onDestroyView. A row tap goes from the
 * adapter to presenter.onItemAppClicked, which calls back openAppByPackageName. When the launched
 * chooser returns, the presenter is told the project was sent.
 */
package com.example.feature_contest.presentation.apps

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts

import com.example.feature_contest.databinding.FragmentListOfAppsBinding
import com.example.feature_contest.di.ContestDependencyFactory
import com.example.feature_contest.domain.AppEntity
import com.example.feature_contest.navigation.ContestNavigator
import com.example.shared_utils.BounceEdgeEffectXFactory
import com.example.shared_utils.hide
import com.example.shared_utils.show
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class ListOfAppsFragment : BottomSheetDialogFragment(), ListOfAppsView {

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws on
     * the !!.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentListOfAppsBinding? = null

    private var adapter: ListOfAppsAdapter? = null

    private var presenter: ListOfAppsPresenter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentListOfAppsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        // initView runs before the presenter exists, but the adapter callback reads presenter only
        // at tap time, so the order is harmless.
        presenter = ContestDependencyFactory()
            .provideListOfAppsPresenter(requireActivity().applicationContext)
        // The host activity must implement ContestNavigator, or this cast throws
        // ClassCastException.
        presenter?.onViewAttached(
            view = this,
            navigator = requireActivity() as ContestNavigator,
            packageManager = requireActivity().packageManager
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached before the binding is cleared, so it can no longer call view
        // methods that would reach a null binding.
        presenter?.onViewDetached()
        _binding = null
    }

    private fun initView() {
        // The arguments are read on each tap. A missing position key gives 0 from getInt, and a
        // missing name gives null.
        adapter = ListOfAppsAdapter { position ->
            presenter?.onItemAppClicked(
                context = requireContext(),
                position = position,
                selectedProjectPosition = arguments?.getInt("KEY_SELECTED_PROJECT_POSITION"),
                name = arguments?.getString("KEY_USER_NAME")
            )
        }
        binding.apps.adapter = adapter
        binding.apps.edgeEffectFactory = BounceEdgeEffectXFactory()
    }

    override fun openAppByPackageName(packageName: String, userName: String, uri: Uri) {
        Intent(Intent.ACTION_SEND).apply {
            setPackage(packageName)
            // Lets the receiving app read the content URI passed as EXTRA_STREAM.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "message/rfc822"
            putExtra(Intent.EXTRA_EMAIL, arrayOf("submissions@contest.example"))
            putExtra(Intent.EXTRA_SUBJECT, "AppGallery")
            putExtra(Intent.EXTRA_TEXT, userName)
            putExtra(Intent.EXTRA_STREAM, uri)
            // The result code is ignored, so any return from the chooser triggers the launcher's
            // callback.
            resultLauncher.launch(Intent.createChooser(this, ""))
        }
    }

    override fun setListOfApps(listOfApps: List<AppEntity>) {
        adapter?.content = listOfApps
    }

    override fun showEmptyApp() {
        binding.emptyListOfApps.show()
    }

    override fun hideEmptyApps() {
        binding.emptyListOfApps.hide()
    }

    /**
     * It is registered in a property initializer, during construction, because
     * registerForActivityResult must be called before the fragment is created.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            presenter?.onProjectSuccessfullySent()
        }

}
