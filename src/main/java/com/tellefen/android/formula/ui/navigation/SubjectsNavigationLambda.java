/*
 * Defers SubjectsFragment.renderSubject until a Composer is available, carrying the modifier,
 * subject, nav controller and flags it needs.
 */
package com.tellefen.android.formula.ui.navigation;

import androidx.compose.runtime.v_2;

import exam.content.Subject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubjectsNavigationLambda implements Function2 {
    public final SubjectsFragment fragment;
    public final androidx.compose.ui.Modifier modifier;
    public final Subject subjectModel;
    public final androidx.navigation.NavController navigationArgs;
    public final int changedFlags;

    public SubjectsNavigationLambda(SubjectsFragment fragment, androidx.compose.ui.Modifier modifier, Subject subjectModel, androidx.navigation.NavController navigationArgs, int changedFlags) {
        this.fragment = fragment;
        this.modifier = modifier;
        this.subjectModel = subjectModel;
        this.navigationArgs = navigationArgs;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) receiver;
        ((Integer) argument).intValue();
        // changedFlags gets bit 0 set first, so 8 becomes 9, and renderSubject receives the result
        // of v_2.k. The Integer argument is unboxed above only for its null and type check.
        int updatedFlags = v_2.k(changedFlags | 1);
        fragment.renderSubject(modifier, subjectModel, navigationArgs, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
