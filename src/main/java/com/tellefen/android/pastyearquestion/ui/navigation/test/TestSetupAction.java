package com.tellefen.android.pastyearquestion.ui.navigation.test;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.o0_2;
import androidx.compose.runtime.q0_2;
import androidx.compose.runtime.u1_2;
import androidx.lifecycle.e0_2;

import J7.Function0;

import scopes.ViewModelScope;
import com.tellefen.android.auth.AuthSideEffectHandler;
import com.tellefen.android.core.ui.ResultLoader;
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizNavLambda;
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterViewModel;
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.NavigationActions;
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.MultipleSubjectsFragment;
import com.tellefen.android.tests.models.TestAnalysisDetail;
import com.tellefen.android.tests.ui.navigation.OpenAnalysisTask;
import com.tellefen.android.tests.ui.viewmodels.TestAnalysisViewModel;

import app.callbacks.MultiRoleReader;
import kotlinx.coroutines.flow.d0;

import params.AnalyticsParams;
import base.Pair;
import base.Unit;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Three actions chosen by switching_field. Kind 0 reloads a retake test's details. Kind 1
 * validates the multi-subject setup for the current tab. Any other kind launches the
 * analysis-opening task in a coroutine scope.
 */
public final class TestSetupAction implements Function0 {
    public final Object owner;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final int switching_field;

    /**
     * This constructor always uses kind 1. tabState goes into primary and onValid into tertiary,
     * matching the casts in case 1.
     */
    public TestSetupAction(MultipleSubjectsFragment.ViewModel viewModel, Context context, Function0 onValid, q0_2 tabState) {
        this.switching_field = 1;
        this.owner = viewModel;
        this.secondary = context;
        this.tertiary = onValid;
        this.primary = tabState;
    }

    public TestSetupAction(Object owner, Object primary, Object secondary, Object tertiary, int kind) {
        this.switching_field = kind;
        this.owner = owner;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke() {
        int kind = this.switching_field;
        switch (kind) {
            case 0:
                // In case 0, primary and secondary are string states for title and mode, and
                // tertiary is a long state for time. All of them go into one bundle together with
                // the fragment's testId.
                String title = (String) ((q0_2) this.primary).getValue();
                RetakeTestFragment retakeTestFragment = (RetakeTestFragment) this.owner;
                RetakeTestFragment.RetakeViewModel viewModel = retakeTestFragment.getViewModel();
                ViewModelScope scope = e0_2.b(retakeTestFragment.getViewModel());
                String mode = (String) ((q0_2) this.secondary).getValue();
                Pair titlePair = new Pair("title", title);
                Pair modePair = new Pair("mode", mode);
                // Boxed as Long so the bundle stores the time as a long value.
                Pair timePair = new Pair("time", new Long(((o0_2) this.tertiary).b()));
                Pair testIdPair = new Pair("testId", (String) retakeTestFragment.testId.getValue());
                ResultLoader.load(viewModel.testDetails, scope, AnalyticsParams.bundleOf(titlePair, modePair, timePair, testIdPair), 4);
                return Unit.INSTANCE;
            case 1:
                String message;
                u1_2 tabState = (q0_2) this.primary;
                int tab = ((Number) tabState.getValue()).intValue();
                MultipleSubjectsFragment.ViewModel subjectsViewModel = (MultipleSubjectsFragment.ViewModel) this.owner;
                Context context = (Context) this.secondary;
                // Tab 3 checks title, then time, then per-subject limits. Only the first failure
                // shows a toast, and onValid runs only when every check passes.
                if (tab == 3) {
                    // Leaving "validation" early means a toast was shown and the action is not run.
                    validation: {
                        if (kotlin.text.o_2.r0((String) subjectsViewModel.titleState.getValue()).toString().length() == 0) {
                            Toast.makeText(context, "Title required!", 0).show();
                        } else if (subjectsViewModel.timeState.b() <= 0L) {
                            Toast.makeText(context, "Total time can't be negative or zero", 0).show();
                        } else {
                            LinkedHashMap selections = subjectsViewModel.selections;
                            Iterable values = selections.values();
                            allLimitsSet: {
                                // Empty selections skip the loop and count as valid, so onValid
                                // runs with no subjects at all.
                                if (!(values instanceof Collection) || !((Collection) values).isEmpty()) {
                                    Iterator it = values.iterator();
                                    // The scan stops at the first selection whose papersStamp is 0
                                    // or less. If none is found, it breaks out and onValid runs.
                                    do {
                                        if (!it.hasNext()) {
                                            break allLimitsSet;
                                        }
                                    } while (((ChapterViewModel) it.next()).papersStamp > 0L);
                                    // Only after a failure are all offending keys collected, so
                                    // the toast names every subject with a non-positive limit,
                                    // joined with ", ".
                                    LinkedHashMap zeroLimits = new LinkedHashMap();
                                    for (Map.Entry entry : (Set<Map.Entry>) selections.entrySet()) {
                                        if (((ChapterViewModel) entry.getValue()).papersStamp <= 0L) {
                                            zeroLimits.put(entry.getKey(), entry.getValue());
                                        }
                                    }
                                    Toast.makeText(context, kotlin.collections.u_2.C((Iterable) zeroLimits.keySet(), ", ", null, null, new NavigationActions(3), 30).concat(" max questions can't be zero"), 0).show();
                                    break validation;
                                }
                            }
                            ((Function0) this.tertiary).invoke();
                        }
                    }
                } else {
                    // Tabs 0, 1 and 2 require every selection to have chapters, papers and
                    // question types selected, respectively. Any other tab leaves allSelected
                    // false and ends in "Unknown Error".
                    int tabForCheck = ((Number) tabState.getValue()).intValue();
                    LinkedHashMap currentSelections = subjectsViewModel.selections;
                    boolean allSelected = false;
                    if (tabForCheck != 0) {
                        if (tabForCheck == 1) {
                            Set<Map.Entry> entries = currentSelections.entrySet();
                            LinkedHashMap missingPapers = new LinkedHashMap();
                            for (Map.Entry entry : entries) {
                                if (((ChapterViewModel) entry.getValue()).getSelectedPapers().isEmpty()) {
                                    missingPapers.put(entry.getKey(), entry.getValue());
                                }
                            }
                            allSelected = missingPapers.isEmpty();
                        } else if (tabForCheck == 2) {
                            Set<Map.Entry> entries = currentSelections.entrySet();
                            LinkedHashMap missingTypes = new LinkedHashMap();
                            for (Map.Entry entry : entries) {
                                if (((ChapterViewModel) entry.getValue()).getSelectedQuestionTypes().isEmpty()) {
                                    missingTypes.put(entry.getKey(), entry.getValue());
                                }
                            }
                            allSelected = missingTypes.isEmpty();
                        }
                    } else {
                        Set<Map.Entry> entries = currentSelections.entrySet();
                        LinkedHashMap missingChapters = new LinkedHashMap();
                        for (Map.Entry entry : entries) {
                            if (((ChapterViewModel) entry.getValue()).getSelectedChapters().isEmpty()) {
                                missingChapters.put(entry.getKey(), entry.getValue());
                            }
                        }
                        allSelected = missingChapters.isEmpty();
                    }
                    // On success triggerFlow is set to its current value plus one, e.g. 2 becomes
                    // 3. Each passing check therefore yields a new value.
                    if (allSelected) {
                        d0 triggerFlow = subjectsViewModel.triggerFlow;
                        triggerFlow.m(null, ((Number) triggerFlow.getValue()).intValue() + 1);
                    } else {
                        // The same filter is run again to list the incomplete selections in the
                        // message.
                        int tabForMessage = ((Number) tabState.getValue()).intValue();
                        if (tabForMessage != 0) {
                            if (tabForMessage != 1) {
                                if (tabForMessage == 2) {
                                    Set<Map.Entry> entries = currentSelections.entrySet();
                                    LinkedHashMap missingTypes = new LinkedHashMap();
                                    for (Map.Entry entry : entries) {
                                        if (((ChapterViewModel) entry.getValue()).getSelectedQuestionTypes().isEmpty()) {
                                            missingTypes.put(entry.getKey(), entry.getValue());
                                        }
                                    }
                                    message = MultiRoleReader.concatThree("Please select ", kotlin.collections.u_2.C((Iterable) missingTypes.keySet(), ", ", null, null, new NavigationActions(4), 30), " question types");
                                } else {
                                    message = "Unknown Error";
                                }
                            } else {
                                Set<Map.Entry> entries = currentSelections.entrySet();
                                LinkedHashMap missingPapers = new LinkedHashMap();
                                for (Map.Entry entry : entries) {
                                    if (((ChapterViewModel) entry.getValue()).getSelectedPapers().isEmpty()) {
                                        missingPapers.put(entry.getKey(), entry.getValue());
                                    }
                                }
                                message = MultiRoleReader.concatThree("Please select ", kotlin.collections.u_2.C((Iterable) missingPapers.keySet(), ", ", null, null, new QuizNavLambda(6), 30), " papers");
                            }
                        } else {
                            Set<Map.Entry> entries = currentSelections.entrySet();
                            LinkedHashMap missingChapters = new LinkedHashMap();
                            for (Map.Entry entry : entries) {
                                if (((ChapterViewModel) entry.getValue()).getSelectedChapters().isEmpty()) {
                                    missingChapters.put(entry.getKey(), entry.getValue());
                                }
                            }
                            message = MultiRoleReader.concatThree("Please select ", kotlin.collections.u_2.C((Iterable) missingChapters.keySet(), ", ", null, null, new AuthSideEffectHandler(25), 30), " chapters");
                        }
                        // Empty selections pass every tab check, so this toast only appears when
                        // at least one selection is incomplete, or when the tab is unknown.
                        Toast.makeText(context, message, 0).show();
                    }
                }
                return Unit.INSTANCE;
            default:
                // owner must be a coroutine scope. The task receives the view model, nav
                // controller and detail, in that order.
                androidx.navigation.i navController = (androidx.navigation.i) this.secondary;
                TestAnalysisDetail detail = (TestAnalysisDetail) this.tertiary;
                TestAnalysisViewModel analysisViewModel = (TestAnalysisViewModel) this.primary;
                OpenAnalysisTask task = new OpenAnalysisTask(analysisViewModel, navController, detail, null);
                kotlinx.coroutines.t0_2.e((kotlinx.coroutines.E_2) this.owner, null, null, task, 3);
                return Unit.INSTANCE;
        }
    }
}
