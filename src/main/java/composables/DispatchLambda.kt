/*
 * Packs many small UI actions into one callable object: the integer kind picks a branch, which
 * casts target to the type that branch expects and runs when invoke is called. Some branches only
 * start work, launching loads or coroutines in a view model or lifecycle scope, and return Unit.
 * Others build and return an object, such as a credential manager, a review manager, a flow, a
 * parent fragment or a tab mediator. A kind paired with the wrong target type makes the cast throw
 * ClassCastException. No state is kept beyond the two constructor values, so each call repeats the
 * work.
 */
package composables

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.flowOn
import androidx.credentials.CredentialManager
import com.tellefen.android.auth.ui.navigation.loginSignup.EmailVerificationFragment
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginStateInitializer
import com.tellefen.android.auth.ui.navigation.loginSignup.VerifyEmailOTPFragment
import com.tellefen.android.auth.ui.navigation.profile.UserProfileChangeEmailFragment
import com.tellefen.android.auth.ui.navigation.profile.UserProfileChangePasswordFragment
import com.tellefen.android.auth.ui.navigation.profile.UserProfileUpdateDateOfBirthFragment
import com.tellefen.android.auth.ui.navigation.profile.UserProfileUpdateDobCoroutine
import com.tellefen.android.core.extensions.openCustomTab
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.navigation.NavigationActivity
import com.tellefen.android.design.navigation.UpdateStatusActivity
import com.tellefen.android.metadata.ui.DrawerNavigationFragment
import com.tellefen.android.metadata.ui.common.ChapterTopicsFragment
import com.tellefen.android.metadata.ui.common.ChaptersFragment
import com.tellefen.android.pastyearquestion.database.PYQQuizSessionDatabase
import com.tellefen.android.pastyearquestion.ui.dialogs.AddQuestionToBookmarkGroupDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.ChangeLanguageDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.CheckTestQuotaDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.LoadBookmarkGroupsAction
import com.tellefen.android.pastyearquestion.ui.dialogs.NewBookmarkGroupDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.PrepareStrictModeDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.SavePracticeSessionDialog
import com.tellefen.android.pastyearquestion.ui.navigation.LoadPyqStatsCoroutine
import com.tellefen.android.pastyearquestion.ui.navigation.MetadataPYQStatsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.SubjectsAndPapersFragment
import com.tellefen.android.pastyearquestion.ui.navigation.SyncFragment
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.AppCallbackHelper
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkGroupsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkQuestionsPreviewFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.PrepareQuizFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuestionFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizHomeFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.RefreshPageContinuation
import com.tellefen.android.pastyearquestion.ui.navigation.test.RetakeTestFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.TestFragment
import androidx.navigation.navOptions
import com.google.android.material.tabs.TabLayoutMediator
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import nav.applyDefaults
import androidx.navigation.fragment.NavHostFragment
import config.AppConfig
import com.google.android.play.core.review.ReviewManagerFactory
import config.ExamConfig.DefaultSettings
import authmodels.ChangeEmailRequest

/**
 * Lazily evaluated action; [kind] selects what is done with [target].
 */
class DispatchLambda(val kind: Int, val target: Any) :
    Function0<Any?> {
  /**
   * Every branch for kinds 0 to 28 returns directly, so only other kinds reach the line after the
   * when.
   */
  override operator fun invoke(): Any? {
    when (kind) {
      0 -> {
        (target as androidx.paging.compose.LazyPagingItems<*>).retry()
        return Unit
      }
      // A new credential manager is built from the fragment's context on each call.
      1 -> return CredentialManager.create((target as EmailVerificationFragment).requireContext())
      2 -> {
        // The fragment must have been created with a token argument; if there are no arguments or
        // no token, this line throws.
        val token = (target as VerifyEmailOTPFragment).requireArguments().getString("token")!!
        return token
      }
      3 -> {
        val vm = (target as UserProfileChangeEmailFragment).viewModel
        // The channel type decides whether the old email or the old phone is verified; either load
        // runs in the same view model's scope.
        if (vm.value.getChannelType() ==
            ChangeEmailRequest.ChannelType.EMAIL) {
          val model = vm.value
          ResultViewModel.launchLoad(
              model.verifyOldEmailRequest,
              model.viewModelScope)
        } else {
          val model = vm.value
          ResultViewModel.launchLoad(
              model.verifyOldPhoneRequest,
              model.viewModelScope)
        }
        return Unit
      }
      4 -> return CredentialManager.create((target as UserProfileChangePasswordFragment).requireContext())
      5 -> {
        val fragment = target as UserProfileUpdateDateOfBirthFragment
        // A selection such as 05/03/24 is parsed as day/month/two-digit year and reformatted to
        // 2024-03-05T00:00Z. Both formatters use the default time zone, so the midnight is local
        // and the Z is a literal. A null selection or a parse failure gives null, which is still
        // passed to the coroutine.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.US)
        val formattedDate =
            try {
              fragment.selectedDate.value?.let {
                val d = SimpleDateFormat("dd/MM/yy", Locale.US).parse(it)!!
                inputFormat.format(d)
              }
            } catch (e: Exception) {
              e.printStackTrace()
              null
            }
        fragment.viewLifecycleOwner.lifecycleScope.launch(
            block = UserProfileUpdateDobCoroutine(formattedDate, fragment, null))
        return Unit
      }
      6 -> {
        val app = NavigationActivity.DEFAULT_VALUE
        val context = target as NavigationActivity
        val safeContext = context.applicationContext ?: context
        return ReviewManagerFactory.create(safeContext)
      }
      7 -> {
        val activity = target as UpdateStatusActivity
        // When this activity is the root of its task, the configured home activity is started
        // before finishing, so the task keeps an activity; otherwise the activity just finishes.
        if (activity.isTaskRoot) {
          val app = activity.applicationContext
          val homeActivity = AppConfig.homeActivity
          val clazz = homeActivity.java
          activity.startActivity(Intent(app, clazz))
        }
        activity.finish()
        return Unit
      }
      // Throws IllegalStateException when the fragment has no view.
      8 -> return (target as Fragment).requireView()
      9 -> {
        val url = Uri.parse("https://www.studyhub.example/policy/privacy")
        openCustomTab((target as DrawerNavigationFragment).requireContext(), url)
        return Unit
      }
      10 -> {
        val frag = target as ChapterTopicsFragment
        val vm = frag.viewModel
        val scopeModel = frag.viewModel
        // The topics load receives the metaId argument under the key id; if metaId is missing, the
        // bundle holds null there.
        ResultViewModel.launchLoad(
            vm.topics,
            scopeModel.viewModelScope,
            bundleOf("id" to frag.requireArguments().getString("metaId")))
        return Unit
      }
      11 -> {
        (target as ChaptersFragment).loadChapters()
        return Unit
      }
      12 -> {
        // After a new group is saved, the callback runs LoadBookmarkGroupsAction kind 1 on this
        // dialog. The new dialog is shown in this dialog's child fragment manager under the tag
        // new_dialog.
        val calledDialog = NewBookmarkGroupDialog()
        val xthis = target as AddQuestionToBookmarkGroupDialog
        calledDialog.onSaved = { LoadBookmarkGroupsAction(xthis, 1).invoke() }
        calledDialog.show(xthis.childFragmentManager, "new_dialog")
        return Unit
      }
      13 -> return (target as ChangeLanguageDialog).requireParentFragment()
      14 -> {
        val dialog = target as CheckTestQuotaDialog
        // Navigates by deep link with the default options, then dismisses with state loss allowed,
        // so the dismissal does not throw if the state has already been saved.
        NavHostFragment.findNavController(dialog)
          .navigate(Uri.parse("tellefen://past-questions/tests-history"), navOptions { applyDefaults() })
        dialog.dismissAllowingStateLoss()
        return Unit
      }
      15 -> {
        val vm = (target as PrepareStrictModeDialog).viewModel
        val scopeModel = (target as PrepareStrictModeDialog).viewModel
        // The download runs in the view model's scope, so it is tied to that view model rather
        // than to the dialog's view.
        vm.downloadAction.launchLoad(
            scopeModel.viewModelScope)
        return Unit
      }
      16 -> {
        val sessionModel = (target as SavePracticeSessionDialog).sessionViewModel
        // The session load is likewise bound to the session view model's scope.
        sessionModel.sessionState.launchLoad(
            sessionModel.viewModelScope)
        return Unit
      }
      17 -> {
        val statsModel = (target as MetadataPYQStatsFragment).viewModel
        // The id argument is required; the stats load runs in the view model's scope.
        statsModel.viewModelScope.launch {
            LoadPyqStatsCoroutine(statsModel, (target as MetadataPYQStatsFragment).requireArguments().getString("id")!!).load() }
        return Unit
      }
      18 -> {
        // A state whose data is null yields an empty map, so this branch never returns null.
        val data = (target as UiState<*, *>).data as Map<*, *>?
        return data ?: emptyMap<Any?, Any?>()
      }
      19 -> {
        val args = (target as SubjectsAndPapersFragment).arguments
        // Returns the country argument, or the default country when the fragment has no arguments
        // or no country key.
        return if (args == null) DefaultSettings.defaultCountry() else args?.getString("country") ?: DefaultSettings.defaultCountry()
      }
      20 -> {
        val syncModel = target as SyncFragment.SyncViewModel
        // Upstream collection of the groups runs on the default dispatcher.
        return syncModel.groups.flowOn(
            kotlinx.coroutines.Dispatchers.Default)
      }
      21 -> return (target as BookmarkGroupsFragment.SingleGroupFragment).requireParentFragment()
      22 -> return (target as BookmarkQuestionsPreviewFragment.SingleQuestionFragment).requireParentFragment()
      23 -> {
        val vm = target as PrepareQuizFragment.PrepareQuizViewModel
        // The prepare-quiz state must already hold data with a quiz id, or the !! throws. The
        // result is the DAO's observation of that one session.
        return PYQQuizSessionDatabase.getInstance().quizSessionDao().observeSession(vm.stateFlow.value.data?.quizId!!)
      }
      24 -> return (target as QuestionFragment).requireParentFragment()
      25 -> {
        val vm = (target as QuizHomeFragment).viewModel
        // The refresh runs in the view model's scope, so it survives view recreation but not the
        // view model.
        vm.viewModelScope.launch(block = RefreshPageContinuation(vm, null))
        return Unit
      }
      26 -> {
        // The view model's pager: quiz results, 20 a page, cached in its scope.
        val vm = target as QuizHomeFragment.QuizHomeViewModel
        return vm.resultsFlow.flowOn(
            kotlinx.coroutines.Dispatchers.Default)
      }
      27 -> {
        return (target as RetakeTestFragment).requireArguments().getString("testId")
      }
      28 -> {
        val frag = target as TestFragment
        // Both the tabs and the pager must exist in the binding, so this works only while the view
        // binding is set. AppCallbackHelper kind 1 configures each tab.
        return TabLayoutMediator(
            frag.binding?.tabs!!,
            frag.binding?.pager!!,
            AppCallbackHelper(1))
      }
    }
    // Used for any kind outside 0 to 28: target must be a TestViewModel, and the current value of
    // its session is passed to J_2.
    return androidx.lifecycle.J_2((target as TestFragment.TestViewModel).session.currentValue())
  }
}
