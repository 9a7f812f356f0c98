package com.tellefen.android.metadata.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composehelpers.ComposerCalls

/**
 * One of the publisher's apps as its card draws it ([OurAppsContent2]: the icon,
 * then the title), 150 dp wide as [OurAppsItemRenderer] sizes it; a tap opens it in the Play Store.
 */
@Composable
fun ExamCardRow(app: OurAppsFragment.App, fragment: OurAppsFragment) {
    val open = remember(fragment, app) { OpenOurAppAction(fragment, app) }
    val content = remember(app) { OurAppsContent2(app) }
    Card(
        modifier = Modifier.width(150.dp).clickable(onClick = open),
        content = ComposerCalls.slot<@Composable () -> Unit>(content),
    )
}
