/*
 * Holds typed references to the test-finished sheet's views: the correct, incorrect and skipped
 * counts, the score, the timer, the title, an image, the close and action buttons, and a progress
 * indicator. The class has no bind or inflate, so whoever builds it passes views already looked
 * up.
 */
package databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator

/** View binding of layout/test_finished (the sheet that submits a finished or timed-out test). */
class TestFinishedBinding(
    private val rootView: RelativeLayout,
    val incorrectCount: AppCompatTextView,
    val closeButton: AppCompatImageView,
    val imageView: AppCompatImageView,
    val contentLayout: LinearLayout,
    val correctCount: AppCompatTextView,
    val score: AppCompatTextView,
    val skippedCount: AppCompatTextView,
    val progressIndicator: CircularProgressIndicator,
    val actionButton: MaterialButton,
    val timerView: AppCompatTextView,
    val titleView: AppCompatTextView,
) : ViewBinding {
    /**
     * Returns the RelativeLayout root, typed only as View.
     */
    override fun getRoot(): View = rootView
}
