/*
 * Holds two no-argument actions on a SubjectsFragment. Variant 0 resolves the exam name from the
 * fragment's arguments. Variant 1 asks the fragment's view model to load subjects for the
 * fragment's current country, exam group, exam and from value.
 */
package com.tellefen.android.metadata.ui.common;

import android.os.BaseBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubjectsExamLambda implements Function0 {
    // Selects which body invoke() runs.
    public final int variant;
    public final SubjectsFragment fragment;

    public SubjectsExamLambda(SubjectsFragment subjectsFragment, int variant) {
        this.variant = variant;
        this.fragment = subjectsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    BaseBundle arguments = this.fragment.getArguments();
                    String string;
                    // Falls back to the default exam both when the fragment has no arguments and
                    // when the "exam" key is missing or null.
                    if (arguments != null) {
                        string = arguments.getString("exam");
                        if (string != null) {
                            return string;
                        }
                    }
                    string = config.ExamConfig.DefaultSettings.defaultExam();
                    return string;
                }
            default:
                {
                    SubjectsFragment fragment = this.fragment;
                    // The getters are read at call time, so each invoke loads with the fragment's
                    // values as they stand then.
                    fragment.getViewModel()
                            .loadSubjects(fragment.getCountry(), fragment.getExamGroup(), fragment.getSubjectsExam(), fragment.getFrom());
                    return Unit.INSTANCE;
                }
        }
    }
}
