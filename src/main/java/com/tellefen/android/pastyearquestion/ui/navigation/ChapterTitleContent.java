/*
 * Replays one call to ChaptersFragment.renderBadge against whatever Composer invoke receives,
 * using the title, text size, font weight, flags and mask stored at construction; the second
 * invoke argument is not read.
 */
package com.tellefen.android.pastyearquestion.ui.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChapterTitleContent implements Function2 {
    public final ChaptersFragment fragment;
    public final String title;
    public final long textSize;
    public final FontWeight fontFamily;
    public final int changed;
    public final int mask;

    public ChapterTitleContent(ChaptersFragment fragment, String title, long textSize, FontWeight fontFamily, int changed, int mask) {
        this.fragment = fragment;
        this.title = title;
        this.textSize = textSize;
        this.fontFamily = fontFamily;
        this.changed = changed;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored changed flags get their lowest bit set and then pass through
        // updateChangedFlags before reaching renderBadge, while mask is handed on unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.fragment.renderBadge(this.title, this.textSize, this.fontFamily, composer, flags, this.mask);
        return Unit.INSTANCE;
    }
}
