/*
 * Dispatches a one-argument callback by lambdaId. Id 0 shows a toast on a TrackingChapterFragment,
 * id 1 configures an error dialog builder for a TrackingHomeFragment, and any other id logs an
 * analytics event from a HomeActivity. The type expected of both the target and the argument
 * depends on lambdaId, and both are cast without checks, so a mismatched pairing throws
 * ClassCastException.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import android.widget.Toast
import androidx.core.os.bundleOf
import com.tellefen.android.core.ServiceException
import com.tellefen.android.design.views.DesignDialog.ErrorControllerBuilder
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterAction
import com.tellefen.android.tools.R
import com.tellefen.app.common.HomeActivity
import com.google.firebase.analytics.FirebaseAnalytics

 class TrackingResultHandler(
    private val lambdaId: Int,
    private val target: Any
) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {

        when(lambdaId){
            0->{
                // A null argument means success and shows "Successful". Otherwise the toast shows
                // the exception's message, or the error_fetching_topic_list string when that
                // message is null.
                val exception = obj as ServiceException?
                val fragment = target as TrackingChapterFragment
                Toast.makeText(
                    fragment.requireContext(),
                    if (exception == null) "Successful" else exception.message ?: fragment.getString(R.string.error_fetching_topic_list),
                    Toast.LENGTH_SHORT
                ).show()
            }

            // The argument must be the ErrorControllerBuilder being configured, and its title and
            // action are set on it in place.
            1->(obj as ErrorControllerBuilder).apply {
                titleId = R.string.add_to_study_list_error
                action = ChapterAction(16, target as TrackingHomeFragment)
            }
            else->FirebaseAnalytics.getInstance(target as HomeActivity)
                .logEvent("open_play_store", bundleOf("screen" to "Home Activity"))
        }


    }


    }
