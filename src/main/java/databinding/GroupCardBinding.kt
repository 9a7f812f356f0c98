package databinding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.github.mikephil.charting.charts.BarChart
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

/**
 * View binding of layout/analysis_group_card (one group of a test analysis: accuracy, attempts,
 * score and time, a bar chart of correct, wrong and unanswered, and a button to its questions).
 */
class GroupCardBinding(
    private val rootView: MaterialCardView,
    val accuracy: AppCompatTextView,
    val marks: AppCompatTextView,
    val chart: BarChart,
    val score: AppCompatTextView,
    val time: AppCompatTextView,
    val button: MaterialButton,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
