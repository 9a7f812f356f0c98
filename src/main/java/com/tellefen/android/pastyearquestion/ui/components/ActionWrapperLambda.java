/*
 * Forwards invoke to the wrapped action, drops whatever that action returns and returns y_2.a
 * instead; kind 0 and every other kind do the same.
 */
package com.tellefen.android.pastyearquestion.ui.components;

import z7.y_2;

public final class ActionWrapperLambda implements J7.a_2 {
    public final J7.a_2 action;
    public final int kind;

    public ActionWrapperLambda(J7.a_2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return y_2.a;
            default:
                this.action.invoke();
                return y_2.a;
        }
    }
}
