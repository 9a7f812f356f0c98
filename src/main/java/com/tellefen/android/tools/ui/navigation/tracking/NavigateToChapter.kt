/*
 * Click action that navigates from the tracking home fragment to a chapter route built from one
 * subject.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import android.net.Uri
import androidx.navigation.navOptions
import exam.content.Subject
import app.keys.NavigationHelper

class NavigateToChapter(
    private val fragment: TrackingHomeFragment,
    private val chapter: Subject,
) : Function0<Unit> {
    override fun invoke() {
        // The metaId is inserted unencoded, while the title goes through Uri.encode, so "A & B"
        // becomes A%20%26%20B.
        NavigationHelper.findNavController(fragment).navigate(
            "tools/tracking/chapters/{id}/{title}".replace("{id}", chapter.metaId).replace(
                "{title}",
                Uri.encode(chapter.title)
            ), navOptions(ChapterNavOptions)
        )
    }
}
