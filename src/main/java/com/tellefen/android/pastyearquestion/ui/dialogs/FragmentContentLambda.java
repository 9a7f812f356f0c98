/*
 * Dispatches to one of two composable helpers, chosen by the kind stored in startRestartGroup.
 * Kind 0 treats the fragment as an AddQuestionToBookmarkGroupDialog and the object as a
 * PastYearQuestion, and returns whatever invokeChapterBookmarkGroupCard returns. Any other kind
 * treats them as a ChapterTopicsFragment and a ChapterTopic, calls TopicItem and returns y_2.a.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import androidx.fragment.app.Fragment;

import com.tellefen.android.pastyearquestion.models.PastYearQuestion;
import com.tellefen.android.pastyearquestion.ui.navigation.ChapterTopicsFragment;

import exam.content.ChapterTopic;
import z7.y_2;

public final class FragmentContentLambda implements J7.p_2 {
    public final Object bookmark;
    public final Fragment chapterTopics;
    public final int startRestartGroup;
    public final int updateChangedFlags;

    /**
     * The casts in invoke depend on kind, so a fragment or object of the wrong type for its kind
     * throws ClassCastException when invoked.
     */
    public FragmentContentLambda(Fragment fragment, Object obj, int changed, int kind) {
        this.startRestartGroup = kind;
        this.chapterTopics = fragment;
        this.bookmark = obj;
        this.updateChangedFlags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.startRestartGroup;
        Composer composer = (Composer) obj;
        Integer number = (Integer) obj2;
        switch (kind) {
            case 0:
                // Kind 0 passes the stored changed mask and the raw Integer value on separately,
                // without v_2.k.
                int intValue = number;
                return AddQuestionToBookmarkGroupDialog.invokeChapterBookmarkGroupCard((AddQuestionToBookmarkGroupDialog) this.chapterTopics, (PastYearQuestion) this.bookmark, this.updateChangedFlags, composer, intValue);
            default:
                number.intValue();
                // Other kinds OR changed with 1 first, so changed 2 gives 3.
                int flags = v_2.k(this.updateChangedFlags | 1);
                ((ChapterTopicsFragment) this.chapterTopics).TopicItem((ChapterTopic) this.bookmark, composer, flags);
                break;
        }
        return y_2.a;
    }
}
