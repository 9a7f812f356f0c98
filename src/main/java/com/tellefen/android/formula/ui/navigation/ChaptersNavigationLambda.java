/*
 * Replays a chapter-screen call on one of two fragment types, keeping the modifier, chapter,
 * expanded flag, fragment manager, nav controller and flags captured at construction. Both
 * branches pass the same arguments in the same order. They differ only in which ChaptersFragment
 * class the stored fragment is cast to.
 */
package com.tellefen.android.formula.ui.navigation;

import exam.content.Chapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChaptersNavigationLambda implements Function2 {
    /**
     * 0 casts to the ChaptersFragment of this package, and any other value casts to the
     * past-year-question one.
     */
    public final int selector;
    /**
     * Declared as the metadata ChaptersFragment, but invoke casts it to a different class in each
     * branch. The object passed in must be of the class the selector names, or invoke throws
     * ClassCastException.
     */
    public final com.tellefen.android.metadata.ui.common.ChaptersFragment fragment;
    public final androidx.compose.ui.Modifier modifier;
    public final Chapter chapterModel;
    public final boolean expanded;
    public final androidx.fragment.app.FragmentManager fragmentManager;
    public final androidx.navigation.NavController navigationArgs;
    public final int changedFlags;

    /**
     * The selector is the last parameter here, after changedFlags.
     */
    public ChaptersNavigationLambda(com.tellefen.android.metadata.ui.common.ChaptersFragment fragment, androidx.compose.ui.Modifier modifier, Chapter chapterModel, boolean expanded, androidx.fragment.app.FragmentManager fragmentManager, androidx.navigation.NavController navigationArgs, int changedFlags, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.modifier = modifier;
        this.chapterModel = chapterModel;
        this.expanded = expanded;
        this.fragmentManager = fragmentManager;
        this.navigationArgs = navigationArgs;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        // The selector picks which fragment type the chapter screen is called on.
        switch (selector) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) receiver;
                    ((Integer) argument).intValue();
                    // The intValue() call above only unboxes the argument, throwing
                    // NullPointerException on null, and its value is dropped. Bit 0 is then set,
                    // so flags of 2 become 3.
                    int updatedFlags = androidx.compose.runtime.v_2.k(changedFlags | 1);
                    ((ChaptersFragment) fragment).ChapterScreen(modifier, chapterModel, expanded, fragmentManager, navigationArgs, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) receiver;
                    ((Integer) argument).intValue();
                    int updatedFlags = androidx.compose.runtime.v_2.k(changedFlags | 1);
                    ((com.tellefen.android.pastyearquestion.ui.navigation.ChaptersFragment) fragment).ChapterScreen(modifier, chapterModel, expanded, fragmentManager, navigationArgs, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
