package composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.v_2
import com.tellefen.android.tests.ui.navigation.testAnalysis.GroupAnalysisScreen
import com.tellefen.android.tests.ui.navigation.testAnalysis.TestAnalysisGroupFragment
import com.tellefen.android.tests.ui.viewmodels.TestAnalysisViewModel

/**
 * The restart block of a test-series analysis composable: recomposing runs it again with the
 * values it was drawn with and the caller's changed flags marked as forced. [kind] names the
 * composable; kind 3 is [GroupAnalysisScreen], a section's analysis page.
 */
class AnalysisScreenUpdate(
    private val navController: androidx.navigation.i,
    private val analysisViewModel: TestAnalysisViewModel,
    private val analysisGroup: TestAnalysisGroupFragment.GroupViewModel.Group,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            3 -> GroupAnalysisScreen(navController, analysisViewModel, analysisGroup, composer, v_2.k(changed or 1))
            else -> throw IllegalArgumentException("no analysis composable of kind $kind")
        }
    }
}
