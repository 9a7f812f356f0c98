/*
 * Holds up to four untyped arguments plus a branch id, and on invoke casts them to the parameter
 * types of one composable and calls it with the given Composer. Id 0 draws a PaperItem, id 1 a
 * PaperPager, id 2 the mock tests screen, and any other id a single bookmark group's Content. Each
 * branch passes its own fixed constant through updateChangedFlags instead of stored flags.
 */
package com.tellefen.android.pastyearquestion.ui.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion;
import com.tellefen.android.pastyearquestion.database.entity.BookmarkGroupDetails;
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkGroupsFragment;
import com.tellefen.android.tests.models.TestInfo;

import exam.content.Paper;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavContentLambda implements Function2 {
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The arguments first to fourth must match the types the chosen branch casts them to, in that
     * order. A mismatch fails with ClassCastException only when invoke runs, not here.
     */
    public NavContentLambda(Object obj, Object obj2, Object obj3, Object obj4, int unused, int id) {
        this.id = id;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0: {
                Composer composer = (Composer) obj;
                int flags = RecomposeScopeImplKt.updateChangedFlags(9);
                PaperItemKt.PaperItem((Paper) this.first, (String) this.second, (PapersFragment.PapersViewModel) this.third, (androidx.navigation.NavController) this.fourth, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int flags = RecomposeScopeImplKt.updateChangedFlags(3073);
                // Here the fourth slot is itself a Function2, which is passed straight on to
                // PaperPager.
                PaperSectionsKt.PaperPager((androidx.compose.foundation.pager.PagerState) this.first, (List) this.second, (PersonalizeFragment.ViewModel.State) this.third, (kotlin.jvm.functions.Function2) this.fourth, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int flags = RecomposeScopeImplKt.updateChangedFlags(71);
                ((SubjectsAndPapersFragment.MockTestsFragment) this.first).MockTestsScreen((androidx.compose.ui.Modifier) this.second, (TestInfo) this.third, (Map) this.fourth, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int flags = RecomposeScopeImplKt.updateChangedFlags(65);
                ((BookmarkGroupsFragment.SingleGroupFragment) this.first).Content((androidx.compose.ui.Modifier) this.second, (androidx.paging.compose.LazyPagingItems) this.third, (BookmarkGroupDetails) this.fourth, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
