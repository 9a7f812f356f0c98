/*
 * Defers a call to ErrorControllerKt.ErrorControllerWithConfig, holding its modifier, UI state,
 * callback and two flag words until a Composer is supplied. Unlike the selector-based lambdas, it
 * has one fixed target and typed fields.
 */
package com.tellefen.android.design.views;

import androidx.compose.runtime.v_2;

import com.tellefen.android.core.ui.UiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ViewCallbackLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final UiState uiConfig;
    public final Function1 callback;
    public final int changedFlags;
    public final int changedFlagsTwo;

    public ViewCallbackLambda(androidx.compose.ui.Modifier modifier, UiState uiConfig, Function1 callback, int changedFlags, int changedFlagsTwo) {
        this.modifier = modifier;
        this.uiConfig = uiConfig;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.changedFlagsTwo = changedFlagsTwo;
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) receiver;
        ((Integer) argument).getClass();
        // The stored changedFlags gets its lowest bit set before it goes to v_2.k, so 6 becomes 7
        // and 7 stays 7. changedFlagsTwo is passed on as stored.
        int updatedFlags = v_2.k(this.changedFlags | 1);
        androidx.compose.ui.Modifier modifier = this.modifier;
        UiState uiConfig = this.uiConfig;
        Function1 callback = this.callback;
        int changedFlagsTwo = this.changedFlagsTwo;
        ErrorControllerKt.ErrorControllerWithConfig(modifier, uiConfig, callback, composer, updatedFlags, changedFlagsTwo);
        return Unit.INSTANCE;
    }
}
