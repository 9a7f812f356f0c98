/*
 * Handles taps on a bucket's practice entry: it logs a pq_bucket_practice analytics event, then
 * builds a take-practice deep link and passes it to navigateToUri on the fragment's NavController.
 * The link carries an id made from the fragment's metaId argument and the bucket's metaId, plus a
 * title made from the bucket and chapter names.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import analytics.AnalyticsProvider
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.State
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.ui.navigation.ChapterFragment.BucketsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.ChapterFragment.ChapterViewModel.ChapterUiState
import exam.content.QuestionBucket
import app.navigation.navigateToUri
import androidx.navigation.fragment.NavHostFragment

class BucketPracticeAction(
    val fragment: BucketsFragment,
    val bucket: QuestionBucket,
    val state: State<UiState<ChapterUiState, ServiceException>>
) : () -> Unit {
    override fun invoke() {
        // The logged metaId is built the same way as the navigation id below, so analytics and
        // navigation carry the same value. requireArguments throws if the fragment has no
        // arguments bundle.
        AnalyticsProvider.getAnalytics().logEvent(
            "pq_bucket_practice",
            Bundle().apply {
                putString("title", bucket.title)
                putString(
                    "metaId",
                    "${fragment.requireArguments().getString("metaId")}&${bucket.metaId}"
                )
            }
        )
        val navController = NavHostFragment.findNavController(fragment)
        // The two ids are joined with '&': argument "math" and bucket id "b1" give "math&b1". A
        // missing argument key gives "null&b1".
        val metaId = "${fragment.requireArguments().getString("metaId")}&${bucket.metaId}"
        // If the chapter state has no data or no chapter, the text "null" is written in, as in
        // "Set A - null".
        val quizTitle = "${bucket.title} - ${state.value.data?.chapter?.title}"
        // Opens the practice screen through its deep link, passing the title as a query parameter
        val uri = Uri.parse("tellefen://past-questions/take-practice/$metaId")
            .buildUpon()
            .appendQueryParameter("title", quizTitle)
            .build()
        navController.navigateToUri(uri)
    }
}
