/*
 * Runs one of two actions on a PapersFragment, chosen by id: id 0 returns the exam group to use,
 * and any other id asks the fragment's view model to load papers.
 */
package com.tellefen.android.pastyearquestion.ui.navigation;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PapersActions implements Function0 {
    public final int id;
    public final PapersFragment fragment;

    public PapersActions(PapersFragment papersFragment, int id) {
        this.id = id;
        this.fragment = papersFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                Bundle arguments = this.fragment.getArguments();
                String string;
                // Falls back to the ExamConfig default when the fragment has no arguments Bundle
                // or the Bundle has no "examGroup" string.
                return (arguments == null || (string = arguments.getString("examGroup")) == null) ? config.ExamConfig.DefaultSettings.INSTANCE.getExamGroup() : string;
            default:
                PapersFragment papersFragment = this.fragment;
                // Country, exam group and exam are read through the fragment's argument getters on
                // every call, so each reload uses their values at that moment.
                papersFragment.getViewModel().loadPapers(papersFragment.getCountryArg(), papersFragment.getExamGroupArg(), papersFragment.getExamArg());
                return Unit.INSTANCE;
        }
    }
}
