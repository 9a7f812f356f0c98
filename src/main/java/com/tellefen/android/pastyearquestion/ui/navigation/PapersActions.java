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
                // Falls back to the configured default exam group when the arguments or the
                // "examGroup" entry are missing.
                return (arguments == null || (string = arguments.getString("examGroup")) == null) ? config.ExamConfig.DefaultSettings.getExamGroup() : string;
            default:
                // Country, exam group and exam are all Strings, so swapping them still compiles;
                // keep this order.
                PapersFragment papersFragment = this.fragment;
                ((PapersFragment.PapersViewModel) papersFragment.viewModel.getValue()).loadPapers((String) papersFragment.countryArg.getValue(), (String) papersFragment.examGroupArg.getValue(), (String) papersFragment.examArg.getValue());
                return Unit.INSTANCE;
        }
    }
}
