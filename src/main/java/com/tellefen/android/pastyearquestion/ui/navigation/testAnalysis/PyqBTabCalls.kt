package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import androidx.compose.runtime.Composable
import com.tellefen.android.pastyearquestion.ui.navigation.PagerScrollAction

/**
 * A tab whose click is the decompiled [PagerScrollAction] (a raw Java Function0, which Kotlin does
 * not take as `() -> Unit`): the served Tab, the action run on click.
 */
@Composable
internal fun Tab(selected: Boolean, onClick: PagerScrollAction, text: @Composable () -> Unit) =
    androidx.compose.material.Tab(selected = selected, onClick = { onClick.invoke() }, text = text)
