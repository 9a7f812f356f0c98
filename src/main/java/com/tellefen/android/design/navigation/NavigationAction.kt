/*
 * Packs sixteen small UI actions into one no-argument function object: kind picks a branch in
 * invoke, and first and second carry that branch's operands, cast there to the types the branch
 * expects. An instance is built with a kind and matching operands and invoked later, so a
 * mismatched pair fails only at invoke time, with ClassCastException. Branches either pass a
 * deep-link URI or route string to navigation calls, update a view model, compute a value, or hand
 * a coroutine object to t0_2.e with a scope built from a fragment's viewLifecycleOwner. Most
 * branches return Unit; kind 5 returns a TestSeriesSection or null, and kind 10 returns a Boolean.
 */
package com.tellefen.android.design.navigation

import android.net.Uri
import composehelpers.a
import composehelpers.c
import composehelpers.e
import composehelpers.j
import composehelpers.i
import android.os.Bundle
import androidx.activity.OnBackPressedCallback as p_2
import androidx.compose.runtime.n0_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.MutableState
import composehelpers.LifecycleScopes as e0_2
import androidx.navigation.i
import composehelpers.o
import composehelpers.q
import composehelpers.r
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.fragments.ProgressDialogFragment
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.models.UpcomingQuizDetail
import com.tellefen.android.pastyearquestion.ui.components.SyncViewModel
import com.tellefen.android.pastyearquestion.ui.dialogs.AddOrUpdateNoteDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.CreateOrUpdateNoteCoroutine
import com.tellefen.android.pastyearquestion.ui.navigation.ChaptersFragment
import com.tellefen.android.pastyearquestion.ui.navigation.SyncFragment
import com.tellefen.android.pastyearquestion.ui.navigation.notes.MetaNotesFragment
import com.tellefen.android.pastyearquestion.ui.navigation.notes.RemoveNoteCoroutine
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.PrepareQuizFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.StartQuizCoroutine
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.NavigationActions
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterViewModel
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.MultipleSubjectsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisRouteLambda
import com.tellefen.android.practice.ui.dialogs.ChooseLanguageDialog
import com.tellefen.android.tests.models.TestInfo
import com.tellefen.android.tests.models.TestSeriesSection
import com.tellefen.android.tests.ui.dialogs.ChangeLanguageDialog
import com.tellefen.android.tests.ui.navigation.CheckTestStatusDialog
import com.tellefen.android.theory.ui.books.BookChapterQuestionsFragment
import com.tellefen.app.common.dialogs.PassRequiredDialog
import com.tellefen.app.common.dialogs.RedeemGiftCardContinuation
import composehelpers.NavOptionsCalls as a2_2
import J2.NavEntry
import app.store.GiftCard
import app.store.Product
import app.navigation.NavRouteLambda
import app.navigation.ScreenActionHandler
import app.navigation.navigateSimple
import billing.Subscription
import exam.content.Chapter
import exam.content.Paper
import composehelpers.Launches as t0_2

class NavigationAction : () -> Any? {
    /**
     * Untyped operand slots whose real types are fixed by kind; invoke casts them, and nothing
     * checks them at construction.
     */
    private val first: Any?
    private val second: Any?
    private val kind: Int

    /**
     * Puts the i argument in first, the slot that kinds 0, 1, 4 and 13 cast back to i.
     */
    constructor(navController: i, second: Any?, kind: Int) {
        this.kind = kind
        this.first = navController
        this.second = second
    }

    /**
     * Same three fields in a different argument order, for operand pairs where first is not an i.
     */
    constructor(second: Any?, kind: Int, first: Any?) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    override fun invoke(): Any? {
        // Every value of kind outside 0 to 14 falls through to the gift-card branch at the end,
        // not to an error.
        return when (kind) {
            0 -> {
                // Kind 0 runs the entry's own action with the controller held in first.
                val entry = second as NavEntry
                entry.action.invoke(first as i)
                Unit
            }
            1 -> {
                val navController = first as i
                val viewModel = second as SyncViewModel
                // The comparison with true treats a null pending-changes value as false, so null
                // leads to SyncScheduler.schedule rather than to the sync-data link.
                if (viewModel.hasPendingChanges.value == true) {
                    // With pending changes, the sync-data deep link and the options built from
                    // ScreenActionHandler(16) go to navController.o; no schedule call is made on
                    // this path.
                    navController.o(
                        Uri.parse("tellefen://past-questions/sync-data"),
                        a2_2.s(ScreenActionHandler(16))
                    )
                } else {
                    SyncFragment.SyncScheduler.schedule(null, null)
                }
                Unit
            }
            2 -> {
                val fragment = second as AddOrUpdateNoteDialog
                val note = fragment.note
                // With no note on the dialog, nothing is started and the typed description is not
                // read.
                if (note != null) {
                    // The description is read from the state in first when invoke runs, so it
                    // reflects the latest text at that moment, not at construction.
                    val noteDescription = (first as q0_2<String>).value
                    val scope = e0_2.a(fragment.viewLifecycleOwner)
                    t0_2.e(
                        scope, null, null,
                        CreateOrUpdateNoteCoroutine(
                            note,
                            noteDescription,
                            fragment,
                            null
                        ),
                        3
                    )
                }
                Unit
            }
            3 -> {
                val fragment = second as ChaptersFragment
                // The chapter's metaId is URI-encoded, so a metaId of "a/b" becomes "a%2Fb" and
                // stays a single path segment of the stats route.
                N.c_2.m(fragment)
                    .navigateSimple("past-question--pyq-stats/${Uri.encode((first as Chapter).metaId)}")
                Unit
            }
            4 -> {
                val target = first as i
                val paper = second as Paper

                // The analytics event is logged before the navigation call, carrying the paper's
                // title, country, exam group and exam as string extras.
                analytics.AnalyticsProvider.get().logEvent(
                    "pq_paper_practice",
                    Bundle().apply {
                        putString("title", paper.title)
                        putString("country", paper.country)
                        putString("examGroup", paper.examGroup)
                        putString("exam", paper.exam)
                    })

                val title = paper.title
                val paperId = paper.metaId
                target.o(
                    Uri.parse("tellefen://past-questions/take-practice/$paperId")
                        .buildUpon()
                        .appendQueryParameter("title", title)
                        .build(),
                    a2_2.s(NavRouteLambda(19))
                )
                Unit
            }
            5 -> {
                val sections = second as MutableState<List<TestSeriesSection>>
                val selectedIndex = first as n0_2
                // Picks the section at the index j() yields, falls back to the first section when
                // that index is out of range, and returns null only for an empty list; index 5
                // with three sections gives the first section.
                sections.value.getOrNull(selectedIndex.j())
                    ?: sections.value.firstOrNull()
            }
            6 -> {
                val fragment = second as MetaNotesFragment
                val scope = e0_2.a(fragment.viewLifecycleOwner)
                // The PastYearQuestion in first and the fragment go into a RemoveNoteCoroutine,
                // which is passed to t0_2.e with a scope from the fragment's viewLifecycleOwner.
                t0_2.e(
                    scope, null, null,
                    RemoveNoteCoroutine(
                        first as PastYearQuestion,
                        fragment,
                        null
                    ),
                    3
                )
                Unit
            }
            7 -> {
                val fragment = first as PrepareQuizFragment
                // data is null while the state holds no quiz detail, and then the click does
                // nothing.
                val quiz = (second as q0_2<UiState<UpcomingQuizDetail?, *>>).value.data
                if (quiz != null) {
                    val scope = e0_2.a(fragment.viewLifecycleOwner)
                    t0_2.e(
                        scope, null, null,
                        StartQuizCoroutine(
                            quiz,
                            fragment,
                            null
                        ),
                        3
                    )
                }
                Unit
            }
            8 -> {
                val viewModel = first as MultipleSubjectsFragment.ViewModel
                // Both flags must be true to pass true to loadQuestionTypes; the casts throw if
                // either value is still null.
                val canProceed =
                    ((viewModel.canProceed.value as Boolean) && (viewModel.hasSubjects.value as Boolean))
                (second as ChapterViewModel).loadQuestionTypes(canProceed)
                Unit
            }
            9 -> {
                val viewModel = (second as ChooseLanguageDialog).viewModel
                // Kind 9 passes the chosen language string from first to the view model's language
                // through i.
                viewModel.language.i(first as String)
                Unit
            }
            10 -> {
                val subscription = first as q0_2<UiState<Subscription?, *>?>
                val product = second as Product
                (product.isTelleFenPass && (product.productId != subscription.value?.data?.subscriptionId))
                        || (!product.isTelleFenPass && subscription.value?.data?.extras?.firstOrNull {
                    it.subscriptionId == product.productId
                } == null)
            }
            11 -> {
                val language = first as String
                // Kind 11 goes through value on the dialog's viewModel before calling setLanguage
                // with the string in first.
                val viewModel = (second as ChangeLanguageDialog).viewModel.value
                viewModel.setLanguage(language)
                Unit
            }
            12 -> {
                val dialog = second as CheckTestStatusDialog
                val navController = N.c_2.m(dialog)

                val testState = first as q0_2<UiState<Pair<*, TestInfo>?, *>>
                // latestInfo is null when the state has no data; the URI then holds the text
                // "null" as test id and an empty title segment.
                val latestInfo = testState.value.data?.second
                val options = dialog.analysisLazy.value
                // The resume parameter is the string form of whatever analysisLazy.value holds,
                // e.g. "true" for a Boolean true.
                navController.o(
                    Uri.parse("tellefen://tests/prepare/${latestInfo?.testId}/${Uri.encode(latestInfo?.title ?: "")}")
                        .buildUpon()
                        .appendQueryParameter("resume", "$options")
                        .build(), a2_2.s(NavigationActions(15))
                )
                Unit
            }
            13 -> {
                val navController = first as i
                val title = second as String
                // Only {title} and {id} are filled, leaving ?pos={pos} untouched; title "Maths"
                // gives test-analysis/group/Maths/3?pos={pos}.
                val id = 3
                navController.q(
                    "${
                        "test-analysis/group/{title}/{id}?pos={pos}"
                            .replace(
                                "{title}",
                                title
                            )
                    }".replace("{id}", id.toString()),
                    a2_2.s(TestAnalysisRouteLambda(6))
                )
                Unit
            }
            14 -> {
                val fragment = first as BookChapterQuestionsFragment
                val action = second as p_2
                // The callback's e(false) runs before the activity's a().c(), and this order is
                // kept.
                action.e(false)
                fragment.requireActivity().a().c()
                Unit
            }
            else -> {
                val giftCard = first as GiftCard
                val fragment = second as PassRequiredDialog
                // Any earlier progress dialog is dismissed before a new one is created and shown
                // under the tag p_dialog, so the fragment keeps a reference only to the latest
                // one.
                fragment.progressDialog?.dismissAllowingStateLoss()
                fragment.progressDialog =
                    ProgressDialogFragment.ProgressDialogFactory.newInstance(3, null)
                fragment.progressDialog?.show(fragment.childFragmentManager, "p_dialog")
                // The redeem continuation gets the fragment and the gift card from first, and goes
                // to t0_2.e with a scope from the fragment's viewLifecycleOwner.
                t0_2.e(
                    e0_2.a(fragment.viewLifecycleOwner),
                    null,
                    null,
                    RedeemGiftCardContinuation(
                        fragment, giftCard, null
                    ),
                    3
                )
                Unit
            }
        }
    }
}
