/*
 * Click callback that navigates with the held NavController. type selects between the subscription
 * plans deep link and the metadata-choose-exam route. Each branch builds its options through
 * NavOptionsCalls.s from its own TestAnalysisNavOptions instance.
 */
package com.tellefen.app.common

import androidx.navigation.NavController
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisNavOptions

class NavigationAction(
    val navController: NavController,
    val type: Int
) : Function0<Unit> {
    override fun invoke() {
        // Type 0 opens the subscription plans, any other type the exam chooser
        when (type) {
            0 -> {
                val url = "tellefen://subscription/plans"
                val uri = android.net.Uri.parse(url)
                val options =
                    composehelpers.NavOptionsCalls.s(
                        TestAnalysisNavOptions(25)
                    )
                // NavController.navigate with a Uri throws IllegalArgumentException when no
                // destination in the graph matches the link.
                navController.navigate(uri, options)
            }
            else -> {
                val route = "metadata-choose-exam"
                val options =
                    composehelpers.NavOptionsCalls.s(
                        TestAnalysisNavOptions(26)
                    )
                navController.navigate(route, options)
            }
        }
    }
}
