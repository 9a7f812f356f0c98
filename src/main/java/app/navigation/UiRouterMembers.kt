package app.navigation

import com.tellefen.android.auth.ui.navigation.loginSignup.SignUpEmailFragment
import com.tellefen.android.auth.ui.navigation.loginSignup.VerifyEmailOTPFragment
import com.tellefen.android.design.fragments.ProgressDialogFragment
import com.tellefen.android.pastyearquestion.ui.navigation.ChapterFragment
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkGroupsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkQuestionsPreviewFragment

/*
 * Members the screen router ([SwitchingCallback]) calls under other names than the screens define.
 */

/** The sign-up screen's progress dialog. */
internal var SignUpEmailFragment.loadingDialog: ProgressDialogFragment?
    get() = progressDialog
    set(value) { progressDialog = value }

/** The email code screen's progress dialog. */
internal var VerifyEmailOTPFragment.loadingDialog: ProgressDialogFragment?
    get() = progressDialog
    set(value) { progressDialog = value }

/** Loads the chapter again. */
internal fun ChapterFragment.reload() = loadChapter()

/** Loads the bookmark groups ([force] even when loaded). */
internal fun BookmarkGroupsFragment.GroupsViewModel.load(force: Boolean) = loadGroups(force)

/** Loads the previewed bookmarked questions again. */
internal fun BookmarkQuestionsPreviewFragment.BookmarkViewModel.load() = loadData()

/** The question's id, as the router names it. */
internal val app.question.Question.id: String get() = questionId
