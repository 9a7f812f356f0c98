/*
 * Loads the question groups for a multi-subject test and reports progress through _uiState:
 * loading first, then either one success holding every group or an error. Only entries of
 * selectedSubjects whose key is in subjectKeys.value are fetched, with one repository call per
 * subject using that subject's ChapterViewModel selections and stamps. Groups are appended in the
 * filtered map's iteration order, so each subject's groups stay together.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterViewModel
import exam.content.Subject
import app.request.SubjectPersonalizedTestQuestionsRequest as QuestionQuery

suspend fun MultipleSubjectsFragment.ViewModel.getQuestions() {
    _uiState.postValue(UiState.factory.loading())
    try {
        val subjects: Map<Subject, ChapterViewModel> = selectedSubjects
            .filterKeys { it in subjectKeys.value }
        val questions = mutableListOf<PastYearQuestionGroup>()
        for (subjectAndChapter: Map.Entry<Subject, ChapterViewModel> in subjects) {
            val (subject, chapter) = subjectAndChapter
            // A groupMode.intValue of 0 selects "chapter"; any other value, such as 1, selects
            // "type".
            val groupBy =
                if (groupMode.intValue == 0) "chapter"
                else "type"
            val stamp = QuestionQuery.Page(chapter.papersStamp, chapter.chaptersStamp)
            val fetchedQuestions = PastQuestionService.repository.fetchQuestionsList(
                chapter.getSelectedChapters().toList(),
                chapter.getSelectedPapers().toList(),
                chapter.getSelectedQuestionTypes().toList(),
                stamp,
                groupBy,
                outOfSyllabus.value
            )

            // Prefix each question title with its subject title
            fetchedQuestions.forEach { question: PastYearQuestionGroup ->
                questions += question.copy(title = "${subject.title}: ${question.title}")
            }
        }
        // This line is reached only if every fetch succeeded; with no matching subjects, the list
        // is empty. A ServiceException from any subject skips this line and drops the groups
        // already collected, while other exceptions propagate out of getQuestions.
        _uiState.postValue(UiState.factory.success(questions))
    } catch (error: ServiceException) {
        _uiState.postValue(UiState.factory.error(error))
    }
}
