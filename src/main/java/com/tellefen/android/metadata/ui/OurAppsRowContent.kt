/*
 * Adds one section's apps to a LazyListScope. The second list in the pair sets the item count, and
 * the key, content-type and item-content lambdas all index into that same list, so their indexes
 * stay in step.
 */
package com.tellefen.android.metadata.ui

import androidx.compose.foundation.lazy.LazyListScope
import composehelpers.items

class OurAppsRowContent(
    val section: Pair<String, List<OurAppsFragment.App>>,
    val fragment: OurAppsFragment,
) : (LazyListScope) -> Unit {
    override operator fun invoke(scope: LazyListScope) {
        scope.run {
            items(
                count = section.second.size,
                key = AppItemKeyLambda(section.second),
                contentType = AppItemContentTypeLambda(AppItemNullContentType, section.second),
                itemContent = OurAppsItemRenderer(section.second,fragment)
            )
        }
    }
}
