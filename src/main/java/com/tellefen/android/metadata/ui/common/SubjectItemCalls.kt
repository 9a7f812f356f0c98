package com.tellefen.android.metadata.ui.common

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import composehelpers.ComposerCalls
import exam.content.Subject

/**
 * One subject's cell as [NoticeGridBuilder] calls it: [SubjectsFragment.renderSubject] (each part's
 * subject card) in the decompiled form, with the caller's composer and changed flags.
 */
internal fun SubjectsFragment.SubjectItem(
    modifier: Modifier,
    subject: Subject,
    navController: NavController,
    composer: Composer,
    changed: Int,
) = ComposerCalls.run(composer) { renderSubject(modifier, subject, navController) }
