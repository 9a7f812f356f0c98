/*
 * Stores a fragment and a branch id, and on invoke casts the first argument to a Composer and
 * draws that fragment's content. Id 0 calls ChaptersFragment.ScreenWrapper, and any other id calls
 * SubjectsFragment.renderContent, both with the stored flags after their lowest bit is set.
 */
package com.tellefen.android.pastyearquestion.ui.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FragmentContentLambda implements Function2 {
    public final int id;
    public final Fragment fragment;
    public final int changed;

    /**
     * The arguments arrive as changed, id, fragment, which is not the field order. The fragment's
     * real class must match the id, or the cast in invoke throws ClassCastException.
     */
    public FragmentContentLambda(int changed, int id, Fragment fragment) {
        this.id = id;
        this.fragment = fragment;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0: {
                Composer composer = (Composer) obj;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((ChaptersFragment) this.fragment).ScreenWrapper(flags, composer);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((SubjectsFragment) this.fragment).renderContent(flags, composer);
                return Unit.INSTANCE;
            }
        }
    }
}
