/*
 * Replays a ChapterItem call for one chapter row when it is called with a Composer and an Integer.
 * It holds the modifier, chapter, selection flag, FragmentManager, NavController and changed
 * flags. Variant 0 calls ChapterItem on the fragment as declared. Any other value calls it on the
 * fragment cast to the practice ChaptersFragment type.
 */
package com.tellefen.android.metadata.ui.common;

import exam.content.Chapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChaptersNavigationContent implements Function2 {
    // Selects which body invoke() runs.
    public final int variant;
    public final ChaptersFragment fragment;
    public final androidx.compose.ui.Modifier modifier;
    public final Chapter chapter;
    public final boolean selected;
    public final androidx.fragment.app.FragmentManager activity;
    public final androidx.navigation.NavController navController;
    public final int changed;

    /**
     * Every field is set once here and never changes, so each invoke replays exactly the same
     * inputs.
     */
    public ChaptersNavigationContent(ChaptersFragment chaptersFragment, androidx.compose.ui.Modifier modifier, Chapter chapter, boolean selected, androidx.fragment.app.FragmentManager activity, androidx.navigation.NavController navController, int changed, int variant) {
        this.variant = variant;
        this.fragment = chaptersFragment;
        this.modifier = modifier;
        this.chapter = chapter;
        this.selected = selected;
        this.activity = activity;
        this.navController = navController;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A nonzero variant needs the fragment to be a practice ChaptersFragment, or the cast in
        // that branch throws ClassCastException.
        switch (this.variant) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    // With changed 0, the value passed to v_2.k is 1. Only the lowest bit is
                    // forced on and the other bits pass through unchanged.
                    int updated = androidx.compose.runtime.v_2.k(this.changed | 1);
                    ChaptersFragment chaptersFragment = this.fragment;
                    androidx.fragment.app.FragmentManager activity = this.activity;
                    androidx.navigation.NavController navController = this.navController;
                    chaptersFragment.ChapterItem(this.modifier, this.chapter, this.selected, activity, navController, composer, updated);
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).intValue();
                    int updated = androidx.compose.runtime.v_2.k(this.changed | 1);
                    ((com.tellefen.android.practice.ui.navigation.ChaptersFragment) this.fragment).ChapterItem(this.modifier, this.chapter, this.selected, this.activity, this.navController, composer, updated);
                    return Unit.INSTANCE;
                }
        }
    }
}
