/*
 * Submits a topic's tracking to the API, merges the result into the view model's tracking map and
 * topic list, then waits two seconds and reloads the chapter. The merge uses the server's returned
 * tracking when present and the submitted one otherwise.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import com.tellefen.android.tools.TrackingService
import com.tellefen.android.tools.ui.navigation.tracking.TrackingChapterFragment.TrackingViewModel as ViewModel
import com.tellefen.android.tools.ui.navigation.tracking.TrackingChapterFragment.TrackingViewModel.TopicItem
import kotlinx.coroutines.delay
import tracking.TopicTracking

suspend fun ViewModel.submitChapterTopicSuspendLambda(topicTracking: TopicTracking): Any? {
        val response = TrackingService.api().submitChapterTopic(topicTracking)

        // Store the returned tracking for the matching topic, falling back to the submitted one
        val updatedTopicTracking = response.data ?: topicTracking
        // The merge happens only for a topic already in the list. An unknown topic key leaves both
        // the map and the topic list untouched.
        if (topics.value.any { it.topic.key == updatedTopicTracking.topicKey }) {
            trackingMap.value = trackingMap.value.apply {
                put(updatedTopicTracking.topicKey, updatedTopicTracking)
                // Every topic item is rebuilt from the updated map, so each item gets whatever the
                // map holds for its key, which may be null.
                topics.value = topics.value.map {
                    TopicItem(it.topic, this[it.topic.key]) // Update tracking data
                }
            }
        }

        // The two-second pause and the reload run even when no topic matched.
        delay(2000)
        // Reload the chapter's data
        refreshData(subjectId, chapterId, true)

        return response
    }
