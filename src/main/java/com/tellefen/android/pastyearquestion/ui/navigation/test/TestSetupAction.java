/*
 * Runs the actions behind three test setup screens, chosen by kind. Kind 0 reads title, mode and
 * time from Compose state and asks the retake view model to load test details with them and the
 * test id. Kind 1, from the four-argument constructor, validates a multi-subject setup for the
 * current tab: tab 3 checks title, time limit and per-subject limits before running the callback,
 * and other tabs check each subject's selections before advancing progress. Other kinds launch an
 * AnalysisPreviewNavigation coroutine in the stored scope. A failed check shows a short toast and
 * does nothing else.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;

import J7.Function0;

import kotlinx.coroutines.CoroutineScope;
import com.tellefen.android.auth.AuthSideEffectHandler;
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizNavLambda;
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterViewModel;
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.MultipleSubjectsFragment;
import com.tellefen.android.tests.models.TestAnalysisDetail;
import com.tellefen.android.tests.ui.navigation.AnalysisPreviewNavigation;
import com.tellefen.android.tests.ui.viewmodels.TestAnalysisViewModel;

import app.callbacks.MultiRoleReader;
import kotlinx.coroutines.flow.MutableStateFlow;

import params.AnalyticsParams;
import kotlin.Pair;
import base.Unit;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class TestSetupAction implements Function0 {
    /**
     * The four object fields are positional and their types depend on kind; for kind 1, owner is
     * the subjects view model, primary the tab state, secondary the Context and tertiary the
     * callback run when validation passes.
     */
    public final Object owner;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final int switching_field;

    /**
     * Fixes kind to 1 and stores tabState in primary and context in secondary, not in parameter
     * order.
     */
    public TestSetupAction(MultipleSubjectsFragment.ViewModel viewModel, Context context, Function0 onValid, State tabState) {
        this.switching_field = 1;
        this.owner = viewModel;
        this.secondary = context;
        this.tertiary = onValid;
        this.primary = tabState;
    }

    /**
     * For kind 0 the caller passes the retake fragment followed by the title, mode and time
     * states; for kinds other than 0 and 1, the coroutine scope, analysis view model,
     * NavController and detail, matching the casts in invoke.
     */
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
                String title = (String) ((MutableState) this.primary).getValue();
                RetakeTestFragment retakeTestFragment = (RetakeTestFragment) this.owner;
                RetakeTestFragment.RetakeViewModel viewModel = retakeTestFragment.getViewModel$tellefen_app();
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                String mode = (String) ((MutableState) this.secondary).getValue();
                Pair titlePair = new Pair("title", title);
                Pair modePair = new Pair("mode", mode);
                // The time comes as a long from a MutableLongState and is boxed so it can go into
                // the bundle with the strings.
                Pair timePair = new Pair("time", new Long(((MutableLongState) this.tertiary).getLongValue()));
                Pair testIdPair = new Pair("testId", retakeTestFragment.getTestId$tellefen_app());
                // Values are read when the action runs, not at construction, so load gets the
                // latest title, mode and time under the keys title, mode, time and testId.
                viewModel.getTestDetails().load(scope, AnalyticsParams.bundleOf(titlePair, modePair, timePair, testIdPair));
                return Unit.INSTANCE;
            case 1:
                String message;
                State tabState = (State) this.primary;
                int tab = ((Number) tabState.getValue()).intValue();
                MultipleSubjectsFragment.ViewModel subjectsViewModel = (MultipleSubjectsFragment.ViewModel) this.owner;
                Context context = (Context) this.secondary;
                // Tab 3 is the final step that runs the callback; tabs 0 to 2 only check a
                // selection and advance progress.
                if (tab == 3) {
                    // Leaving "validation" early means a toast was shown and the action is not run.
                    validation: {
                        // A title of only whitespace, e.g. three spaces, trims to length 0 and is
                        // rejected like an empty one.
                        if (kotlin.text.StringsKt.trim((CharSequence) subjectsViewModel.getTitle().getValue()).toString().length() == 0) {
                            Toast.makeText(context, "Title required!", Toast.LENGTH_SHORT).show();
                        } else if (subjectsViewModel.getTimeLimit().getLongValue() <= 0L) {
                            // A time limit of exactly 0 is rejected along with negative ones.
                            Toast.makeText(context, "Total time can't be negative or zero", Toast.LENGTH_SHORT).show();
                        } else {
                            Map selections = subjectsViewModel.getSelectedSubjects();
                            Iterable values = selections.values();
                            allLimitsSet: {
                                // An empty map skips this block and counts as all limits set, so a
                                // setup with no subjects reaches the callback.
                                if (!(values instanceof Collection) || !((Collection) values).isEmpty()) {
                                    Iterator it = values.iterator();
                                    // The loop leaves allLimitsSet once every stamp is above 0;
                                    // the first stamp at or below 0 ends it early and falls
                                    // through to build the error.
                                    do {
                                        if (!it.hasNext()) {
                                            break allLimitsSet;
                                        }
                                    } while (((ChapterViewModel) it.next()).getPapersStamp() > 0L);
                                    // Every subject with a stamp at or below 0 is collected, not
                                    // just the first, and LinkedHashMap keeps them in the map's
                                    // iteration order.
                                    LinkedHashMap zeroLimits = new LinkedHashMap();
                                    for (Map.Entry entry : (Set<Map.Entry>) selections.entrySet()) {
                                        if (((ChapterViewModel) entry.getValue()).getPapersStamp() <= 0L) {
                                            zeroLimits.put(entry.getKey(), entry.getValue());
                                        }
                                    }
                                    // With limit -1 every key is joined with ", " and the "..."
                                    // truncation is never used; each key is first passed through
                                    // QuizNavLambda(6).
                                    Toast.makeText(context, kotlin.collections.CollectionsKt.joinToString((Iterable) zeroLimits.keySet(), ", ", "", "", -1, "...", (kotlin.jvm.functions.Function1) new QuizNavLambda(6)).concat(" max questions can't be zero"), Toast.LENGTH_SHORT).show();
                                    break validation;
                                }
                            }
                            ((Function0) this.tertiary).invoke();
                        }
                    }
                } else {
                    int tabForCheck = ((Number) tabState.getValue()).intValue();
                    Map currentSelections = subjectsViewModel.getSelectedSubjects();
                    // allSelected stays false for any tab other than 0, 1 or 2, e.g. tab 4, which
                    // then reaches the Unknown Error toast below.
                    boolean allSelected = false;
                    if (tabForCheck != 0) {
                        if (tabForCheck == 1) {
                            // A subject passes only when its list is non-empty: tab 0 checks
                            // chapters, tab 1 papers and tab 2 question types.
                            Set<Map.Entry> entries = currentSelections.entrySet();
                            LinkedHashMap missingPapers = new LinkedHashMap();
                            for (Map.Entry entry : entries) {
                                if (((ChapterViewModel) entry.getValue()).getSelectedPapers().isEmpty()) {
                                    missingPapers.put(entry.getKey(), entry.getValue());
                                }
                            }
                            // With no subjects selected each missing map stays empty, so
                            // allSelected is true and progress advances anyway.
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
                    if (allSelected) {
                        // Progress is read and raised by one, e.g. 1 to 2; on tabs 0 to 2 this is
                        // the only effect of a passing check, and tertiary is not run.
                        MutableStateFlow triggerFlow = subjectsViewModel.getProgress();
                        triggerFlow.setValue(((Number) triggerFlow.getValue()).intValue() + 1);
                    } else {
                        // The failing subjects are gathered a second time to build the message,
                        // using the same tab-to-list mapping as the check above.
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
                                    // The joined keys are passed to concatThree between the prefix
                                    // "Please select " and the suffix " question types".
                                    message = MultiRoleReader.concatThree("Please select ", kotlin.collections.CollectionsKt.joinToString((Iterable) missingTypes.keySet(), ", ", "", "", -1, "...", (kotlin.jvm.functions.Function1) new QuizNavLambda(6)), " question types");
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
                                message = MultiRoleReader.concatThree("Please select ", kotlin.collections.CollectionsKt.joinToString((Iterable) missingPapers.keySet(), ", ", "", "", -1, "...", (kotlin.jvm.functions.Function1) new QuizNavLambda(6)), " papers");
                            }
                        } else {
                            Set<Map.Entry> entries = currentSelections.entrySet();
                            LinkedHashMap missingChapters = new LinkedHashMap();
                            for (Map.Entry entry : entries) {
                                if (((ChapterViewModel) entry.getValue()).getSelectedChapters().isEmpty()) {
                                    missingChapters.put(entry.getKey(), entry.getValue());
                                }
                            }
                            // The chapters message maps keys through AuthSideEffectHandler(25),
                            // while the papers and question types messages use QuizNavLambda(6).
                            message = MultiRoleReader.concatThree("Please select ", kotlin.collections.CollectionsKt.joinToString((Iterable) missingChapters.keySet(), ", ", "", "", -1, "...", (kotlin.jvm.functions.Function1) new AuthSideEffectHandler(25)), " chapters");
                        }
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                }
                return Unit.INSTANCE;
            default:
                // For this branch owner holds the CoroutineScope, primary the analysis view model,
                // secondary the NavController and tertiary the detail.
                androidx.navigation.NavController navController = (androidx.navigation.NavController) this.secondary;
                TestAnalysisDetail detail = (TestAnalysisDetail) this.tertiary;
                TestAnalysisViewModel analysisViewModel = (TestAnalysisViewModel) this.primary;
                AnalysisPreviewNavigation task = new AnalysisPreviewNavigation(analysisViewModel, navController, detail);
                // The coroutine starts in default mode with no extra context, so it runs in the
                // scope's own context; invoke returns Unit at once without waiting for the
                // navigation task.
                kotlinx.coroutines.BuildersKt.launch((CoroutineScope) this.owner, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, continuation) -> task.invoke(launched, continuation));
                return Unit.INSTANCE;
        }
    }
}
