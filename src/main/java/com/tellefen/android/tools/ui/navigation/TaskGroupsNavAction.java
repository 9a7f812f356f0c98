/*
 * Gives one action type two behaviours, chosen by kind. Kind 0 sends a back press through the
 * activity's dispatcher, and any other kind starts loading the groups again on the fragment's view
 * model.
 */
package com.tellefen.android.tools.ui.navigation;

import androidx.lifecycle.e0_2;

import z7.y_2;

public final class TaskGroupsNavAction implements J7.a_2 {
    public final int kind;
    public final TaskGroupsFragment fragment;

    public TaskGroupsNavAction(TaskGroupsFragment taskGroupsFragment, int kind) {
        this.kind = kind;
        this.fragment = taskGroupsFragment;
    }

    @Override
    public final Object invoke() {
        // 0: go back; otherwise reload the groups
        switch (this.kind) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when the action runs.
                this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return y_2.a;
            default:
                TaskGroupsFragment.ViewModel vmGroups = this.fragment.getViewModel();
                kotlinx.coroutines.CoroutineScope viewModelScope = e0_2.b(this.fragment.getViewModel());
                com.tellefen.android.core.ui.ResultViewModel.launchLoad(vmGroups.getGroups(), viewModelScope, null, 6);
                return y_2.a;
        }
    }
}
