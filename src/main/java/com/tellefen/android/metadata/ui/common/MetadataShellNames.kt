package com.tellefen.android.metadata.ui.common

/**
 * The name Home's help card (com.tellefen.app.common.NavigateButtonItem) gives this package's
 * NavigationAction: its variant 1 opens the local storage guide.
 */
typealias MetadataCommonAction = NavigationAction
