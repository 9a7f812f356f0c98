/*
 * Replays one of two composable calls on a stored target, chosen by id: id 0 re-runs
 * ThemedContainer and any other id re-runs SubjectScreens.preparePage. Each branch passes a fixed
 * value through v_2.k rather than the incoming flags.
 */
package com.tellefen.android.design.compose;

import androidx.compose.runtime.v_2;

import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterViewModel;
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.SubjectScreens;

import z7.y_2;

public final class PersonalizeContentLambda implements J7.p_2 {

    public final int id;
    public final Object target;

    /**
     * The first argument is discarded; only id and target are kept.
     */
    public PersonalizeContentLambda(int ignored, int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int changed;
        int id = this.id;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) flagsArg).intValue();
        switch (id) {
            case 0:
                changed = v_2.k(7);
                ThemedSurfaceKt.ThemedContainer(
                    (J7.p_2) this.target, composer,
                    changed
                );

                return y_2.a;
            default:
                changed = v_2.k(1);
                // The target must be a ChapterViewModel here or the cast throws
                // ClassCastException; for example, id 5 with a J7.p_2 target fails.
                SubjectScreens.preparePage(
                    (ChapterViewModel) this.target,
                    composer, changed
                );

                return y_2.a;
        }
    }
}
