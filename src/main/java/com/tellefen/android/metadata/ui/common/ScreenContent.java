/*
 * Replays one of three composables when it is called with a Composer and an Integer: the Screen of
 * a ChaptersFragment, the Screen of a SubjectsFragment, or QuestionPaletteKt.QuestionPalette for a
 * string. target holds either the fragment or the string, and variant picks the cast and the call.
 */
package com.tellefen.android.metadata.ui.common;

import androidx.fragment.app.Fragment;

import com.tellefen.android.tests.ui.navigation.test.QuestionPaletteKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    // Selects which body invoke() runs.
    public final int variant;
    public final Object target;
    public final int value;

    /**
     * Takes variant 0 or 1. With any other value, invoke casts the Fragment to String and throws
     * ClassCastException.
     */
    public ScreenContent(int value, int variant, Fragment fragment) {
        this.variant = variant;
        this.target = fragment;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (variant) {
            case 0:
                {
                    int updated = androidx.compose.runtime.v_2.k(this.value | 1);
                    ((ChaptersFragment) this.target).Screen(updated, composer);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int updated = androidx.compose.runtime.v_2.k(this.value | 1);
                    ((SubjectsFragment) this.target).Screen(updated, composer);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Here the fixed constant 55 goes to v_2.k, and value is passed to
                    // QuestionPalette as its int argument instead.
                    int updated = androidx.compose.runtime.v_2.k(55);
                    QuestionPaletteKt.QuestionPalette((String) this.target, this.value, composer, updated);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Always selects variant 2; the second parameter is ignored.
     */
    public ScreenContent(int value, int unused, String str) {
        this.variant = 2;
        this.target = str;
        this.value = value;
    }
}
