/*
 * Zero-argument action that runs a caller-supplied callback and then turns a list of pairs into
 * one labelled group of TestQuestion values. It stores that group, together with the page number,
 * in TestAnalysisViewModel and navigates to the test-analysis/preview route.
 */
package com.tellefen.android.tests.ui.navigation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.google.android.gms.internal.measurement.a2_2;

import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisRouteLambda;
import com.tellefen.android.tests.models.TestQuestion;
import com.tellefen.android.tests.ui.viewmodels.TestAnalysisViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import J7.Function0;

import kotlin.Pair;
import kotlin.Unit;

public final class TestAnalysisNavigationAction implements Function0 {
    public final Function0 onLoad;
    public final TestAnalysisViewModel viewModel;
    public final String title;
    public final List items;
    public final int page;
    public final androidx.navigation.NavController navController;

    public TestAnalysisNavigationAction(Function0 onLoad, TestAnalysisViewModel testAnalysisViewModel, String title, List items, int page, androidx.navigation.NavController navController) {
        this.onLoad = onLoad;
        this.viewModel = testAnalysisViewModel;
        this.title = title;
        this.items = items;
        this.page = page;
        this.navController = navController;
    }

    @Override // J7.Function0
    public final Object invoke() {
        // onLoad runs before anything else, so its effects remain even if a later cast fails.
        onLoad.invoke();
        List list = items;
        // The label is the title followed by the item count in brackets: a title of Wrong with 3
        // items gives Wrong (3), and an empty list gives Wrong (0) with an empty group.
        String label = title + " (" + list.size() + ")";
        Iterable iterable = list;
        // The capacity is the list size, because collectionSizeOrDefault falls back to 10 only for
        // iterables that are not collections.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            // Each item must be a Pair whose second value is a TestQuestion. Any other element throws
            // ClassCastException.
            arrayList.add((TestQuestion) ((Pair) it.next()).getSecond());
        }
        Map analysis = MapsKt.mapOf(new Pair(label, arrayList));
        TestAnalysisViewModel analysisViewModel = this.viewModel;
        // Both the analysis map and the page value are written to the view model before navigation
        // is requested.
        analysisViewModel.setAnalysis(analysis);
        analysisViewModel.getResultCount().setValue(page);
        composehelpers.ShellNavCalls.q(navController, "test-analysis/preview", a2_2.s(new TestAnalysisRouteLambda(7)), 4);
        return Unit.INSTANCE;
    }
}
