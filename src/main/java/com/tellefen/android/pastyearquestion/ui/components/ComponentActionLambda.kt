package com.tellefen.android.pastyearquestion.ui.components

import analytics.AnalyticsProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import androidx.compose.animation.core.MutableTransitionState as T_2
import androidx.compose.foundation.pager.b_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.State
import androidx.lifecycle.A_2
import com.tellefen.android.auth.AuthSideEffectHandler
import com.tellefen.android.core.extensions.navigateUpOrFinish
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.core.ServiceException
import com.tellefen.android.metadata.ui.common.LazyListContent
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.models.PersonalizedChapter
import com.tellefen.android.pastyearquestion.ui.dialogs.AddQuestionToBookmarkGroupDialog
import com.tellefen.android.pastyearquestion.ui.navigation.ChapterFragment
import com.tellefen.android.pastyearquestion.ui.navigation.ChapterTopicsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizNavLambda
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.SubmitQuizCoroutine
import com.tellefen.android.pastyearquestion.ui.navigation.test.TestsHistoryFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChaptersFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterViewModel
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.MultipleSubjectsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.SubjectScreens
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisChartLambda
import com.tellefen.android.subscription.ui.navigation.ScrollPagerToFirstPage
import com.tellefen.android.tests.models.TestAnalysisSummary
import com.tellefen.android.tests.models.TestInfo
import com.tellefen.android.tests.models.TestSeriesInfo
import com.tellefen.android.tests.ui.dialogs.QuitTestDialog
import com.tellefen.android.tests.ui.dialogs.TestFinishedDialog
import com.tellefen.android.tests.ui.navigation.TestFragment
import com.tellefen.android.tools.ui.navigation.createGroupCoroutine
import com.tellefen.android.tools.ui.navigation.TaskGroupsFragment
import com.tellefen.android.tools.ui.navigation.tracking.SubmitChapterCoroutine
import com.tellefen.android.tools.ui.navigation.tracking.TrackingChapterFragment
import com.tellefen.app.common.dialogs.LoginRequiredDialog
import app.keys.NavigationHelper
import app.navigation.NavigationHelpers
import app.navigation.ScreenActionHandler
import exam.content.ChapterTopic
import exam.content.Paper
import exam.content.PyqEntry
import exam.content.Subject
import params.AnalyticsParams
import tracking.ChapterTrackingState
import update.UpdateInfo
import model.UserData
import com.google.android.play.core.install.InstallState
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.internal.f_2
import composehelpers.getValue
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.maxCount
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.primaryEnabled
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.secondaryEnabled
import com.tellefen.app.common.dialogs.navController

/**
 * Zero-argument callback whose behaviour is selected by [action]; [receiver] and [capture]
 * hold the values the selected action works on.
 */
class ComponentActionLambda(val receiver: Any?, val action: Int,
		val capture: Any?) : Function0<Any?> {
	/**
	 * Returns its computed value only for actions 5, 12, 15, 19 and 20, where 19 may also return
	 * null; every other branch ends at the final return of Unit.
	 */
	public override fun invoke(): Any? {
		when (action) {
			0 -> {
				// targetState becomes the opposite of currentState; isExpanded then reads
				// currentState again, which only the running transition advances, so it gets the
				// same flipped value, e.g. false turns both to true.
				with (this.receiver as T_2<Boolean>) {
					targetState = !currentState
					(this@ComponentActionLambda.capture as NavigationGroup).isExpanded.value =
							!this@with.currentState
				}
			}
			1 -> {
				(this.receiver as AddQuestionToBookmarkGroupDialog).saveToChapterBookmarkGroup(this.capture as PastYearQuestion)
			}
			2 -> {
				// The entry may be null; then nothing is logged and no navigation happens.
				with ((this.receiver as PyqEntry?)) {
					if (this@with != null) {
						val firebaseAnalytics: FirebaseAnalytics = AnalyticsProvider.getAnalytics()
						val bundle: Bundle = Bundle()
						bundle.putString("title", this@with.title)
						bundle.putString("metaId", this@with.metaId)
						firebaseAnalytics.logEvent("pq_chapter_practice", bundle)
						val navController: androidx.navigation.NavController = NavigationHelper.findNavController(this@ComponentActionLambda.capture as ChapterFragment.AllQuestionsFragment)
						val str: String = this@with.title
						val parse: Uri.Builder = Uri.parse("tellefen://past-questions/take-practice/" + this@with.metaId)
								.buildUpon()
						parse.appendQueryParameter("title", str)
						NavigationHelpers.navigateToUri(navController, parse.build())
					}
				}
			}
			3 -> {
				// Unlike action 2, the topic is the capture and the fragment the receiver; the
				// event carries the full exam path from country down to chapter.
				with ((this.capture as ChapterTopic)) {
					val firebaseAnalytics: FirebaseAnalytics = AnalyticsProvider.getAnalytics()
					val bundle: Bundle = Bundle()
					bundle.putString("title", this@with.title)
					bundle.putString("country", this@with.country)
					bundle.putString("examGroup", this@with.examGroup)
					bundle.putString("exam", this@with.exam)
					bundle.putString("subject", this@with.subject)
					bundle.putString("chapter", this@with.chapter)
					firebaseAnalytics.logEvent("pq_topic_practice", bundle)
					val navController: androidx.navigation.NavController = NavigationHelper.findNavController(this@ComponentActionLambda.receiver as ChapterTopicsFragment)
					val str: String = this@with.title
					val str2: String = this@with.metaId
					val parse: Uri.Builder = Uri.parse("tellefen://past-questions/take-practice/" + str2).buildUpon()
					parse.appendQueryParameter("title", str)
					// Navigates straight through the controller, with options set by
					// AuthSideEffectHandler(13), rather than through NavigationHelpers as action 2
					// does.
					navController.navigate(parse.build(), androidx.navigation.navOptions { (AuthSideEffectHandler(13)).invoke(this) })
				}
			}
			4 -> {
				// The receiver is already the NavController here, and the link uses the take-test
				// path instead of take-practice.
				with ((this.capture as Paper)) {
					val firebaseAnalytics: FirebaseAnalytics = AnalyticsProvider.getAnalytics()
					val bundle: Bundle = Bundle()
					bundle.putString("title", this@with.title)
					bundle.putString("country", this@with.country)
					bundle.putString("examGroup", this@with.examGroup)
					bundle.putString("exam", this@with.exam)
					firebaseAnalytics.logEvent("pq_paper_test", bundle)
					val str: String = this@with.title
					val parse: Uri.Builder = Uri.parse("tellefen://past-questions/take-test/" + this@with.metaId)
							.buildUpon()
					parse.appendQueryParameter("title", str)
					(this@ComponentActionLambda.receiver as androidx.navigation.NavController).navigate(parse.build(), androidx.navigation.navOptions { (ScreenActionHandler(19)).invoke(this) })
				}
			}
			5 -> {
				val arrayList: ArrayList<String> = ArrayList<String>()
				val seriesInfo: Map<String, TestSeriesInfo>? = this.receiver as Map<String, TestSeriesInfo>?
				val testInfo: TestInfo = this.capture as TestInfo
				// Attempts come from the series entry for testId, counting 0 when the map or that
				// entry is absent.
				val i: Int = if (seriesInfo != null) {
					(if (seriesInfo[testInfo.testId] != null) seriesInfo[testInfo.testId]!!.attempt else 0)
				} else 0
				// A start or resume choice is offered while attempts stay below maxAttempt, or at
				// any count when the analysis is deletable; Resume Test appears only when the
				// entry's session flag is set.
				if (i < testInfo.maxAttempt || testInfo.isAnalysisDeletable) {
					if (seriesInfo != null) {
						val testSeriesInfo: TestSeriesInfo? = seriesInfo[testInfo.testId]
						if (testSeriesInfo != null && testSeriesInfo.session) {
							arrayList.add("Resume Test")
						} else {
							arrayList.add("Start Test")
						}
					} else {
						arrayList.add("Start Test")
					}
				}
				// The same attempt count is derived again; any attempt at all enables View
				// Analysis.
				val i2: Int = if (seriesInfo != null) {
					(if (seriesInfo[testInfo.testId] != null) seriesInfo[testInfo.testId]!!.attempt else 0)
				} else 0
				if (i2 > 0) {
					arrayList.add("View Analysis")
				}
				// No entry with maxAttempt 2 gives Start Test; attempt 1 of 3 with session set
				// gives Resume Test or View Analysis; attempt 1 of 1, not deletable, gives View
				// Analysis alone; with neither label the joined result is empty.
				return arrayList.joinToString(" or ")
			}
			6 -> {
				with ((this.capture as Subject)) {
					val firebaseAnalytics: FirebaseAnalytics = AnalyticsProvider.getAnalytics()
					val bundle: Bundle = Bundle()
					bundle.putString("title", this@with.title)
					bundle.putString("country", this@with.country)
					bundle.putString("examGroup", this@with.examGroup)
					bundle.putString("exam", this@with.exam)
					firebaseAnalytics.logEvent("pq_subject_select", bundle)
					val str: String? = this@with.country
					val str2: String? = this@with.examGroup
					val str3: String? = this@with.exam
					val str4: String = this@with.id
					val str5: String = this@with.title
					val buildUpon: Uri.Builder = Uri.parse("tellefen://past-questions/chapters")
							.buildUpon()
					// Country, examGroup and exam are left out of the query when null, while
					// subject id and title are always appended after them in that order.
					if (str != null) {
						buildUpon.appendQueryParameter("country", str)
					}
					if (str2 != null) {
						buildUpon.appendQueryParameter("examGroup", str2)
					}
					if (str3 != null) {
						buildUpon.appendQueryParameter("exam", str3)
					}
					buildUpon.appendQueryParameter("subject", str4)
					buildUpon.appendQueryParameter("title", str5)
					(this@ComponentActionLambda.receiver as androidx.navigation.NavController).navigate(buildUpon.build(), androidx.navigation.navOptions { (ScreenActionHandler(24)).invoke(this) })
				}
			}
			7 -> {
				(this.capture as q0_2<Boolean>).value = true
				// The capture's value was set to true before saving starts, and the same holder is
				// handed to LazyListContent together with the dialog.
				with ((this.receiver as QuizFragment.SubmitQuizDialog)) {
					val viewModel: QuizFragment.ViewModel = this@with.viewModel
					val content: LazyListContent = LazyListContent(this@with,
							this@ComponentActionLambda.capture as q0_2<Boolean>)
					// Saving runs first; its callback builds an action-8 instance with the view
					// model as receiver and the LazyListContent as capture, so submission only
					// starts once saveStateToDisk calls back.
					viewModel.saveStateToDisk(null, true) { ComponentActionLambda(viewModel, 8, content).invoke() }
				}
			}
			8 -> {
				// The capture is cast to (ServiceException?) -> Unit, so the LazyListContent
				// passed by action 7 must be one; submission runs in viewModelScope and is
				// cancelled when the view model is cleared.
				with ((this.receiver as QuizFragment.ViewModel)) {
					((this@with).viewModelScope).launch { SubmitQuizCoroutine(this@with, this@ComponentActionLambda.capture as (ServiceException?) -> Unit)() }
				}
			}
			9 -> {
				with ((this.receiver as TestAnalysisSummary)) {
					val firebaseAnalytics: FirebaseAnalytics = AnalyticsProvider.getAnalytics()
					// Parameters go through AnalyticsParams.bundleOf here instead of a hand-built
					// Bundle.
					val pairArr: Array<Pair<String, String>> = arrayOf<Pair<String, String>>(
							Pair<String, String>("title", this@with.title), Pair<String, String>("testId", this@with.testId))
					// The event uses testId, while the route replaces {id} with analysisId, e.g.
					// a7 gives test-analysis/a7.
					firebaseAnalytics.logEvent("mock_tests_view_analysis_click", AnalyticsParams.bundleOf(*pairArr))
					(NavigationHelper.findNavController(this@ComponentActionLambda.capture as TestsHistoryFragment)).navigate("test-analysis/{id}".replace("{id}", this@with.analysisId), androidx.navigation.navOptions { (QuizNavLambda(1)).invoke(this) })
				}
			}
			10 -> {
				with ((this.receiver as ChaptersFragment)) {
					val viewModels: ChaptersFragment.ChaptersViewModel = this@with.viewModel
					// Current selections and every chapter of the captured group are merged into a
					// set, so duplicates collapse: {A} plus [A, B] gives {A, B}; the result is
					// assigned back as a new set instead of changing the old one in place.
					val mutableSet: MutableSet<Any?> = (this@with.viewModel.selectedChapters as Iterable<Any?>).toMutableSet()
					mutableSet.addAll((this@ComponentActionLambda.capture as PersonalizedChapter).chapters as Collection<Any?>)
					viewModels.selectedChapters = mutableSet as Set<PersonalizedChapter.Chapter>
				}
			}
			11 -> {
				with ((this.capture as MultipleSubjectsFragment.ViewModel)) {
					// Papers load with true only when both primaryEnabled and secondaryEnabled
					// read true; either one false gives false.
					val booleanValue: Boolean = if (this@with.primaryEnabled.getValue() as Boolean && this@with.secondaryEnabled.getValue() as Boolean) true else false
					(this@ComponentActionLambda.receiver as ChapterViewModel).loadPapers(booleanValue)
				}
			}
			12 -> {
				// Caps the current count at maxCount, e.g. a count of 12 with maxCount 10 returns
				// 10.
				return Math.min(SubjectScreens.currentCount(this.capture as State<*>),
						(this.receiver as ChapterViewModel).maxCount)
			}
			13 -> {
				// ScrollPagerToFirstPage is built from the capture and launched as the coroutine
				// block on the receiver.
				val q: ScrollPagerToFirstPage = ScrollPagerToFirstPage(this.capture as b_2)
				(this.receiver as f_2).launch(block = q)
			}
			// The dialog can be cancelled only while the capture's value is false.
			14 -> {
				(this.receiver as TestFinishedDialog).setCancelable(!((this.capture as q0_2<Boolean>).value as Boolean))
			}
			15 -> {
				// With the flag true, the count is the size of the list held as second in the Pair
				// inside the UiState data, or 0 when the data or that list is null, so three items
				// end with have 3 previous analysis.; with the flag false the suffix is just a
				// period.
				if ((this.receiver as State<Boolean>).value as Boolean) {
					return " without deleting a previous analysis and currently you have " + ((((
							(this.capture as State<UiState<*, *>>).value.data as Pair<*, *>?)
							?.second as List<*>?)?.size) ?: 0) + " previous analysis."
				}
				return "."
			}
			// The test is quit through the fragment's view model before the dialog navigates up or
			// finishes.
			16 -> {
				(this.receiver as TestFragment).viewModel.quitTest()
				(this.capture as QuitTestDialog).navigateUpOrFinish()
			}
			17 -> {
				// The text is read once when the action runs and that value goes to the coroutine,
				// which runs in the dialog's view lifecycle scope and is cancelled when the view
				// is destroyed.
				val value: String = (this.capture as q0_2<String>).value as String
				with ((this.receiver as TaskGroupsFragment.GroupCreateDialog)) {
					val viewLifecycleOwner: A_2 = this@with.getViewLifecycleOwner()
					((viewLifecycleOwner).lifecycleScope).launch { createGroupCoroutine(this@with, value) }
				}
			}
			18 -> {
				// Follows action 17: the tracking state is read before launch, and null is passed
				// as the third argument of SubmitChapterCoroutine.
				val value: ChapterTrackingState = (this.capture as q0_2<ChapterTrackingState>).value as ChapterTrackingState
				with ((this.receiver as TrackingChapterFragment.TrackChapterDialog)) {
					val viewLifecycleOwner: A_2 = this@with.getViewLifecycleOwner()
					((viewLifecycleOwner).lifecycleScope).launch(block = SubmitChapterCoroutine(this@with, value, null))
				}
			}
			19 -> {
				val u: State<UpdateInfo?> = this.receiver as q0_2<UpdateInfo?>
				val value: UpdateInfo? = u.value
				// When update info is present with status 11, that status is returned; otherwise
				// it is the install status of the capture's InstallState, or null when that value
				// is null.
				return if (value == null || value.status != 11) {
					((this.capture as q0_2<InstallState?>).value ?: return null).installStatus()
				} else {
					(u.value ?: return null).status
				}
			}
			20 -> {
				val value: Int? = (this.capture as State<Int?>).value
				// A null value counts as different from 11 and picks the first string resource.
				return if (value == null || value != 11) {
					(this@ComponentActionLambda.receiver as Context).getString(2131951651)
				} else {
					(this@ComponentActionLambda.receiver as Context).getString(2131951655)
				}
			}
			else -> {
				(LoginRequiredDialog.sharedLazy.getValue() as SharedPreferences).edit().putBoolean(
						"confirmation", true).apply()
				// Any code outside 0 to 20 lands in this branch, which has already stored
				// confirmation as true through apply, a write that completes asynchronously,
				// before reading the user.
				val value: UserData? = (this.capture as q0_2<UserData?>).value
				val dialog: LoginRequiredDialog = this.receiver as LoginRequiredDialog
				if (value != null) {
					dialog.dismissAllowingStateLoss()
				} else {
					(dialog.navController.getValue() as androidx.navigation.NavController).navigate(Uri.parse("tellefen://auth/login"),
							androidx.navigation.navOptions { (TestAnalysisChartLambda(23)).invoke(this) })
				}
			}
		}
		// Reached by every branch that does not return its own value.
		return Unit
	}
}
