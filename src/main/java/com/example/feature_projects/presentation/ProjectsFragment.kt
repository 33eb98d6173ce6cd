/*
 * Shows the user's projects in a grid and sends every click, edit, keyboard change and dialog
 * button press to a presenter, which answers through the ProjectsView methods below. The binding
 * exists only between onCreateView and onDestroyView. onViewCreated sets up the list, the toolbars
 * and the delete dialog first, then creates the presenter and attaches it together with the host
 * activity. onStart forwards to the presenter, and onDestroyView drops the binding, dismisses the
 * dialog and detaches the presenter.
 */
package com.example.feature_projects.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.example.feature_projects.R
import com.example.feature_projects.databinding.FragmentProjectsBinding
import com.example.feature_projects.di.ProjectsDependencyFactory
import com.example.feature_projects.navigation.ProjectsNavigator
import com.example.shared_domain.entity.ProjectPreviewUi
import com.example.shared_utils.BounceEdgeEffectFactory
import com.example.shared_utils.hide
import com.example.shared_utils.hideBanner
import com.example.shared_utils.hideWithAnimation
import com.example.shared_utils.show
import com.example.shared_utils.showBanner
import com.example.shared_utils.showWithAnimation
import com.example.shared_utils.touchOutsideOfItems
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

class ProjectsFragment : Fragment(), ProjectsView {

    private var _binding: FragmentProjectsBinding? = null
    /**
     * The !! throws if the binding is read before onCreateView or after onDestroyView, so view
     * callbacks must only run while the view exists.
     */
    private val binding
        get() = _binding!!

    /**
     * Every listener reads this field when it fires, not when it is set up. Events that arrive
     * while it is still null are ignored.
     */
    private var presenter: ProjectsPresenter? = null

    /**
     * Assigned in initRecyclerView, so setListOfProjects or the focus helpers throw if called
     * before onViewCreated.
     */
    private lateinit var adapter: ProjectsAdapter

    private var deleteDialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProjectsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are wired before the presenter exists. This works because each lambda looks up
        // the presenter field only when an event fires.
        initRecyclerView()
        initView()
        initAlertDialog()

        // Throws ClassCastException unless the host activity implements ProjectsNavigator.
        val navigator = requireActivity() as ProjectsNavigator

        // A new factory runs on each view creation, so a recreated view gets the presenter the
        // factory returns at that time.
        presenter = ProjectsDependencyFactory()
            .provideProjectsPresenter(requireActivity().applicationContext)

        presenter?.onViewAttached(this, navigator)
    }

    override fun onStart() {
        super.onStart()

        presenter?.onViewStarted()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared before the presenter is detached. Any view method that touches binding must not
        // be called after this point.
        _binding = null
        deleteDialog?.dismiss()

        presenter?.onViewDetached()
    }

    private fun initRecyclerView() {
        // The positional lambdas are, in order: item click, title edit (position and new text),
        // long click, contest click and options click.
        adapter = ProjectsAdapter(
            { position -> presenter?.onItemClicked(position) },
            { position, title ->
                presenter?.onItemTitleChanged(position, title)
            },
            { position -> presenter?.onItemLongClicked(position) },
            { presenter?.onItemContestClicked() },
            { position -> presenter?.onItemOptionsClicked(position) }
        )

        val gridLayoutManager = GridLayoutManager(
            requireActivity().applicationContext,
            NUMBER_OF_COLUMNS
        )

        binding.projects.apply {
            setHasFixedSize(true)
            layoutManager = gridLayoutManager
            adapter = this@ProjectsFragment.adapter
        }

        // Taps on empty grid space outside any item go to the presenter.
        binding.projects.touchOutsideOfItems {
            presenter?.onOutsideTheItemClicked()
        }

        binding.projects.edgeEffectFactory = BounceEdgeEffectFactory()

        // Tied to viewLifecycleOwner, so the keyboard listener stops when this view is destroyed
        // and is not kept until the activity ends.
        KeyboardVisibilityEvent.setEventListener(
            requireActivity(),
            viewLifecycleOwner,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    presenter?.onKeyboardVisibilityChanged(isOpen)
                }
            }
        )
    }

    private fun initView() {
        binding.toolbar.settings.setOnLongClickListener {
            presenter?.onTitleClicked()
            true
        }

        binding.createProject.setOnClickListener { presenter?.onCreateProjectClicked() }

        binding.toolbar.settings.setOnClickListener { presenter?.onSettingsClicked() }

        binding.toolbar.premium.setOnClickListener { presenter?.onClickPremium() }

        binding.toolbarOptions.cancel.setOnClickListener { presenter?.onCancelClicked() }

        binding.toolbarOptions.delete.setOnClickListener { presenter?.onClickDelete() }

        binding.toolbarOptions.share.setOnClickListener {
            // Passes the application context rather than the activity.
            presenter?.onClickShare(requireActivity().applicationContext)
        }

        binding.toolbar.settings.setOnLongClickListener {
            presenter?.onTitleClicked()
            true
        }
    }

    private fun initAlertDialog() {
        // Built once per view. The ok and cancel buttons come from the dialog_delete layout, and
        // if either id is missing, findViewById gives null and that button gets no listener.
        deleteDialog = AlertDialog.Builder(
            requireContext(),
            R.style.ThemeOverlay_AppCompat_Dialog_Alert
        ).create()

        val view = LayoutInflater
            .from(requireContext())
            .inflate(R.layout.dialog_delete, null, false)

        deleteDialog?.setView(view)

        with(view) {
            findViewById<Button>(R.id.ok)?.apply {
                setOnClickListener { presenter?.onClickDialogOk() }
            }
            findViewById<Button>(R.id.cancel)?.apply {
                setOnClickListener { presenter?.onClickDialogCancel() }
            }
        }
    }

    override fun setListOfProjects(projects: List<ProjectPreviewUi>) {
        adapter.content = projects
    }

    override fun clearFocusEditText() {
        adapter.clearFocus()
    }

    override fun removeTextChangeListener() {
        adapter.removeTextChangeListener()
    }

    override fun showToolbarOptions() {
        binding.toolbarOptions.root.showWithAnimation()
        // Uses INVISIBLE, so the normal toolbar keeps its layout space while the options toolbar
        // is shown.
        binding.toolbar.root.hideWithAnimation(View.INVISIBLE)
    }

    override fun hideToolbarOptions() {
        binding.toolbarOptions.root.hideWithAnimation()
        binding.toolbar.root.showWithAnimation()
    }

    override fun showAds() {
        binding.containerForBanner.showBanner(resources)
        binding.toolbar.premium.show()
    }

    override fun hideAds() {
        binding.containerForBanner.hideBanner()
        binding.toolbar.premium.hide()
    }

    /**
     * Returns null when the dialog has not been built yet.
     */
    override fun showDeleteDialog(): Unit? = deleteDialog?.show()

    override fun hideDeleteDialog(): Unit? = deleteDialog?.dismiss()

    /**
     * Builds a send intent that carries the image URI as EXTRA_STREAM. The read-permission flag
     * lets the receiving app open a content URI, and the chooser is titled with the given name.
     */
    override fun share(uri: Uri, name: String) {
        Intent(Intent.ACTION_SEND).apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
        }.also { intent ->
            startActivity(Intent.createChooser(intent, name))
        }
    }

    override fun showLayoutEmptyContent() {
        binding.emptyContent.root.show()
    }

    override fun hideLayoutEmptyContent() {
        binding.emptyContent.root.hide()
    }

    override fun enableStories() {
        // Full opacity, with blockForStories hidden. disableStories reverses both, dimming to 0.3
        // and showing the block.
        binding.containerForStories.alpha = ENABLE_STORIES
        binding.blockForStories.hide()
    }

    override fun disableStories() {
        binding.containerForStories.alpha = DISABLE_STORIES
        binding.blockForStories.show()
    }

    companion object {
        /**
         * The grid uses two columns, so for example 5 projects fill three rows with the last one
         * half empty.
         */
        private const val NUMBER_OF_COLUMNS = 2

        private const val ENABLE_STORIES = 1F
        private const val DISABLE_STORIES = 0.3F
    }
}
