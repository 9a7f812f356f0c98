/*
 * Captures the arguments of ErrorControllerKt.ErrorContent, including a
 * DesignDialog.ErrorControllerBuilder, and replays the call once invoke receives a Composer. It
 * has the same shape as the other single-target lambdas in this package and differs only in the
 * extra builder field.
 */
package com.tellefen.android.design.views;

import androidx.compose.runtime.v_2;

import com.tellefen.android.core.ui.UiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewStateLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final UiState uiConfig;
    public final DesignDialog.ErrorControllerBuilder state;
    public final int changedFlags;
    public final int changedFlagsTwo;

    public ViewStateLambda(androidx.compose.ui.Modifier modifier, UiState uiConfig, DesignDialog.ErrorControllerBuilder state, int changedFlags, int changedFlagsTwo) {
        this.modifier = modifier;
        this.uiConfig = uiConfig;
        this.state = state;
        this.changedFlags = changedFlags;
        this.changedFlagsTwo = changedFlagsTwo;
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) receiver;
        ((Integer) argument).getClass();
        // A changedFlags of 0, for example, becomes 1 after the OR. The builder and the second
        // flag word are forwarded untouched.
        int updatedFlags = v_2.k(this.changedFlags | 1);
        androidx.compose.ui.Modifier modifier = this.modifier;
        UiState uiConfig = this.uiConfig;
        DesignDialog.ErrorControllerBuilder state = this.state;
        int changedFlagsTwo = this.changedFlagsTwo;
        ErrorControllerKt.ErrorContent(modifier, uiConfig, state, composer, updatedFlags, changedFlagsTwo);
        return Unit.INSTANCE;
    }
}
