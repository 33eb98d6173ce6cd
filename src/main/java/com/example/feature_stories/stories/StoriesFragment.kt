/*
 * Shows the stories list in the layout's `stories` view, filling it from the view model's
 * `contentUi` and giving it a bounce edge effect. Item clicks go to the view model. When the view
 * model emits a `Detail` navigation state, the fragment asks the host activity to open that story.
 * The binding exists only between `onCreateView` and `onDestroyView`. Every `onStart` asks the
 * view model to publish its cached list again.
 */
package com.example.feature_stories.stories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.example.feature_stories.databinding.FragmentStoriesBinding
import com.example.feature_stories.di.ListDependencyFactory
import com.example.feature_stories.stories.navigator.StoriesNavigator
import com.example.shared_utils.BounceEdgeEffectXFactory

class StoriesFragment : Fragment() {

    /**
     * The factory receives the application context. `requireActivity()` means this lazy delegate
     * may only be first read once the fragment is attached.
     */
    private val viewModel: StoriesViewModel by viewModels {
        ListDependencyFactory().provideFactory(requireActivity().applicationContext)
    }

    private var _binding: FragmentStoriesBinding? = null
    /**
     * Throws if read before `onCreateView` or after `onDestroyView`, because `_binding` is null
     * outside that window.
     */
    private val binding get() = _binding!!

    private var adapter: StoriesAdapter? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStoriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the detail screen, so the list is refreshed
        // from the shared cache.
        viewModel.onViewStarted()
    }

    private fun initView() {

        adapter = StoriesAdapter { itemId -> viewModel.onStoriesItemClicked(itemId) }

        binding.stories.adapter = adapter
        binding.stories.edgeEffectFactory = BounceEdgeEffectXFactory()
    }

    private fun observeViewModel() {
        viewModel.contentUi.observe(viewLifecycleOwner) { stories ->
            adapter?.submitList(stories)
        }

        viewModel.navigationState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is Detail -> (requireActivity() as StoriesNavigator).goToStoriesDetailById(
                    state.id
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }
}
