/*
 * Hosts the contest screen: inflates its binding and wires clicks, name edits and a three-column
 * project grid to ContestPresenter. It renders whatever the presenter pushes back through
 * ContestView. The presenter is built and attached in onViewCreated and detached in onDestroyView,
 * so it only reaches the view while the binding exists. The host activity serves as navigator.
 */
package com.example.feature_contest.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.example.feature_contest.databinding.FragmentContestBinding
import com.example.feature_contest.di.ContestDependencyFactory
import com.example.feature_contest.navigation.ContestNavigator
import com.example.shared_domain.entity.ProjectPreviewUi
import com.example.shared_utils.BounceEdgeEffectFactory
import com.example.shared_utils.afterTextChanged
import com.example.shared_utils.hide
import com.example.shared_utils.show

class ContestFragment : Fragment(), ContestView {

    private var _binding: FragmentContestBinding? = null
    /**
     * Non-null only from onCreateView to onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private var presenter: ContestPresenter? = null

    private var adapter: ContestAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentContestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the presenter attaches, because onViewAttached immediately pushes the
        // project list into the adapter created here; with the adapter still null that list would
        // be dropped.
        initView()

        presenter = ContestDependencyFactory().providePresenter(
            requireActivity().applicationContext
        )

        // The hosting activity must implement ContestNavigator, or this cast throws
        // ClassCastException.
        presenter?.onViewAttached(
            requireActivity() as ContestNavigator,
            this@ContestFragment,
            requireActivity().applicationContext
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detached before the binding is cleared so the presenter stops calling into a view whose
        // layout is gone.
        presenter?.onViewDetached()

        _binding = null
    }

    private fun initView() {
        binding.cross.setOnClickListener {
            presenter?.onCrossClicked()
        }

        binding.actionView.setOnClickListener {
            presenter?.onActionButtonClicked(requireContext())
        }

        binding.nameInputField.afterTextChanged { changedUserName ->
            presenter?.onUserNameChanged(changedUserName)
        }

        adapter = ContestAdapter { position ->
            presenter?.onItemProjectClicked(position)
        }

        with(binding.projects) {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = this@ContestFragment.adapter
            edgeEffectFactory = BounceEdgeEffectFactory()
        }
    }

    override fun setListOfProjects(listOfProjects: MutableList<ProjectPreviewUi>) {
        // Hands the adapter the presenter's own list instance; the setter redraws the grid.
        adapter?.content = listOfProjects
    }

    override fun setTextToActionButton(text: String) {
        binding.actionButton.text = text
    }

    override fun showToast(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    override fun showEmptyLayout() {
        binding.emptyProjects.show()
    }

    override fun hideEmptyLayout() {
        binding.emptyProjects.hide()
    }
}
