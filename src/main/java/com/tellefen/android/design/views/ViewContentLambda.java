/*
 * Holds a modifier, a UI state and two flag words. When invoked with a Composer, it calls
 * LoadingOverlayKt.loadingOverlay with them, and the Integer argument is only type-checked.
 */
package com.tellefen.android.design.views;

import androidx.compose.runtime.v_2;

import com.tellefen.android.core.ui.UiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewContentLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final UiState uiConfig;
    public final int changedFlags;
    public final int changedFlagsTwo;

    public ViewContentLambda(androidx.compose.ui.Modifier modifier, UiState uiConfig, int changedFlags, int changedFlagsTwo) {
        this.modifier = modifier;
        this.uiConfig = uiConfig;
        this.changedFlags = changedFlags;
        this.changedFlagsTwo = changedFlagsTwo;
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) receiver;
        ((Integer) argument).getClass();
        // Setting bit 0 turns a stored changedFlags of 4 into 5 before v_2.k. Only the first flag
        // word gets this treatment; changedFlagsTwo goes through unchanged.
        int updatedFlags = v_2.k(this.changedFlags | 1);
        androidx.compose.ui.Modifier modifier = this.modifier;
        UiState uiConfig = this.uiConfig;
        int changedFlagsTwo = this.changedFlagsTwo;
        LoadingOverlayKt.loadingOverlay(modifier, uiConfig, composer, updatedFlags, changedFlagsTwo);
        return Unit.INSTANCE;
    }
}
