/*
 * Replays a SubjectItem call for one subject row when it is called with a Composer and an Integer.
 * It holds the modifier, subject, NavController and changed flags. Variant 0 calls SubjectItem on
 * the fragment as declared. Any other value first casts the fragment to the pastyearquestion
 * SubjectsFragment type.
 */
package com.tellefen.android.metadata.ui.common;

import exam.content.Subject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubjectsFragmentContent implements Function2 {
    // Selects which body invoke() runs.
    public final int variant;
    public final SubjectsFragment fragment;
    public final androidx.compose.ui.Modifier modifier;
    public final Subject subject;
    public final androidx.navigation.NavController navController;
    public final int changed;

    public SubjectsFragmentContent(SubjectsFragment subjectsFragment, androidx.compose.ui.Modifier modifier, Subject subject, androidx.navigation.NavController navController, int changed, int variant) {
        this.variant = variant;
        this.fragment = subjectsFragment;
        this.modifier = modifier;
        this.subject = subject;
        this.navController = navController;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A nonzero variant requires the fragment to be the pastyearquestion SubjectsFragment, or
        // the cast throws ClassCastException.
        switch (this.variant) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    // A changed of 6 becomes 7 before it reaches v_2.k: the lowest bit is set and
                    // the rest are kept.
                    int updated = androidx.compose.runtime.v_2.k(this.changed | 1);
                    SubjectsFragment subjectsFragment = this.fragment;
                    subjectsFragment.SubjectItem(this.modifier, this.subject, this.navController, composer, updated);
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).intValue();
                    // This is the same flag step as variant 0; only the receiver's type differs.
                    int updated = androidx.compose.runtime.v_2.k(this.changed | 1);
                    ((com.tellefen.android.pastyearquestion.ui.navigation.SubjectsFragment) this.fragment)
                            .SubjectItem(this.modifier, this.subject, this.navController, composer, updated);
                    return Unit.INSTANCE;
                }
        }
    }
}
