/*
 * Shows an exit confirmation dialog whose OK and Cancel buttons forward the choice to
 * MainFragment. The binding exists only between onCreateView and onDestroyView. The click handlers
 * find MainFragment through the parent chain, which assumes the dialog is hosted by a
 * NavHostFragment inside MainFragment.
 */
package com.example.feature_edit_project.feature_exit_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.example.feature_edit_project.databinding.DialogExitBinding
import com.example.feature_edit_project.feature_main.presentation.MainFragment

class ExitFragment : DialogFragment() {

    private var _binding: DialogExitBinding? = null
    private val binding: DialogExitBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogExitBinding.inflate(
           inflater,
           container,
           false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both casts throw ClassCastException if the dialog is shown anywhere other than the
        // navigation host inside MainFragment.
        val mainFragment = ((parentFragment as NavHostFragment).parentFragment) as MainFragment

        binding.ok.setOnClickListener {
            mainFragment.onExitDialogOkClicked()
        }

        binding.cancel.setOnClickListener {
            mainFragment.onExitDialogCancelClicked()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, reading binding throws a NullPointerException from its getter, so no
        // callback may touch it once the view is destroyed.
        _binding = null
    }

}
