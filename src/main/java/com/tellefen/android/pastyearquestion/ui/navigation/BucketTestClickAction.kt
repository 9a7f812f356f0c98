/*
 * Handles a click on a question bucket: it logs an analytics event, then opens the take-test deep
 * link for that bucket. The event and the link both identify the bucket by joining the fragment's
 * metaId argument and the bucket's metaId with an ampersand.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import analytics.AnalyticsProvider
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.State
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.ui.navigation.ChapterFragment.ChapterViewModel.ChapterUiState
import exam.content.QuestionBucket
import app.keys.NavigationHelper
import app.navigation.navigateToUri

/**
 * Implements Function0 so an instance can serve as a no-argument click callback; the chapter title
 * is read from state at click time, not at construction.
 */
class BucketTestClickAction(
    private val fragment: ChapterFragment.BucketsFragment,
    private val bucket: QuestionBucket,
    private val state: State<UiState<ChapterUiState, ServiceException>>,
) : Function0<Unit> {
    override fun invoke() {
        AnalyticsProvider.firebaseAnalytics().logEvent(
            "pq_bucket_test",
            Bundle().apply {
                putString("title", bucket.title)
                putString("metaId", "${fragment.requireArguments().getString("metaId")}&${bucket.metaId}")
            },
        )
        // The title query parameter joins the bucket and chapter titles, e.g. "Easy - Algebra"; if
        // the state has no data, the chapter part becomes the text "null".
        NavigationHelper.navController(fragment).navigateToUri(
            Uri.parse(
                "tellefen://past-questions/take-test/${fragment
                    .requireArguments()
                    .getString("metaId")
                }&${bucket.metaId}",
            )
                .buildUpon()
                .appendQueryParameter(
                    "title",
                    "${bucket.title} - ${state.value.data?.chapter?.title}",
                ).build(),
        )
    }
}
