/*
 * Dispatches one of six calls on a stored target, chosen by id. Id 0 is a notice item, 1 a themed
 * background, 2 a performance card, 3 paper stats, and 4 the bookmark groups of a SyncFragment.
 * Any other id renders the body of a local-storage help screen. The target's type must match the
 * branch, since each case casts it.
 */
package com.tellefen.android.design.compose;

import androidx.compose.runtime.v_2;

import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest;
import com.tellefen.android.pastyearquestion.ui.components.PerformanceCard;
import com.tellefen.android.pastyearquestion.ui.navigation.PaperSectionsKt;
import com.tellefen.android.pastyearquestion.ui.navigation.PersonalizeFragment;
import com.tellefen.android.pastyearquestion.ui.navigation.SyncFragment;
import com.tellefen.app.common.navigation.HowtoUseLocalStorageModeFragment;

import models.SpaceNotice;

import z7.y_2;

public final class SwitchContentLambda implements J7.p_2 {

    public final int id;
    public final Object target;

    /**
     * The first argument is ignored.
     */
    public SwitchContentLambda(int ignored, int id, Object target) {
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
                // Branches 0, 2, 3 and 4 pass v_2.k(1), while branch 1 and the default pass
                // v_2.k(7); the incoming flags never affect the result.
                changed = v_2.k(1);
                AppSpaceNoticeComponentsKt.NoticeItem((SpaceNotice) this.target, composer, changed);
                return y_2.a;
            case 1:
                changed = v_2.k(7);
                ThemedSurfaceKt.ThemedBackground((kotlin.jvm.functions.Function2) this.target, composer, changed);
                return y_2.a;
            case 2:
                changed = v_2.k(1);
                PerformanceCard.renderPerformance((PastYearQuestionTest.Performance) this.target, composer, changed);
                return y_2.a;
            case 3:
                changed = v_2.k(1);
                PaperSectionsKt.PaperStats((PersonalizeFragment.ViewModel.State) this.target,
                    composer, changed);
                return y_2.a;
            case 4:
                changed = v_2.k(1);
                ((SyncFragment) this.target).renderBookmarkGroups(changed, composer);
                return y_2.a;
            // Any id of 5 or more, or a negative one, lands here, so target must then be a
            // HowtoUseLocalStorageModeFragment.RenderContent.
            default:
                changed = v_2.k(7);
                ((HowtoUseLocalStorageModeFragment.RenderContent) this.target).renderBody(changed, composer);
                return y_2.a;
        }
    }
}
