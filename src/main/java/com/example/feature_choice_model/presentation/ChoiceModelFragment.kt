/*
 * Screen for picking a model from a swipeable pager with a dot indicator, acting as the view for
 * ChoiceModelPresenter. The screen wires button and page clicks to the presenter. Once the views
 * exist, it builds the presenter and hands it this view, the host activity as navigator, and the
 * asset manager. The ChoiceModelView callbacks replace the pager's list and show or hide the
 * premium button and the banner.
 */
package com.example.feature_choice_model.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.example.feature_choice_model.R
import com.example.feature_choice_model.databinding.FragmentChoiceModelBinding
import com.example.feature_choice_model.di.ChoiceModelDependencyFactory
import com.example.feature_choice_model.domain.ModelUi
import com.example.feature_choice_model.navigation.ChoiceModelNavigator
import com.example.shared_utils.hide
import com.example.shared_utils.hideBanner
import com.example.shared_utils.show
import com.example.shared_utils.showBanner

internal class ChoiceModelFragment : Fragment(), ChoiceModelView {
    private var _binding: FragmentChoiceModelBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: ChoiceModelAdapter
    private var presenter: ChoiceModelPresenter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentChoiceModelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before the presenter exists, so its listeners use safe calls and do
        // nothing while presenter is null.
        initView()
        presenter = ChoiceModelDependencyFactory().provideChoiceModelPresenter(
            context = requireActivity().applicationContext
        )?.also {
            it.onViewAttached(
                view = this,
                navigator = requireActivity() as ChoiceModelNavigator,
                assetManager = requireActivity().assets
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start; on first show this comes after onViewAttached has been called from
        // onViewCreated.
        presenter?.onViewStarted()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the presenter, then drops the binding so the destroyed view hierarchy is no
        // longer held.
        presenter?.onViewDetached()
        _binding = null
    }

    private fun initView() {
        binding.toolbarChoiceModel.premium.setOnClickListener {
            presenter?.onPremiumClicked()
        }

        binding.toolbarChoiceModel.back.setOnClickListener {
            presenter?.onBackClicked()
        }

        binding.chooseModel.setOnClickListener {
            val defaultName = resources.getString(R.string.model_hint)
            presenter?.onChooseModelClicked(
                currentPosition = binding.viewPager.currentItem,
                name = defaultName,
                context = requireContext()
            )
        }

        adapter = ChoiceModelAdapter(
            context = requireActivity().applicationContext,
            onItemClicked = {
                val defaultName = resources.getString(R.string.model_hint)
                presenter?.onItemModelClicked(
                    position = it,
                    name = defaultName,
                    context = requireContext()
                )
            }
        )

        binding.viewPager.adapter = adapter
        // Binds the dot indicator to the pager so it follows the current page.
        binding.dotsIndicator.setViewPager(binding.viewPager)
    }

    override fun showAds() {
        binding.toolbarChoiceModel.premium.show()
        binding.containerForBanner.showBanner(resources)
    }

    override fun hideAds() {
        binding.toolbarChoiceModel.premium.hide()
        binding.containerForBanner.hideBanner()
    }

    override fun setListOfModels(listOfModels: List<ModelUi>) {
        adapter.listOfModels = listOfModels
    }
}
