/*
 * Hosts the save-project screen. It inflates the layout, builds the name and exit dialogs, creates
 * a presenter through the dependency factory and forwards each click to it. It also implements
 * SaveProjectView so the presenter can fill in the name, load the preview and show or hide the
 * dialogs. The presenter is attached in onViewCreated, after the listeners and dialogs exist, and
 * detached in onDestroyView before the binding is cleared.
 */
package com.example.feature_save_project.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.example.feature_save_project.R
import com.example.feature_save_project.databinding.FragmentSaveProjectBinding
import com.example.feature_save_project.di.SaveProjectDependencyFactory
import com.example.feature_save_project.navigation.SaveProjectNavigator
import com.example.shared_utils.hide
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.lang.Exception

class SaveProjectFragment : Fragment(), SaveProjectView {

    private var _binding: FragmentSaveProjectBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private var projectNameDialog: AlertDialog? = null
    /**
     * Name field inside projectNameDialog; the presenter fills it on attach and reads it when OK
     * is pressed.
     */
    private var projectName: EditText? = null
    private var exitDialog: AlertDialog? = null

    /**
     * Null until onViewCreated, so the click listeners use safe calls.
     */
    private var presenter: SaveProjectPresenter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSaveProjectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initDialog()

        // A missing argument becomes an empty id, which goes straight to the repository lookup.
        val projectId = arguments?.getString("KEY_PROJECT_POSITION") ?: ""
        val presenter = SaveProjectDependencyFactory().providePresenter(requireActivity().applicationContext)
        this.presenter = presenter

        // Attaching loads the project and calls setProjectName and setProjectPreview at once, so
        // initDialog must run first, or the name field is still null and the name is silently
        // dropped.
        presenter.onViewAttached(
            view = this,
            navigator = requireActivity() as SaveProjectNavigator,
            projectId = projectId
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the offer place and screen events are recorded again each time
        // the fragment becomes visible.
        presenter?.onViewStarted()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detach before clearing the binding so the presenter stops calling into this view, and
        // cancel the preview load so its callback does not read the cleared binding.
        presenter?.onViewDetached()
        Picasso.get().cancelRequest(binding.look)
        // Dismisses both dialogs so they do not outlive the view they were built for.
        projectNameDialog?.dismiss()
        exitDialog?.dismiss()
        _binding = null
    }

    private fun initView() = with(binding) {
        save.setOnClickListener {
            presenter?.onSaveClicked()
        }

        cancel.setOnClickListener {
            presenter?.onCancelClicked()
        }

        share.setOnClickListener {
            presenter?.onShareClicked(requireContext())
        }

        includeContest.root.setOnClickListener {
            presenter?.onContestParticipateClicked()
        }
    }

    private fun initDialog() {
        // Built once per view and only shown or hidden by the presenter; the soft input mode keeps
        // the keyboard up while the name dialog is open.
        projectNameDialog = AlertDialog.Builder(requireContext(), R.style.ThemeOverlay_AppCompat_Dialog_Alert).create()
        projectNameDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        // Inflated without a parent because the dialog supplies its own container.
        val dialogView = layoutInflater.inflate(R.layout.dialog_project_name, null)
        projectNameDialog?.setView(dialogView)

        projectName = dialogView.findViewById(R.id.name)
        // Select-all lets typing replace the current name the presenter placed here.
        projectName?.setSelectAllOnFocus(true)
        projectName?.requestFocus()

        dialogView.findViewById<Button>(R.id.ok).setOnClickListener {
            // Passes the raw Editable; the presenter swaps an empty one for the default hint
            // string.
            presenter?.onDialogOkClicked(projectName?.text, resources)
        }

        dialogView.findViewById<Button>(R.id.cancel).setOnClickListener {
            presenter?.onDialogCancelClicked()
        }

        exitDialog = AlertDialog.Builder(requireContext(), R.style.ThemeOverlay_AppCompat_Dialog_Alert).create()

        val exitDialogView = layoutInflater.inflate(R.layout.dialog_exit, null)
        exitDialog?.setView(exitDialogView)

        exitDialogView.findViewById<Button>(R.id.ok).setOnClickListener {
            presenter?.onDialogExitOkClicked()
        }

        exitDialogView.findViewById<Button>(R.id.cancel).setOnClickListener {
            presenter?.onDialogExitCancelClicked()
        }
    }

    /**
     * Yields null when the name field has not been built, as the Unit? return type allows.
     */
    override fun setProjectName(name: String): Unit? = projectName?.setText(name)

    override fun setProjectPreview(path: String) {
        // The progress bar is hidden on both success and error, so the spinner stops whatever the
        // load outcome.
        Picasso.get().load(path).into(binding.look, object : Callback {
            override fun onSuccess() {
                binding.progressBar.hide()
            }

            override fun onError(e: Exception?) {
                binding.progressBar.hide()
            }
        })
    }

    override fun showProjectNameDialog(): Unit? = projectNameDialog?.show()

    override fun hideProjectNameDialog(): Unit? = projectNameDialog?.dismiss()

    override fun showExitDialog(): Unit? = exitDialog?.show()

    override fun hideExitDialog(): Unit? = exitDialog?.dismiss()

    override fun shareProject(uri: Uri, name: String) {
        val intent = Intent(Intent.ACTION_SEND)
        // The read grant lets the receiving app open the FileProvider content URI; name becomes
        // the chooser title.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, uri)

        startActivity(Intent.createChooser(intent, name))
    }
}
