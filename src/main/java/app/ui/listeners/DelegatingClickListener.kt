package app.ui.listeners

import android.net.Uri
import composehelpers.a
import composehelpers.d
import composehelpers.k
import composehelpers.c
import composehelpers.o
import android.view.View
import com.tellefen.android.auth.ui.navigation.loginSignup.NoOpClickListener
import com.tellefen.android.pastyearquestion.ui.analysis.AnalysisPreviewFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.NavigationActions
import com.tellefen.android.practice.ui.navigation.PracticeFragment
import com.tellefen.android.tests.ui.navigation.testAnalysis.TestAnalysisPreviewFragment
import com.tellefen.app.common.HomeActivity
import composehelpers.NavOptionsCalls as a2_2
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar

/**
 * Click listener whose behaviour is chosen by [action] and applied to [target].
 */
class DelegatingClickListener(@JvmField val action: Int, @JvmField val target: Any) : View.OnClickListener {

    /**
     * Always selects action 0 with the snackbar as target; the NoOpClickListener argument is not
     * stored.
     */
    constructor(snackbar: Snackbar, listener: NoOpClickListener) : this(0, snackbar)

    /**
     * Each action casts target to its own type, so pairing an action with another type throws
     * ClassCastException.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> (target as Snackbar).dismiss()
            1 -> (target as AnalysisPreviewFragment).requireActivity().a().c()
            2 -> {
                val fragment = target as PracticeFragment
                val index = fragment.viewModel.position
                val current = fragment.viewModel.position.d()
                // A null index is written back as null rather than advanced.
                index.k(if (current != null) current + 1 else null)
            }
            3 -> {
                val fragment = target as TestAnalysisPreviewFragment
                val index = fragment.viewModel.resultCount
                val current = fragment.viewModel.resultCount.d()
                index.k(current!! - 1)
            }
            4 -> {
                (target as HomeActivity).navController
                    .o(
                        Uri.parse("tellefen://auth/profile"),
                        a2_2.s(NavigationActions(23))
                    )
            }
            else -> {
                // R8 folded MaterialDatePicker's own header-toggle listener in here (calendar and
                // text input swapped); the served picker runs that listener itself and keeps the
                // state it touches private, so no app screen hands a picker to this kind.
                throw IllegalArgumentException("No click action of kind $action for ${target::class.java.name}")
            }
        }
    }
}
