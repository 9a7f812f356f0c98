package com.tellefen.android.pastyearquestion.ui.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action that asks the view model to prepare the section for dialogIndex.
 */
public final class ShowPersonalizeDialogAction implements Function0 {
    public final PersonalizeFragment fragment;
    public final int dialogIndex;
    public final androidx.compose.runtime.MutableState stateA;
    public final androidx.compose.runtime.MutableState stateB;

    @Override
    public final Object invoke() {
        // The view model is looked up on each invoke rather than held from construction.
        PersonalizeFragment.ViewModel viewModel = this.fragment.getViewModel();
        // A fresh listener over both states is built on every click.
        FilterOrLayoutListener listener = new FilterOrLayoutListener(stateA, stateB, 0);
        viewModel.prepareSection(dialogIndex, (kotlin.jvm.functions.Function1) listener);
        return Unit.INSTANCE;
    }

    public ShowPersonalizeDialogAction(PersonalizeFragment fragment, int dialogIndex,
            androidx.compose.runtime.MutableState stateA, androidx.compose.runtime.MutableState stateB) {
        this.fragment = fragment;
        this.dialogIndex = dialogIndex;
        this.stateA = stateA;
        this.stateB = stateB;
    }
}
