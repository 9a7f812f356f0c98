package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.pages

import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.MultipleSubjectsFragment

/*
 * Components.kt's ChaptersPage reads the chapter step as `viewModel.step` (imported from here),
 * while the fragment's content reads the screen under the same name (SubjectPagesMembers.kt).
 */

/** The chapter step: 0 chapters, 1 papers, 2 question types, 3 the test's settings. */
internal val MultipleSubjectsFragment.ViewModel.step get() = progress
