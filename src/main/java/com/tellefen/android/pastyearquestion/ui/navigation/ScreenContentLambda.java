/*
 * Captures the arguments for one of two composables and replays them when called with a Composer
 * and a changed int. Each constructor fixes caseIndex: 0 for the TestPracticeCard form and 1 for
 * the SubjectChapterPicker form. Because of this, the constructor parameter types guarantee that
 * the casts in invoke match the branch. The modifier field holds a Function0 in the first form and
 * a Function2 in the second, which is why it is typed as the shared kotlin.Function.
 */
package com.tellefen.android.pastyearquestion.ui.navigation;

import com.tellefen.android.pastyearquestion.models.PersonalizedChapter;

import exam.content.QuestionBucket;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int caseIndex;
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Despite its name, this field holds a callback, never a Modifier; in case 0 the Modifier
     * travels in receiver.
     */
    public final kotlin.Function modifier;
    public final Function0 onAction;

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // Only the constructors set caseIndex, and only to 0 or 1, so the default branch always
        // means the chapter picker.
        switch (caseIndex) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                ((Integer) changedValue).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(65);
                QuestionBucket firstArg = (QuestionBucket) this.firstArg;
                // onAction goes fourth and modifier fifth to TestPracticeCard, which is the
                // reverse of the order the second form uses.
                Function0 onAction = this.onAction;
                Function0 modifier = (Function0) this.modifier;
                NavigationComposablesKt.TestPracticeCard((androidx.compose.ui.Modifier) this.receiver,
                        firstArg,
                        (userdata.TopicStatistics) this.secondArg,
                        onAction,
                        (Function0) modifier,
                        composer,
                        changed);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                ((Integer) changedValue).intValue();
                // The chapter picker form starts from the constant 24577 instead of 65 before
                // updateChangedFlags derives the bitmask.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24577);
                Function2 modifier = (Function2) this.modifier;
                Function0 onAction = this.onAction;
                ((com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.ChapterSelector)
                        this.receiver)
                        .SubjectChapterPicker(
                                (PersonalizedChapter) this.firstArg,
                                (Set) this.secondArg,
                                modifier,
                                onAction,
                                composer,
                                changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the TestPracticeCard form. The argument order matches the fields read by case 0 in
     * invoke.
     */
    public ScreenContentLambda(
            androidx.compose.ui.Modifier receiver,
            QuestionBucket firstArg,
            userdata.TopicStatistics secondArg,
            Function0 onAction,
            Function0 modifier,
            int mask) {
        this.caseIndex = 0;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.onAction = onAction;
        this.modifier = modifier;
    }

    /**
     * Builds the chapter picker form. It takes the Function2 before the Function0, matching the
     * order SubjectChapterPicker receives them.
     */
    public ScreenContentLambda(
            com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.ChapterSelector receiver,
            PersonalizedChapter firstArg,
            Set secondArg,
            Function2 modifier,
            Function0 onAction,
            int mask) {
        this.caseIndex = 1;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.modifier = modifier;
        this.onAction = onAction;
    }
}
