package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.tellefen.android.pastyearquestion.models.PersonalizedChapter
import composehelpers.ComposerCalls

/**
 * [ChapterSelector.SubjectChapterPicker] in the decompiled form [SubjectItemRenderer] calls it: the
 * view model's selection state (its current set is drawn), the composer and the changed flags.
 */
fun ChapterSelector.SubjectChapterPicker(
    data: PersonalizedChapter,
    selected: State<Set<PersonalizedChapter.Chapter>>,
    selectChapter: (Boolean, PersonalizedChapter.Chapter) -> Unit,
    onSelectAll: () -> Unit,
    composer: Composer,
    changed: Int,
) = ComposerCalls.run(composer) { SubjectChapterPicker(data, selected.value, selectChapter, onSelectAll) }
