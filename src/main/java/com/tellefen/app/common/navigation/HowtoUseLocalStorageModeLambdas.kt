package com.tellefen.app.common.navigation

import androidx.compose.runtime.Composable

/**
 * The sections of the local storage mode guide (C11) as HowtoUseLocalStorageModeFragment names
 * them, each one the content that LocalStorageModeScreens holds for it; [screenContent] is the
 * themed list of all sections.
 */
object HowtoUseLocalStorageModeLambdas {
    /** Why local storage mode exists. */
    val introText: @Composable () -> Unit get() = LocalStorageModeScreens.localStorageUsageLambda
    /** Local data is lost with the app's data (shown on white). */
    val hintText: @Composable () -> Unit get() = LocalStorageModeScreens.fragmentItemALambda
    /** How to turn local storage mode on. */
    val stepsText: @Composable () -> Unit get() = LocalStorageModeScreens.fragmentItemBLambda
    /** What local storage mode gives. */
    val bodyText: @Composable () -> Unit get() = LocalStorageModeScreens.fragmentItemDLambda
    /** What online storage gives. */
    val noteText: @Composable () -> Unit get() = LocalStorageModeScreens.onlineStorageWarningLambda
    /** When to use local storage mode. */
    val warningText: @Composable () -> Unit get() = LocalStorageModeScreens.onlineStorageEnableLambda
    /** How to go back to online storage. */
    val footerText: @Composable () -> Unit get() = LocalStorageModeScreens.onlineStorageEnableTextLambda
    /** The whole guide: every section in a list, in the app's Material theme. */
    val screenContent: @Composable () -> Unit get() = LocalStorageModeScreens.spacerListLambda
}
