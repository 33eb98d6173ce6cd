/*
 * Shows a swipeable set of stories in a ViewPager2 backed by a StoriesDetailViewModel, which is
 * built from the id passed in the fragment arguments. Once the view exists, the pager and adapter
 * are set up with view model callbacks, LiveData observers are attached, and the view model is
 * asked to load the position for that id. The observers feed the list into the adapter, jump the
 * pager to a position, hand back-navigation to the hosting activity and toggle the banner. Page
 * selections flow back to the view model.
 */
package com.example.feature_stories.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.example.feature_stories.databinding.FragmentStoriesDetailBinding
import com.example.feature_stories.entity.StoriesUi
import com.example.feature_stories.stories.navigator.StoriesNavigator
import com.example.shared_utils.hideBanner
import com.example.shared_utils.show
import com.example.shared_utils.showBanner

class StoriesDetailFragment : Fragment() {

    private var _binding: FragmentStoriesDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * The factory is built lazily on first access, and the id is null when the argument is absent.
     */
    private val viewModel: StoriesDetailViewModel by viewModels {
        StoriesDetailDependencyFactory().provideStoriesDetailViewModelFactory(
            requireActivity().applicationContext, arguments?.getString("KEY_STORIES_DETAIL_ID")
        )
    }

    private var adapter: StoriesDetailAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentStoriesDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before subscribeObservers, because the list observer submits to the
        // adapter that initView creates.
        initView()
        subscribeObservers()
        viewModel.loadPosition(arguments?.getString("KEY_STORIES_DETAIL_ID"))
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, not just the first one.
        viewModel.onViewStarted()
    }

    private fun initView() {
        adapter = StoriesDetailAdapter(
            viewModel::onItemLikeClicked,
            viewModel::onItemCrossClicked,
            viewModel::onItemStoryPreviousClicked,
            viewModel::onItemStoryNextClicked,
            viewModel::onItemCenterClicked,
            viewModel::onStoryPreviewLoadingStarted,
            viewModel::onStoryPreviewLoadingFinished
        )
        binding.viewpager.adapter = adapter
        binding.viewpager.registerOnPageChangeCallback(onPageChangedCallback)

        binding.viewpager.clearAnimation()
        binding.viewpager.animation = null
    }

    private fun subscribeObservers() {
        viewModel.listOfStories.observe(viewLifecycleOwner, object : Observer<List<StoriesUi>> {
            override fun onChanged(t: List<StoriesUi>) {
                // The safe call skips the update while no adapter has been created.
                adapter?.submitList(t)
            }
        })
        viewModel.showStoriesByPosition.observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(t: Int) {
                // Passing false jumps straight to the page without a smooth scroll.
                binding.viewpager.setCurrentItem(t, false)
                binding.viewpager.show()
            }
        })
        viewModel.goToBack.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(value: Boolean?) {
                (requireActivity() as? StoriesNavigator)?.goToBackFromStories()
            }
        })
        viewModel.isProductPurchased.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(value: Boolean?) {
                // A null value leaves the banner untouched.
                if (value == true) {
                    binding.containerForBanner.hideBanner()
                } else if (value == false) {
                    binding.containerForBanner.showBanner(resources)
                }
            }
        })
    }

    private val onPageChangedCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Reports the pager's currentItem rather than the callback's position argument.
            viewModel.onPageSelected(binding.viewpager.currentItem)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback must be unregistered before the binding is nulled, because the binding
        // getter throws afterwards.
        binding.viewpager.unregisterOnPageChangeCallback(onPageChangedCallback)
        _binding = null
    }
}
