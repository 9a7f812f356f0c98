/*
 * Packages one of two navigation steps on a NavController as a no-argument function. Variant 0
 * hands the controller to NavigationCallsKt.r. Any other value goes to the
 * "how-to-use-local-storage" route, using options built from a TestAnalysisChartLambda.
 */
package com.tellefen.android.metadata.ui.common;

import androidx.navigation.NavOptions;

import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisChartLambda;
import com.google.android.gms.internal.measurement.a2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
    // Selects which body invoke() runs.
    public final int variant;
    public final androidx.navigation.NavController navController;

    public NavigationAction(androidx.navigation.NavController navController, int variant) {
        this.variant = variant;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                composehelpers.NavigationCallsKt.r(this.navController);
                return Unit.INSTANCE;
            default:
                // The options are built inside each call rather than kept in a field.
                NavOptions navOptions = a2_2.s(new TestAnalysisChartLambda(22));
                // The controller, route, options and the constant 4 are passed together; the
                // call's result is discarded and Unit is returned.
                composehelpers.ShellNavCalls.q(this.navController, "how-to-use-local-storage", navOptions, 4);
                return Unit.INSTANCE;
        }
    }
}
