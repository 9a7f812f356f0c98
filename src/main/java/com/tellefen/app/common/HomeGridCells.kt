package com.tellefen.app.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Card
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composehelpers.ComposerCalls

/*
 * The home grid's own cells that HomeGridContent places: the two footer cards (CommonComposables'
 * promo and community texts).
 */

/** A card cell of the home grid, clickable when [onClick] is given. */
private fun card(composer: Composer, changed: Int, onClick: (() -> Unit)?, content: Any) {
    if ((changed and 0x11) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
        return
    }
    ComposerCalls.run(composer) {
        val modifier = if (onClick != null) Modifier.fillMaxWidth().clickable(onClick = onClick) else Modifier.fillMaxWidth()
        Card(modifier = modifier, elevation = 1.dp, content = ComposerCalls.slot(content))
    }
}

/** The promo card at the foot of the grid ([CommonComposables.PromoBanner]). */
class WebsiteLinkItem(val fragment: HomeFragment) : (LazyGridItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) =
        card(composer, changed, null, CommonComposables.PromoBanner)
}

/** The community card at the foot of the grid ([CommonComposables.socialLinksFooter]). */
class TelegramHelpItem(val fragment: HomeFragment) : (LazyGridItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) =
        card(composer, changed, null, CommonComposables.socialLinksFooter)
}
