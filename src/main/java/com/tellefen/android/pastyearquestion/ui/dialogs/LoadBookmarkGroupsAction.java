/*
 * Starts a load for the dialog's question. It takes the UI data from the dialog's view model and
 * calls launchLoad with that view model's viewModelScope and a Bundle holding the question id
 * under the key "id". Kind 0 and every other kind run the same call and return y_2.a.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs;

import com.tellefen.android.core.ui.ResultViewModel;

import z7.y_2;

public final class LoadBookmarkGroupsAction implements J7.a_2 {
    public final int startRestartGroup;
    public final AddQuestionToBookmarkGroupDialog dialog;

    public LoadBookmarkGroupsAction(AddQuestionToBookmarkGroupDialog addQuestionToBookmarkGroupDialog, int kind) {
        this.startRestartGroup = kind;
        this.dialog = addQuestionToBookmarkGroupDialog;
    }

    @Override
    public final Object invoke() {
        AddQuestionToBookmarkGroupDialog addQuestionToBookmarkGroupDialog = this.dialog;
        switch (this.startRestartGroup) {
            case 0:
                // getViewModel is called twice, once for the UI data and once for the scope;
                // getQuestionId supplies the only Bundle entry.
                addQuestionToBookmarkGroupDialog.getViewModel().getUiData().launchLoad(androidx.lifecycle.ViewModelKt.getViewModelScope(addQuestionToBookmarkGroupDialog.getViewModel()), androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("id", addQuestionToBookmarkGroupDialog.getQuestionId())));
                return y_2.a;
            default:
                addQuestionToBookmarkGroupDialog.getViewModel().getUiData().launchLoad(androidx.lifecycle.ViewModelKt.getViewModelScope(addQuestionToBookmarkGroupDialog.getViewModel()), androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("id", addQuestionToBookmarkGroupDialog.getQuestionId())));
                return y_2.a;
        }
    }
}
