package com.tellefen.android.auth.ui.navigation.loginSignup

import android.widget.Toast
import composehelpers.j
import composehelpers.i
import composehelpers.d
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.n0_2
import androidx.compose.runtime.q0_2
import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.views.ErrorController
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.ui.components.ComponentActionLambda
import com.tellefen.android.pastyearquestion.ui.dialogs.AddOrUpdateNoteDialog
import com.tellefen.android.pastyearquestion.ui.navigation.test.QuestionFragment
import exam.content.BookChapter
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterViewModel
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.MultipleSubjectsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.ItemIndexLambda as SubjectItemContentType
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.SubjectPageItemContent
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.AnalysisDispatchFunction
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisRouteLambda
import com.tellefen.android.tests.ui.navigation.test.KeyedItemLambda
import com.tellefen.android.tests.ui.navigation.test.stateInfoCard
import com.tellefen.android.tests.ui.navigation.test.NavGridItemContent
import com.tellefen.android.tests.ui.navigation.test.NavItemLookup as NavItemContentType
import com.tellefen.android.tests.ui.navigation.test.TestNavigationComposables
import com.tellefen.android.tests.ui.navigation.test.TestNavigationFragment
import com.tellefen.android.theory.ui.LazyItemContentType as ChapterContentTypeLambda
import com.tellefen.android.theory.ui.books.ChapterItemContent
import com.tellefen.android.theory.ui.LazyItemKey as ChapterKeyLambda
import com.tellefen.android.theory.ui.ChaptersFragment
import com.tellefen.android.theory.ui.ContentTypeLambda
import com.tellefen.android.theory.ui.NotesChapterRow
import com.tellefen.android.theory.ui.LazyItemContentType as SubjectContentTypeLambda
import com.tellefen.android.theory.ui.LazySubjectItems as SubjectItemContent
import com.tellefen.android.theory.ui.LazyItemKey as SubjectKeyLambda
import com.tellefen.android.theory.ui.SubjectsFragment
import com.tellefen.android.theory.ui.books.BookChaptersFragment
import com.tellefen.android.theory.ui.books.ChapterItemsContent
import com.tellefen.android.theory.ui.books.ItemContentTypeLambda
import com.tellefen.android.theory.ui.books.ItemKeyLambda
import com.tellefen.android.theory.ui.books.NullItemKeyLambda
import com.tellefen.android.theory.ui.books.ChapterItemContent as SectionHeaderContent
import kotlinx.coroutines.V_2
import kotlinx.coroutines.launch
import authmodels.firstName
import authmodels.lastName
import composehelpers.items
import exam.content.Chapter
import model.CreateEmailRequest
import authmodels.CreateEmailValidateRequest
import uistate.UiStateChecks
import token.TokenResult

// The meaning of first and second depends on kind.
class PhoneVerificationUiBuilder(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?
) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        when (kind) {
            0 -> {
                val result = input as TokenResult
                val fragment = first as PhoneVerificationFragment
                // Skipped once the fragment is detached, since requireContext() would throw.
                if (fragment.isAdded) {
                    val received = result.getToken()
                    val empty = received ?: ""
                    // The toast does not stop the request; an absent token is sent as an empty
                    // string.
                    if (empty.length == 0) {
                        Toast.makeText(fragment.requireContext(), "Failed! Try again", Toast.LENGTH_SHORT).show()
                    }
                    val viewModel = fragment.viewModel
                    val emailValidationRequest = second as CreateEmailValidateRequest
                    val email = emailValidationRequest.email
                    val phoneNo = fragment.viewModel.getFullPhoneNumber()
                    val firstName = emailValidationRequest.firstName
                    val lastName = emailValidationRequest.lastName
                    val password = emailValidationRequest.password
                    // Both values must be set by now, or the !! throws NullPointerException.
                    val mobileNumber = fragment.viewModel.mobileNumber!!
                    val countryCode = fragment.viewModel.countryCode!!
                    // verifiedPhone and profileUpdate are exclusive: a successful verification
                    // state sends the verified number and no profile update, any other state sends
                    // the reverse.
                    val verifiedPhone = if (UiStateChecks.isSuccessful(fragment.viewModel.verificationState.d())) {
                        fragment.viewModel.verifiedPhoneNumber()
                    } else {
                        null
                    }
                    val verificationState = fragment.viewModel.verificationState.d()
                    val verificationData = verificationState?.data as String?
                    val profileUpdate = if (!UiStateChecks.isSuccessful(fragment.viewModel.verificationState.d())) {
                        fragment.profileUpdateRequest
                    } else {
                        null
                    }
                    // Arguments are positional; keep this order in step with the parameter list of
                    // CreateEmailRequest.
                    val request = CreateEmailRequest(
                        email,
                        phoneNo,
                        firstName,
                        mobileNumber,
                        password,
                        lastName,
                        countryCode,
                        verifiedPhone,
                        verificationData,
                        empty,
                        profileUpdate
                    )
                    // Launched in viewModelScope, so the request is cancelled if the view model is
                    // cleared.
                    viewModel.viewModelScope.launch(V_2.b, block = CreateEmailCoroutine(viewModel, request))
                }
                return Unit
            }
            1 -> {
                val dialog = AddOrUpdateNoteDialog()
                dialog.question = first as PastYearQuestion
                // The dialog is shown under the tag "add_note_dialog" in the question fragment's
                // child manager.
                dialog.show((second as QuestionFragment).childFragmentManager, "add_note_dialog")
                return Unit
            }
            2 -> {
                val config = input as ErrorController.Config
                config.messageRes = 2131951666
                // The retry action gets both view models.
                config.onAction = ComponentActionLambda(
                    first as ChapterViewModel,
                    11,
                    second as MultipleSubjectsFragment.ViewModel
                )
                return Unit
            }
            3 -> {
                val scope = input as LazyListScope
                val value = (first as q0_2<*>).value as List<Pair<Long, Long>>
                val size = value.size
                val contentType = SubjectItemContentType(value)
                val content = SubjectPageItemContent(value, second as n0_2)
                // No key is given, so items are identified by position.
                scope.items(
                    size,
                    null,
                    contentType,
                    { index: Int -> with(content) { invoke(index) } }
                )
                return Unit
            }
            4 -> {
                val scope = input as LazyListScope
                // This fixed item sits above the grid; Compose rejects duplicate keys, so no
                // navigation item may use "state-info-card" as its key.
                scope.item(key = "state-info-card", content = TestNavigationComposables.stateInfoCard)
                // The list is read once here; the items below index into this snapshot.
                val value = (first as TestNavigationFragment).navigationViewModel.groupsState.value
                val keySelector = AnalysisDispatchFunction(6)
                val size = value.size
                val key = KeyedItemLambda(keySelector, value)
                val contentType = NavItemContentType(value)
                val content = NavGridItemContent(value, second as q0_2<Boolean>)
                scope.items(
                    size,
                    key,
                    contentType,
                    composehelpers.ComposerCalls.slot(composableLambdaInstance(-1091073711, true, content))
                )
                return Unit
            }
            5 -> {
                val scope = input as LazyListScope
                // Null data, as while loading or on error, gives an empty list and so no items.
                val chapters = (first as UiState<*, *>).data as List<*>? ?: emptyList<Any?>()
                val keySelector = TestAnalysisRouteLambda(10)
                val size = chapters.size
                val key = ChapterKeyLambda(keySelector, chapters)
                val contentType = ChapterContentTypeLambda(ContentTypeLambda, chapters)
                val content: @Composable LazyItemScope.(Int) -> Unit = { index -> NotesChapterRow(chapters[index] as Chapter, second as ChaptersFragment) }
                scope.items(
                    size,
                    key,
                    contentType,
                    composableLambdaInstance(-632812321, true, content) as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }
            6 -> {
                val scope = input as LazyListScope
                // Null data gives an empty list and so no items.
                val subjects = (first as UiState<*, *>).data as List<*>? ?: emptyList<Any?>()
                val keySelector = TestAnalysisRouteLambda(11)
                val size = subjects.size
                val key = SubjectKeyLambda(keySelector, subjects)
                val contentType = SubjectContentTypeLambda(ContentTypeLambda, subjects)
                val content = SubjectItemContent(subjects, second as SubjectsFragment)
                scope.items(
                    size,
                    key,
                    contentType,
                    composableLambdaInstance(-632812321, true, content) as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }
            else -> {
                val scope = input as LazyListScope
                // Null data yields no sections and nothing is emitted.
                val sections = ((first as q0_2<*>).value as UiState<*, *>).data
                    as List<BookChaptersFragment.ChaptersViewModel.Group>?
                for (section in sections ?: emptyList()) {
                    val header = section.chapterGroup
                    // A section without a header emits only its chapter rows.
                    if (header != null) {
                        // Header ids share the key space with chapter keys across all sections and
                        // must not collide.
                        val headerKey = header.id
                        val headerContent = SectionHeaderContent(section)
                        scope.item(
                            key = headerKey,
                            content = composableLambdaInstance(1777017748, true, headerContent) as @Composable LazyItemScope.() -> Unit
                        )
                    }
                    val keySelector = { chapter: Any? -> (chapter as BookChapter).id }
                    val chapters = section.chapters
                    val size = chapters.size
                    val key = ItemKeyLambda(keySelector, chapters)
                    val contentType = ItemContentTypeLambda(NullItemKeyLambda, chapters)
                    val content = ChapterItemsContent(chapters, second as BookChaptersFragment)
                    scope.items(
                        size,
                        key,
                        contentType,
                        composableLambdaInstance(-632812321, true, content) as @Composable LazyItemScope.(Int) -> Unit
                    )
                }
                return Unit
            }
        }
    }
}
