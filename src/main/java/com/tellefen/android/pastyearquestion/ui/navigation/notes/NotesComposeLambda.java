/*
 * Serves four composable call sites with one Function2 class: it stores a receiver, an argument
 * and a kind at construction, and invoke casts the first argument to the Compose Composer and
 * calls the composable that kind selects. Any kind other than 0, 1 or 2 falls to the section title
 * case, so receiver and argument must have the types the chosen branch casts them to, or invoke
 * throws ClassCastException. Every branch returns Unit.INSTANCE.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.notes;

import kotlin.jvm.functions.Function0;
import J7.Function2;

import androidx.compose.runtime.v_2;

import com.tellefen.android.pastyearquestion.models.PastYearQuestion;
import com.tellefen.android.pastyearquestion.models.PersonalizedPaper;
import com.tellefen.android.pastyearquestion.models.QuizDetail;
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis.QuizAnalysisFragment;
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.PapersFragment;
import com.tellefen.android.tests.ui.navigation.TestAnalysisComposablesKt;

import base.Unit;

public final class NotesComposeLambda implements Function2 {
    public final Object receiver;
    public final Object argument;
    public final int switching_field;

    /**
     * The first int is not stored; kind picks the branch in invoke, and receiver and argument must
     * match that branch's casts.
     */
    public NotesComposeLambda(int ignored, int kind, Object receiver, Object argument) {
        this.switching_field = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    // Calls one of several composables, chosen by switching_field.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.switching_field;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                int noteFlags = v_2.k(1);
                ((MetaNotesFragment) this.receiver).DatabaseNoteItem((PastYearQuestion) this.argument, composer, noteFlags);
                break;
            case 1:
                int quizFlags = v_2.k(1);
                ((QuizAnalysisFragment) this.receiver).QuizResultContent((QuizDetail) this.argument, composer, quizFlags);
                break;
            case 2:
                int paperFlags = v_2.k(1);
                ((PapersFragment) this.receiver).PaperPreview((PersonalizedPaper) this.argument, composer, paperFlags);
                break;
            default:
                int titleFlags = v_2.k(1);
                // In this branch the receiver is the title String and the argument the Function0
                // click handler, unlike the other branches where the receiver is the object whose
                // method is called.
                TestAnalysisComposablesKt.ClickableSectionTitle((String) this.receiver, (Function0) this.argument, composer, titleFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
