/*
 * Builds a two-level breakdown of a test's questions for the analysis screen and hands the result
 * to the view model's `groups` holder. It first picks the questions of one section, or of all
 * sections when `sectionIndex` is -1. It then splits them by the key that `groupIndex` selects,
 * and splits each of those groups again by a second key. Each group carries the performance and
 * preview groups computed from the test state for just its own questions.
 */
package com.tellefen.android.tests.ui.navigation.testAnalysis

import com.tellefen.android.core.extensions.toSlug
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.tests.R
import com.tellefen.android.tests.models.TestAnalysisDetail
import com.tellefen.android.tests.models.getPerformance
import com.tellefen.android.tests.models.getPreviewGroups
import app.question.toDisplayName
import composehelpers.i

// groupIndex: 1 = by chapter, 2 = by question type, 3 = by subject, 4 = by marks
suspend fun prepareAnalysisGroups(
    sectionIndex: Int,
    analysis: TestAnalysisDetail,
    groupIndex: Int,
    groups: TestAnalysisGroupFragment.GroupViewModel
) {
    val result = groups.groups
    val testSession = analysis.state
    // A `sectionIndex` of -1 means every section, with questions in section order. Any other value
    // indexes `sections` directly, so it must be a valid index or the call throws.
    val questions = if(sectionIndex == -1) analysis.test.sections.flatMap { it.questions } else
        analysis.test.sections[sectionIndex].questions

    // An unknown `groupIndex` takes the `else` branch and returns early, leaving `result`
    // untouched.
    val grouped = when(groupIndex) {
        1 -> ArrayList<TestAnalysisGroupFragment.GroupViewModel.Group>().apply {
            // Chapters are de-duplicated and then sorted. For example, chapters [B, A, B] become
            // the groups A (one question) and B (two questions).
            questions.map { it.chapter }.toSet().sorted().forEach { chapter ->
                val filtered = questions.filter { it.chapter == chapter }
                // The outer group is the chapter itself. Its children split the chapter's
                // questions by type, in the order each type first appears.
                add(
                    TestAnalysisGroupFragment.GroupViewModel.Group(
                        chapter.toSlug(),
                        filtered.getPerformance(testSession),
                        2131952204,
                        filtered.map { it.type }.toSet().map { type ->
                            val ftype = filtered.filter { it.type == type }
                            TestAnalysisGroupFragment.GroupViewModel.Group(
                                type.toDisplayName(),
                                ftype.getPerformance(testSession),
                                ftype.getPreviewGroups(testSession)
                            )
                        },
                        filtered.getPreviewGroups(testSession)
                    )
                )
            }
        }
        2 -> ArrayList<TestAnalysisGroupFragment.GroupViewModel.Group>().apply {
            // `toSet()` keeps the order in which each type is first seen, so the groups follow
            // question order rather than being sorted.
            questions.map { it.type }.toSet().forEach { type ->
                val filtered = questions.filter { it.type == type }
                add(
                    TestAnalysisGroupFragment.GroupViewModel.Group(
                        type.toDisplayName(),
                        filtered.getPerformance(testSession),
                        if(sectionIndex == -1) R.string.tests_analysis_group_subject
                        else R.string.tests_analysis_group_chapter,
                        filtered.map { if(sectionIndex == -1) it.subject else it.chapter }.toSet().map { module ->
                            val fmodule = filtered.filter { if(sectionIndex == -1) it.subject == module else it.chapter == module }
                            TestAnalysisGroupFragment.GroupViewModel.Group(
                                module.toSlug(),
                                fmodule.getPerformance(testSession),
                                fmodule.getPreviewGroups(testSession)
                            )
                        },
                        filtered.getPreviewGroups(testSession)
                    )
                )
            }
        }
        3 -> ArrayList<TestAnalysisGroupFragment.GroupViewModel.Group>().apply {
            // Subjects keep their first-seen order, while the chapters under each subject are
            // sorted.
            questions.map { it.subject }.toSet().forEach { subject ->
                val filtered = questions.filter { it.subject == subject }
                add(
                    TestAnalysisGroupFragment.GroupViewModel.Group(
                        subject.toSlug(),
                        filtered.getPerformance(testSession),
                        R.string.tests_analysis_group_chapter,
                        filtered.map { it.chapter }.toSet().sorted().map { topic ->
                            val ftopic = filtered.filter { it.chapter == topic }
                            TestAnalysisGroupFragment.GroupViewModel.Group(
                                topic.toSlug(),
                                ftopic.getPerformance(testSession),
                                ftopic.getPreviewGroups(testSession)
                            )
                        }.toList(),
                        filtered.getPreviewGroups(testSession)
                    )
                )
            }
        }
        4 -> ArrayList<TestAnalysisGroupFragment.GroupViewModel.Group>().apply {
            // Each distinct `marks` value becomes one group labelled "Marks N", in first-seen
            // order. For example, marks [4, 1, 4] give "Marks 4" (two questions) and then "Marks
            // 1".
            questions.map { it.marks }.toSet().forEach { marks ->
                val filtered = questions.filter { it.marks == marks }
                add(
                    TestAnalysisGroupFragment.GroupViewModel.Group(
                        "Marks $marks",
                        filtered.getPerformance(testSession),
                        if(sectionIndex == -1) R.string.tests_analysis_group_subject
                        else R.string.tests_analysis_group_chapter,
                        filtered.map { if(sectionIndex == -1) it.subject else it.chapter }.toSet().map { module ->
                            val fmodule = questions.filter { it.marks == marks && if(sectionIndex == -1) it.subject == module else it.chapter == module }
                            TestAnalysisGroupFragment.GroupViewModel.Group(
                                module.toSlug(),
                                fmodule.getPerformance(testSession),
                                fmodule.getPreviewGroups(testSession)
                            )
                        },
                        filtered.getPreviewGroups(testSession)
                    )
                )
            }
        }
        else -> return
    }
    // Reached only for the four known `groupIndex` values. It passes the finished list wrapped in
    // a success state.
    result.i(UiState.success(grouped))
}
