package databinding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

/**
 * View binding of layout/analysis_group_card_expanded (a test analysis group with its title and
 * the correct, wrong and unanswered counts written out instead of a chart).
 */
class ExpandedGroupCardBinding(
    private val rootView: MaterialCardView,
    val accuracy: AppCompatTextView,
    val marks: AppCompatTextView,
    val correct: AppCompatTextView,
    val none: AppCompatTextView,
    val score: AppCompatTextView,
    val time: AppCompatTextView,
    val title: AppCompatTextView,
    val button: MaterialButton,
    val wrong: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
