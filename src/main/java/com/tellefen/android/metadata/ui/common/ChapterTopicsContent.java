/*
 * Wraps one call to ChapterTopicsFragment.TopicItem as a two-argument function of a Composer and
 * an Integer. It holds the topic and the changed flags so the same item can be run again later
 * with the same inputs.
 */
package com.tellefen.android.metadata.ui.common;

import exam.content.ChapterTopic;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChapterTopicsContent implements Function2 {
    public final ChapterTopicsFragment fragment;
    public final ChapterTopic topic;
    public final int changed;

    public ChapterTopicsContent(ChapterTopicsFragment chapterTopicsFragment, ChapterTopic chapterTopic, int changed) {
        this.fragment = chapterTopicsFragment;
        this.topic = chapterTopic;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit of changed is forced on before the value goes to v_2.k, so a stored 4
        // becomes 5.
        int updated = androidx.compose.runtime.v_2.k(this.changed | 1);
        this.fragment.TopicItem(this.topic, composer, updated);
        return Unit.INSTANCE;
    }
}
