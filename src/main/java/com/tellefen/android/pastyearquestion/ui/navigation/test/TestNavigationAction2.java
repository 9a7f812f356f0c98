/*
 * Provides two TestNavigationFragment actions in one Function0, chosen by kind. Kind 0 returns a
 * new MutableLiveData holding the question list currently in the test view model's questionsState.
 * Any other kind shows a TestFinishedDialog through the parent fragment's child fragment manager
 * and returns Unit.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test;

import J7.Function0;

import com.tellefen.android.core.ui.UiState;
import com.tellefen.android.pastyearquestion.ui.dialogs.TestFinishedDialog;

import base.Unit;

import java.util.List;

public final class TestNavigationAction2 implements Function0 {
    public final TestNavigationFragment fragment;
    public final int switching_field;

    public TestNavigationAction2(TestNavigationFragment fragment, int kind) {
        this.switching_field = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        List list;
        int kind = this.switching_field;
        TestNavigationFragment navigationFragment = this.fragment;
        switch (kind) {
            case 0:
                UiState uiState = (UiState) navigationFragment.getTestViewModel().questionsState.getValue();
                // A missing UiState and a null data list both fall back to w_2.a; each call builds
                // a fresh LiveData from the list at that moment, not one that follows later
                // questionsState changes.
                if (uiState == null || (list = (List) uiState.getData()) == null) {
                    list = kotlin.collections.w_2.a;
                }
                return new androidx.lifecycle.MutableLiveData<>(list);
            default:
                TestFinishedDialog testFinishedDialog = new TestFinishedDialog();
                // requireParentFragment throws IllegalStateException when this fragment has no
                // parent, so this branch needs the fragment to be nested.
                testFinishedDialog.show(navigationFragment.requireParentFragment().getChildFragmentManager(), "test_finished_dialog");
                return Unit.INSTANCE;
        }
    }
}
