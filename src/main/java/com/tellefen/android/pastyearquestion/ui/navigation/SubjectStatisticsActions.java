/*
 * Runs one of two actions on a SubjectStatisticsFragment, chosen by id. Id 0 returns the "id"
 * string from the fragment's arguments, and any other id calls reload and returns Unit.
 */
package com.tellefen.android.pastyearquestion.ui.navigation;

import android.os.Bundle;

import com.tellefen.android.core.ui.ResultViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubjectStatisticsActions implements Function0 {
    public final int id;
    public final SubjectStatisticsFragment fragment;

    public SubjectStatisticsActions(SubjectStatisticsFragment subjectStatisticsFragment, int id) {
        this.id = id;
        this.fragment = subjectStatisticsFragment;
    }

    @Override
    public final Object invoke() {
        SubjectStatisticsFragment subjectStatisticsFragment = this.fragment;
        switch (this.id) {
            case 0:
                Bundle arguments = subjectStatisticsFragment.getArguments();
                String string;
                // A missing arguments Bundle or a missing "id" key both give an empty string, so
                // this branch never returns null.
                return (arguments == null || (string = arguments.getString("id")) == null) ? "" : string;
            default:
                subjectStatisticsFragment.reload();
                return Unit.INSTANCE;
        }
    }
}
