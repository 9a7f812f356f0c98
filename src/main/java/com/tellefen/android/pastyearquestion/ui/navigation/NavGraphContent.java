/*
 * Uses three untyped slots, which invoke casts for one of three composables chosen by id and runs
 * on the received Composer. Id 0 shows a Chapter's statistics through SubjectStatisticsFragment.
 * Id 1 renders a subscription section from a String and a Function2. Any other id renders
 * TestAnalysisContent from a NavController, a TestAnalysisDetail and a TestAnalysisViewModel.
 */
package com.tellefen.android.pastyearquestion.ui.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.tellefen.android.subscription.ui.navigation.PurchaseSubscriptionFragment;
import com.tellefen.android.tests.models.TestAnalysisDetail;
import com.tellefen.android.tests.ui.navigation.TestAnalysisComposablesKt;
import com.tellefen.android.tests.ui.viewmodels.TestAnalysisViewModel;

import exam.content.Chapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavGraphContent implements Function2 {
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The arguments are stored in order as first, second and third; their real types must match
     * what the branch for the id expects.
     */
    public NavGraphContent(Object obj, Object obj2, Object obj3, int unused, int id) {
        this.id = id;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0: {
                Composer composer = (Composer) obj;
                int flags = RecomposeScopeImplKt.updateChangedFlags(65);
                ((SubjectStatisticsFragment) this.first).ShowStatistics((androidx.compose.ui.Modifier.Companion) this.second, (Chapter) this.third, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int flags = RecomposeScopeImplKt.updateChangedFlags(439);
                ((PurchaseSubscriptionFragment.SubscriptionComposables) this.first).renderSection((String) this.second, (Function2) this.third, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                // The default branch has no receiver object, so all three slots are arguments to
                // TestAnalysisContent, in the same order.
                androidx.navigation.NavController entry = (androidx.navigation.NavController) this.first;
                TestAnalysisDetail testAnalysisDetail = (TestAnalysisDetail) this.second;
                TestAnalysisViewModel testAnalysisViewModel = (TestAnalysisViewModel) this.third;
                TestAnalysisComposablesKt.TestAnalysisContent(entry, testAnalysisDetail, testAnalysisViewModel, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
