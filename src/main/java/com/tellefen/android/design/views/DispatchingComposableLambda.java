/*
 * Wraps one of four composable calls as a Kotlin Function2 so it can be passed where a (Composer,
 * Integer) callback is expected. The constructor fixes a selector, a receiver and an argument.
 * invoke then casts the two stored objects to the types the chosen case needs and forwards them
 * with the caller's Composer.
 */
package com.tellefen.android.design.views;

import androidx.compose.runtime.v_2;

import com.tellefen.android.core.ui.UiState;
import com.tellefen.android.metadata.ui.common.ChaptersFragment;
import com.tellefen.android.pastyearquestion.models.PersonalizedChapter;
import com.tellefen.android.tests.ui.navigation.PrepareTestFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchingComposableLambda implements Function2 {
    /**
     * Cases 0, 1 and 2 each have their own call; any other value, including a negative one, falls
     * to the HTML renderer.
     */
    public final int selector;
    /**
     * Typed Object so one class can serve every case, so its real type must match the selector or
     * the cast in invoke throws ClassCastException.
     */
    public final Object receiver;
    public final Object argument;

    public DispatchingComposableLambda(int reserved, int selector, Object receiver, Object argument) {
        this.selector = selector;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        int selector = this.selector;
        // The Integer parameter is only cast and null-checked on the next line; its value is never
        // read. A null or non-Integer argument fails there before any composable runs.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) receiver;
        ((Integer) argument).getClass();
        // The selector picks which composable this lambda calls.
        switch (selector) {
            case 0:
                {
                    // Only this case passes 49 to v_2.k, while the other cases pass 1, so the
                    // constant belongs with its callee if cases are moved.
                    int updatedFlags = v_2.k(49);
                    LoadingOverlayKt.showLoadingState((UiState) this.receiver, (androidx.compose.ui.Modifier) this.argument, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int updatedFlags = v_2.k(1);
                    ((ChaptersFragment) this.receiver).ChaptersScaffold((androidx.navigation.NavController) this.argument, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int updatedFlags = v_2.k(1);
                    ((com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChaptersFragment) this.receiver)
                            .ChapterContent((PersonalizedChapter) this.argument, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updatedFlags = v_2.k(1);
                    String text = (String) this.argument;
                    ((PrepareTestFragment) this.receiver).renderHtml(text, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
