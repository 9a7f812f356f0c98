/*
 * Puts two home fragment actions behind one Function0, chosen by kind. Kind 0 asks the app view
 * model to refresh exam features, and any other kind clears the stored past question state.
 */
package com.tellefen.app.common;

import android.content.SharedPreferences;

import java.util.List;

import preferences.PreferencesProvider;

import repository.QuestionRepository;

public final class HomeResetAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int kind;
    public final HomeFragment fragment;

    public HomeResetAction(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }

    @Override
    public final kotlin.Unit invoke() {
        HomeFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                com.tellefen.android.core.services.app.EGManagerViewModel appViewModel = fragment.getAppViewModel();
                appViewModel.refreshExamFeatures();
                return kotlin.Unit.INSTANCE;
            default:
                // clear the stored past question state
                HomeFragment.StateViewModel stateViewModel = fragment.getStateViewModel();
                // The reset writes null to "ls" in the "pq-mng-v1" preferences with apply, which
                // saves asynchronously. It then empties the repository groups and the view model's
                // items and download progress, so the stored, cached and displayed state all
                // agree.
                SharedPreferences.Editor editor = PreferencesProvider.get("pq-mng-v1").edit();
                editor.putString("ls", null);
                editor.apply();
                List<com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup> emptyList = java.util.Collections.emptyList();
                QuestionRepository.INSTANCE.setGroups(emptyList);
                stateViewModel.getDownloadProgress().setValue(null);
                stateViewModel.getItems().setValue((List) emptyList);
                return kotlin.Unit.INSTANCE;
        }
    }
}
