/*
 * Captures a modifier companion, a NavController, a shape, an elevation, a past-year question
 * session and a click callback, then passes all of them to UnfinishedTestDialogs.Show when invoked
 * with a Composer. The field called shape holds the Modifier.Companion, and the field called style
 * holds the Shape.
 */
package com.tellefen.android.pastyearquestion.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import androidx.compose.ui.graphics.Shape;

import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession;

import z7.y_2;

public final class NavigationContentLambda implements J7.p_2 {
    public final Shape style;
    public final androidx.navigation.NavController navController;
    public final float elevation;
    public final PastYearQuestionSession question;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier.Companion shape;

    /**
     * changed is accepted but not kept, so the flags built in invoke never depend on it.
     */
    public NavigationContentLambda(androidx.compose.ui.Modifier.Companion shape, androidx.navigation.NavController navController, Shape style, float elevation, PastYearQuestionSession question, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.shape = shape;
        this.navController = navController;
        this.style = style;
        this.elevation = elevation;
        this.question = question;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer number = (Integer) obj2;
        number.intValue();
        int flags = v_2.k(32769);
        PastYearQuestionSession question = this.question;
        kotlin.jvm.functions.Function0 onClick = this.onClick;
        // Argument order must match Show: modifier, navController, Shape, elevation, question and
        // onClick, followed by composer and flags.
        UnfinishedTestDialogs.Show(this.shape, this.navController, this.style, this.elevation, question, onClick, composer, flags);
        return y_2.a;
    }
}
