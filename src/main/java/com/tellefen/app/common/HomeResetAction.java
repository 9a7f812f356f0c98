package com.tellefen.app.common;

import android.content.SharedPreferences;

import java.util.List;

import preferences.PreferencesProvider;

import repository.QuestionRepository;

/**
 * Action with two behaviours picked by kind: 0 refreshes exam features, and any other value wipes
 * stored past question progress.
 */
public final class HomeResetAction implements J7.a_2 {
    public final int kind;
    public final HomeFragment fragment;

    public HomeResetAction(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        HomeFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                com.tellefen.android.core.services.app.AppManagerViewModel appViewModel = (com.tellefen.android.core.services.app.AppManagerViewModel) fragment.appViewModel.getValue();
                appViewModel.refreshExamFeatures();
                return z7.y_2.a;
            default:
                // clear the stored past question state
                HomeFragment.StateViewModel stateViewModel = fragment.getStateViewModel();
                SharedPreferences.Editor editor = PreferencesProvider.get("pq-mng-v1").edit();
                // Putting null for "ls" removes the key, as SharedPreferences.Editor treats a null
                // string like remove().
                editor.putString("ls", null);
                editor.apply();
                List<com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup> groups = QuestionRepository.groups;
                kotlin.collections.w_2 emptyList = kotlin.collections.w_2.a;
                // The repository, the download progress and the item list are all reset to the
                // same emptyList after the preferences write, so the three agree.
                QuestionRepository.setGroups(emptyList);
                stateViewModel._downloadProgress.setValue(null);
                stateViewModel._items.setValue(emptyList);
                return z7.y_2.a;
        }
    }
}
