/*
 * Shows a confirmation dialog whose OK button asks the hosting activity, treated as the contest
 * navigator, to go back.
 */
package com.example.feature_contest.presentation.sent_dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.example.feature_contest.R
import com.example.feature_contest.navigation.ContestNavigator

class ProjectSentDialogFragment : DialogFragment(R.layout.fragment_project_sent) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the dialog is hosted by an activity that does not
        // implement ContestNavigator.
        val navigator = requireActivity() as ContestNavigator

        val okButton: TextView = view.findViewById(R.id.ok)
        okButton.setOnClickListener {
            navigator.goToBack()
        }
    }
}
