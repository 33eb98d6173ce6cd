/*
 * Keeps a process-wide, in-memory list of stories and changes it by swapping entries for modified
 * copies, never by mutating them. Stories and works are matched by id, and every match is updated,
 * not only the first. One path marks a story viewed. The other flips a like on one work and also
 * marks its story viewed.
 */
package com.example.feature_stories.data.local

import com.example.feature_stories.entity.StoriesUi
import com.example.feature_stories.entity.StoriesWorkUi

object StoryLocalDataSource {
    /**
     * Starts empty and is public and mutable, so any caller can replace or fill it. Updates below
     * replace elements by index, so holders of this list object see the changes.
     */
    var listOfStory: MutableList<StoriesUi> = mutableListOf()

    private fun createListOfStories(): List<StoriesUi> {
        return mutableListOf(
            createStory(),
            createStory(),
            createStory(),
            createStory(),
            createStory(),
            createStory()
        )
    }

    /**
     * Each story whose id equals id becomes a copy with isViewed true. An empty list or an unknown
     * id changes nothing. Assigning by index inside the loop is fine because the size never
     * changes.
     */
    fun makeStoryViewedById(id: String){
        for (index in listOfStory.indices) {
            if (listOfStory[index].id == id) {
                listOfStory[index] = listOfStory[index].copy(
                    isViewed = true
                )
            }
        }
    }

    // Toggles the like of the matching work, adjusts its like count and marks the story as viewed
    fun setLikeToStoryWorkById(storyId: String, workId: String) {
        // Scans every story for storyId, then every work of that story for workId. isLikeActive
        // below is read from the work at workIndex inside apply.
        for (storyIndex in listOfStory.indices) {
            if (listOfStory[storyIndex].id == storyId) {
                for (workIndex in listOfStory[storyIndex].listOfWorks.indices) {
                    if (listOfStory[storyIndex].listOfWorks[workIndex].id == workId) {
                        with(listOfStory[storyIndex].listOfWorks.toMutableList()) {
                            this[workIndex].apply {
                                // Worked example: a liked work with numberOfLikes "5" becomes
                                // unliked with "4", and an unliked one with "5" becomes liked with
                                // "6". The count is a String, so a non-numeric value makes toInt
                                // throw NumberFormatException.
                                if (isLikeActive) {
                                    // Rebuilds the works list with mapIndexed so only the work at
                                    // workIndex is replaced and all other works keep their
                                    // identity.
                                    listOfStory[storyIndex] = listOfStory[storyIndex].copy(
                                        listOfWorks = listOfStory[storyIndex].listOfWorks.mapIndexed { index, work ->
                                            if (index == workIndex) {
                                                work.copy(
                                                    isLikeActive = false,
                                                    numberOfLikes = (work.numberOfLikes.toInt()-1).toString()
                                                )
                                            } else {
                                                work
                                            }
                                        },
                                    )
                                } else {
                                    listOfStory[storyIndex] = listOfStory[storyIndex].copy(
                                        listOfWorks = listOfStory[storyIndex].listOfWorks.mapIndexed { index, work ->
                                            if (index == workIndex) {
                                                work.copy(
                                                    isLikeActive = true,
                                                    numberOfLikes = (work.numberOfLikes.toInt()+1).toString()
                                                )
                                            } else {
                                                work
                                            }
                                        },
                                    )
                                }
                            }
                        }
                    }
                }
                    // This runs for any story with a matching id, even when no work matched
                    // workId, so the story still gets marked viewed.
                    listOfStory[storyIndex] = listOfStory[storyIndex].copy(
                        isViewed = true
                    )
            }
        }
    }

    /**
     * Placeholder story built positionally with empty strings, false flags, no works and a zero.
     */
    private fun createStory(): StoriesUi = StoriesUi("", "", false, "", emptyList<StoriesWorkUi>(), false, 0)
}
