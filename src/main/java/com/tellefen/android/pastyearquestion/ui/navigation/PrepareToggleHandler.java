/*
 * Handles a switch value passed in as a Boolean. Id 0 stores it as the view model's strict mode.
 * Any other id stores it in replaceOutOfSyllabus, clears includeOutOfSyllabus when the value is
 * true, and then reloads the questions.
 */
package com.tellefen.android.pastyearquestion.ui.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrepareToggleHandler implements Function1 {
    public final int id;
    public final PrepareTestOrPracticeFragment fragment;

    public PrepareToggleHandler(PrepareTestOrPracticeFragment prepareTestOrPracticeFragment, int id) {
        this.id = id;
        this.fragment = prepareTestOrPracticeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean value = (Boolean) obj;
        switch (this.id) {
            case 0:
                this.fragment.getViewModel().getStrictMode().setValue(value);
                return Unit.INSTANCE;
            default:
                // The value is unboxed only for the check below; the boxed value is what goes into
                // the flow.
                boolean enabled = value;
                PrepareTestOrPracticeFragment prepareTestOrPracticeFragment = this.fragment;
                kotlinx.coroutines.flow.MutableStateFlow<Boolean> optionFlow = prepareTestOrPracticeFragment.getViewModel().replaceOutOfSyllabus();
                optionFlow.setValue(value);
                // Turning this option on switches the other one off.
                if (enabled) {
                    PrepareTestOrPracticeFragment.ViewModel viewModel = prepareTestOrPracticeFragment.getViewModel();
                    Boolean disabled = Boolean.FALSE;
                    kotlinx.coroutines.flow.MutableStateFlow<Boolean> conflictingFlow = viewModel.includeOutOfSyllabus();
                    conflictingFlow.setValue(disabled);
                }
                // Runs after both flows are written, passing metaIdArgument, the negation of
                // isTest, and true; in a test fragment the second argument is false.
                prepareTestOrPracticeFragment.getViewModel().loadQuestions(prepareTestOrPracticeFragment.metaIdArgument(), !prepareTestOrPracticeFragment.isTest(), true);
                return Unit.INSTANCE;
        }
    }
}
