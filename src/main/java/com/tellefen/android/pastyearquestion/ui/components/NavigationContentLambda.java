package com.tellefen.android.pastyearquestion.ui.components;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.v_2;
import androidx.compose.ui.graphics.U_2$a;

import app.question.Question;

import z7.y_2;

/**
 * Two-argument callback that passes its captured values on to UnfinishedTestDialogs.Show.
 */
public final class NavigationContentLambda implements J7.p_2 {
    public final U_2$a style;
    public final androidx.navigation.i navController;
    public final float elevation;
    public final Question question;
    public final J7.a_2 onClick;
    public final androidx.compose.ui.h_2.a_2 shape;

    public NavigationContentLambda(androidx.compose.ui.h_2.a_2 shape, androidx.navigation.i navController, U_2$a style, float elevation, Question question, J7.a_2 onClick, int changed) {
        this.shape = shape;
        this.navController = navController;
        this.style = style;
        this.elevation = elevation;
        this.question = question;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        Integer number = (Integer) obj2;
        // A null second argument fails here with NullPointerException; the number itself is not
        // used.
        number.intValue();
        // v_2.k always gets the fixed 32769, regardless of the caller's number.
        int flags = v_2.k(32769);
        Question question = this.question;
        J7.a_2 onClick = this.onClick;
        UnfinishedTestDialogs.Show(this.shape, this.navController, this.style, this.elevation, question, onClick, composer, flags);
        return y_2.a;
    }
}
