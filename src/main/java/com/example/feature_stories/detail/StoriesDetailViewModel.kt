/*
 * Runs a story viewer screen with a list of stories, each holding works whose progress runs from 0
 * to 5000. The init block shows a starting story and schedules a periodic tick. Each tick advances
 * the current work and moves to the next story when the last work is finished. Tap handlers, the
 * pause flag and the loading flags all change the shared positions and flags that the tick reads.
 * Viewing and liking are recorded in StoryLocalDataSource first, then sent to a remote repository
 * on the IO dispatcher, where failures are only logged.
 */
package com.example.feature_stories.detail

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.feature_stories.data.StoriesLocalRepository
import com.example.feature_stories.data.StoriesRepository
import com.example.feature_stories.data.di.DataDependencyFactory
import com.example.feature_stories.data.local.StoryLocalDataSource
import com.example.feature_stories.entity.StoriesUi
import com.example.feature_stories.entity.StoriesWorkUi
import com.example.feature_stories.utils.delay
import com.example.shared_utils.SingleLiveEvent
import com.brimetor.ecosystem.data.EcosystemRepository
import com.brimetor.ecosystem.data.logEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StoriesDetailViewModel(
    private val repository: StoriesRepository,
    private val localRepository: StoriesLocalRepository,
    private val ecosystem: EcosystemRepository,
    id: String?,
) : ViewModel() {

    /**
     * Index of the story being played in the list. The tick, navigation, like and view-reporting
     * code all index with it.
     */
    private var currentStoryPosition = 0
    /**
     * Index of the work inside the current story. It is reset to 0 before a new story is shown, so
     * that story's visibleWork starts at 0.
     */
    private var currentWorkPosition = 0
    /**
     * Set only by the preview loading callbacks; while false, every tick returns without changing
     * progress.
     */
    private var isStoryLoaded = false
    /**
     * Set to true while a story is being switched and cleared by startStoryWithDelay after 400 ms;
     * the center tap toggles it and the previous/next taps clear it.
     */
    private var isStoryOnPause = false

    private val _listOfStories = MutableLiveData<List<StoriesUi>>()
    val listOfStories: LiveData<List<StoriesUi>> = _listOfStories

    private val _showStoriesByPosition = SingleLiveEvent<Int>()
    val showStoriesByPosition: LiveData<Int> = _showStoriesByPosition

    private val _goToBack = SingleLiveEvent<Boolean>()
    val goToBack: LiveData<Boolean> = _goToBack

    /**
     * Stays false until onViewStarted asks the ecosystem repository.
     */
    private val _isProductPurchased = MutableLiveData(false)
    val isProductPurchased: LiveData<Boolean> = _isProductPurchased

    fun onViewStarted() {
        _isProductPurchased.value = ecosystem.isProductPurchased()
    }

    init {
        // An unknown id, a null id or an empty source list all fall back to the first story.
        val selectedStoryPosition = getPositionById(id, StoryLocalDataSource.listOfStory) ?: 0
        Log.d("RR", "selectedStoryPosition = $selectedStoryPosition")
        // Called before the tick is scheduled, so the list LiveData is already filled from
        // StoryLocalDataSource.listOfStory when the first tick runs.
        onPageSelected(selectedStoryPosition)
        // Ticks every 50 ms and advances the progress of the first unfinished work of the current story
        delay(
            scope = viewModelScope,
            duration = 50,
            function = {
                if (isStoryOnPause) return@delay
                if (!isStoryLoaded) return@delay
                (_listOfStories.value?.toMutableList() ?: StoryLocalDataSource.listOfStory)
                    .apply {

                        // Adds 50 to the first work whose progress is below 5000 and records its
                        // index. At 50 per tick, a work needs 100 ticks to fill, which is 5000 ms
                        // at a 50 ms pace.
                        this[currentStoryPosition] = this[currentStoryPosition].let { storiesUi ->
                            storiesUi.copy(
                                listOfWorks = storiesUi.listOfWorks.toMutableList().apply {
                                    for (position in 0 until size) {
                                        // Works before this index are at 5000, so the loop skips
                                        // past them to the one still playing.
                                        if (this[position].progress < 5000) {
                                            this[position] = this[position].let { work ->
                                                currentWorkPosition = position
                                                work.copy(
                                                    progress = work.progress + 50
                                                )
                                            }
                                            break
                                        } else {
                                            // A finished work that is also the last one means the
                                            // whole story has played.
                                            if (isReachedEndOfTheLastWork(position, size)) {
                                                goToNextStory()
                                                // Leaves the tick without writing this copy, so the
                                                // list emitted by goToNextStory is not overwritten.
                                                return@delay
                                            }
                                        }
                                    }
                                }
                            )
                        }
                        // visibleWork tells the view which work to display. If a story has no
                        // works, the loop does nothing and only this update happens.
                        this[currentStoryPosition] = this[currentStoryPosition].let { storiesUi ->
                            storiesUi.copy(
                                visibleWork = currentWorkPosition
                            )
                        }
                        _listOfStories.value = this
                    }
            }
        )
    }

    private fun goToNextStory() {
        // The comparison is true both when the value is null and when the list is empty.
        if (_listOfStories.value?.isEmpty() != false) return
        isStoryOnPause = true
        currentWorkPosition = 0
        // Wraps around. For example, with 3 stories at position 2, playback returns to story 0.
        val currentStoryPosition = if (thisIsLastStory()) 0 else currentStoryPosition + 1
        this.currentStoryPosition = currentStoryPosition
        _showStoriesByPosition.value = currentStoryPosition
        startStoryWithDelay()
        // A missing story id is reported as an empty string.
        makeStoryViewed(listOfStories.value?.get(this.currentStoryPosition)?.id ?: "")
    }

    private fun thisIsLastStory(): Boolean {
        // Only reached after goToNextStory has checked that the list is non-null.
        return currentStoryPosition + 1 >= _listOfStories.value!!.size
    }

    /**
     * Waits 300 ms once, then looks the id up in the current list. If it is found, it emits that
     * position and adopts it as the current story. The view is reported right away, not after the
     * wait.
     */
    fun loadPosition(storiesId: String?) {
        delay(
            scope = viewModelScope,
            duration = 300,
            repeat = false,
            function = {
                getPositionById(
                    storiesId = storiesId,
                    storiesList = _listOfStories.value
                )?.let {
                    _showStoriesByPosition.value = it
                    currentStoryPosition = _showStoriesByPosition.value ?: 0
                }
            }
        )

        makeStoryViewed(storiesId ?: "")
    }

    /**
     * Linear search that returns the first matching index. It returns null for a null or empty
     * list or when no id matches.
     */
    private fun getPositionById(storiesId: String?, storiesList: List<StoriesUi>?): Int? {
        if (storiesList.isNullOrEmpty()) return null
        storiesList.forEachIndexed { index, storiesUi ->
            if (storiesId == storiesUi.id) return index
        }
        return null
    }

    /**
     * Pauses first, so no tick runs between the list change and the new position being stored.
     * Playback resumes 400 ms later.
     */
    fun onPageSelected(position: Int) {
        Log.d("TT", "onPageSelected")
        isStoryOnPause = true
        currentWorkPosition = 0
        showStoryBySelectedPosition(position)
        currentStoryPosition = position
        startStoryWithDelay()
    }

    private fun showStoryBySelectedPosition(position: Int) {
        (_listOfStories.value?.toMutableList()
            ?: StoryLocalDataSource.listOfStory)
            .apply {
                // Any story currently marked as showing has all of its works reset to progress 0
                // and loses the flag, so returning to it replays it from the start.
                forEachIndexed { index, storiesUi ->
                    if (storiesUi.isNowShowing) {
                        this[index] = this[index].let { data ->
                            data.copy(
                                listOfWorks = data.listOfWorks.toMutableList().apply {
                                    forEachIndexed { i, work ->
                                        this[i] = this[i].let {
                                            it.copy(
                                                progress = 0
                                            )
                                        }
                                    }
                                },
                                isNowShowing = false
                            )
                        }
                    }
                }
            }
            .also {
                // The selected story is marked as showing. A position outside the list throws
                // here.
                it[position] = it[position].let { storiesUi ->
                    storiesUi.copy(
                        isNowShowing = true,
                        visibleWork = currentWorkPosition
                    )
                }
            }
            .also {
                _listOfStories.value = it
            }
    }

    fun onItemLikeClicked(storyId: String) {
        (_listOfStories.value?.toMutableList() ?: return)
            .apply {
                // Guards the currentWorkPosition indexing below.
                if (this[currentStoryPosition].listOfWorks.isEmpty()) return
                val currentStory = this[currentStoryPosition].let { data ->
                    data.copy(
                        listOfWorks = data.listOfWorks.toMutableList().apply {
                            this[currentWorkPosition] = this[currentWorkPosition].let {
                                it.copy(
                                    isLikeActive = !it.isLikeActive,
                                    numberOfLikes = if (it.isLikeActive) {
                                        it.numberOfLikes.toInt() - 1
                                    } else {
                                        it.numberOfLikes.toInt() + 1
                                    }.toString()
                                )
                            }
                        }
                    )
                }
                this[currentStoryPosition] = currentStory
            }
            .also {
                _listOfStories.value = it
                // The work passed here already holds the new like state, which decides between put
                // and delete.
                changeLikeFromRemoteStorage(storyId, it[currentStoryPosition].listOfWorks[currentWorkPosition])
            }
    }

    fun onItemCrossClicked() {
        _goToBack.value = true
    }

    fun onItemStoryPreviousClicked() {
        isStoryOnPause = false
        goToPreviousWork()
    }

    private fun goToPreviousWork() {
        (_listOfStories.value?.toMutableList() ?: return)
            .apply {

                // At the first work, stepping back moves to the previous story instead.
                if (currentWorkPosition == 0) {
                    goToPreviousStory()
                    return
                }

                val currentStory = this[currentStoryPosition].let { data ->
                    data.copy(
                        listOfWorks = data.listOfWorks.toMutableList().apply {
                            // Both the current and the previous work are reset to 0. The tick then
                            // finds the previous work as the first unfinished one and replays it.
                            this[currentWorkPosition] =
                                this[currentWorkPosition].let { it.copy(progress = 0) }
                            this[currentWorkPosition - 1] =
                                this[currentWorkPosition - 1].let { it.copy(progress = 0) }
                            currentWorkPosition--
                        }
                    )
                }
                this[currentStoryPosition] = currentStory.let { it.copy(visibleWork = currentWorkPosition) }
            }
            .also {
                _listOfStories.value = it
            }
    }

    private fun goToPreviousStory() {
        if (_listOfStories.value?.isEmpty() != false) return
        isStoryOnPause = true
        // Wraps backward. For example, with 4 stories at position 0, the position becomes 4 and
        // then 3, the last story.
        currentStoryPosition =
            if (currentStoryPosition == 0) _listOfStories.value!!.size
            else currentStoryPosition
        currentStoryPosition -= 1

        _showStoriesByPosition.value = currentStoryPosition
        startStoryWithDelay()
        makeStoryViewed(listOfStories.value?.get(currentStoryPosition)?.id ?: "")
    }

    fun onItemStoryNextClicked() {
        isStoryOnPause = false
        goToNextWork()
    }

    private fun goToNextWork() {
        (_listOfStories.value?.toMutableList() ?: return)
            .apply {
                val currentStory = this[currentStoryPosition].let { data ->
                    data.copy(
                        listOfWorks = data.listOfWorks.toMutableList().apply {
                            if (this.isEmpty()) return
                            // At the last work, this moves to the next story. The return leaves
                            // goToNextWork entirely, so this copy is never emitted.
                            if (currentWorkPosition == this.size - 1) {
                                goToNextStory()
                                return
                            }
                            // Marking the work finished makes the next tick advance the following
                            // work.
                            this[currentWorkPosition] =
                                this[currentWorkPosition].let { it.copy(progress = 5000) }
                            currentWorkPosition++
                        }
                    )
                }
                this[currentStoryPosition] = currentStory.let { it.copy(visibleWork = currentWorkPosition) }
            }
            .also {
            _listOfStories.value = it

        }
    }

    fun onItemCenterClicked() {
        isStoryOnPause = isStoryOnPause.not()
    }

    fun onStoryPreviewLoadingStarted() {
        isStoryLoaded = false
        Log.d("TT", "START")
    }

    fun onStoryPreviewLoadingFinished() {
        isStoryLoaded = true
        Log.d("TT", "FINISH")
    }

    /**
     * One-shot 400 ms wait, after which ticks may advance progress again.
     */
    private fun startStoryWithDelay() {
        delay(
            scope = viewModelScope,
            duration = 400,
            repeat = false,
            function = {
                isStoryOnPause = false
            }
        )
    }

    private fun makeStoryViewed(storiesId: String) {
        // A running count of opened stories is incremented for each report and logged with the
        // "open.stories" event.
        val numberOfViewedScreens = ecosystem.getNumberOfViewedScreen() + 1

        ecosystem.setNumberOfViewScreen(numberOfViewedScreens)

        logEvent("open.stories", "count", numberOfViewedScreens)

        // The local data source is marked as viewed before the network call. A remote failure does
        // not undo it.
        StoryLocalDataSource.makeStoryViewedById(storiesId)
        val token = localRepository.getToken()
        val deviceId = localRepository.getDeviceId()
        // A new repository is built from the token and device id for each request. Errors and
        // exceptions are only logged or printed.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                DataDependencyFactory().provideStoriesRepository(token, deviceId)
                    .fetchStoryById(storiesId)
                    .also {
                        if (it.isSuccessful) {
                            Log.d("EE", "VIEWED SUCCESS")
                        } else {
                            Log.d("EE", "VIEWED ERROR = ${it.code()}")
                        }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun changeLikeFromRemoteStorage(storyId: String, work: StoriesWorkUi) {
        // The local like is set before the network request, whatever the remote result.
        StoryLocalDataSource.setLikeToStoryWorkById(storyId, work.id)

        viewModelScope.launch(Dispatchers.IO) {
            val token = localRepository.getToken()
            val deviceId = localRepository.getDeviceId()
            try {
                // An inactive like after the toggle means it was removed, so it is deleted
                // remotely; otherwise it is put.
                if (work.isLikeActive.not())
                    DataDependencyFactory().provideStoriesRepository(token, deviceId)
                        .deleteLikeToStoryWorkById(storyId, work.id)
                        .also {
                            if (it.isSuccessful) {
                                Log.d("EE", "DELETE LIKE SUCCESS")
                            } else {
                                Log.d("EE", "DELETE LIKE ERROR")
                            }
                        }
                else
                    DataDependencyFactory().provideStoriesRepository(token, deviceId)
                        .putLikeToStoryWorkById(storyId, work.id)
                        .also {
                            if (it.isSuccessful) {
                                Log.d("EE", "PUT LIKE SUCCESS")
                            } else {
                                Log.d("EE", "PUT LIKE ERROR")
                            }
                        }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * True when the position is the last index of the works.
     */
    private fun isReachedEndOfTheLastWork(position: Int, size: Int): Boolean {
        return position == size - 1
    }
}
