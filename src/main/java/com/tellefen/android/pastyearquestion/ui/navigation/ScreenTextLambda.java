/*
 * One Function2 class serves two composables, ActionButton and renderYearPapers, chosen by
 * caseIndex, and each field is reinterpreted per branch by a cast. title is typed Serializable
 * because it holds a String for ActionButton and a Kotlin Pair for renderYearPapers, and both
 * types implement Serializable.
 */
package com.tellefen.android.pastyearquestion.ui.navigation;

import java.io.Serializable;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenTextLambda implements Function2 {
    public final int caseIndex;
    public final Object receiver;
    public final Serializable title;
    public final Object secondArg;
    public final Object firstArg;
    public final kotlin.Function modifier;

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // 0 selects ActionButton; every other value selects renderYearPapers.
        switch (caseIndex) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                ((Integer) changedValue).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3505);
                String title = (String) this.title;
                // secondArg is passed to ActionButton before firstArg. The constructor's argument
                // order, not the field names, therefore decides which string lands in which
                // parameter.
                String secondArg = (String) this.secondArg;
                String firstArg = (String) this.firstArg;
                Function0 function0 = (Function0) this.modifier;
                NavigationComposablesKt.ActionButton((androidx.compose.ui.Modifier) this.receiver,
                        title,
                        secondArg,
                        firstArg,
                        function0,
                        composer,
                        changed);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                ((Integer) changedValue).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // Here firstArg and modifier are both one-argument callbacks, passed in that order
                // after the Pair and the list.
                Function1 function1 = (Function1) this.firstArg;
                Function1 function12 = (Function1) this.modifier;
                ((PersonalizeFragment) this.receiver).renderYearPapers(
                        (Pair) this.title,
                        (List) this.secondArg,
                        function1,
                        function12,
                        composer,
                        changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * caseIndex is taken as given. The caller must pair it with field values of that branch's
     * types, or invoke fails with ClassCastException.
     */
    public ScreenTextLambda(Object receiver,
                     Serializable title,
                     Object secondArg,
                     Object firstArg,
                     kotlin.Function modifier,
                     int mask,
                     int caseIndex) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.title = title;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.modifier = modifier;
    }
}
