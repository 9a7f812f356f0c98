package com.tellefen.app.common

import android.os.Bundle
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.commitNow
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.preference.PreferenceManager

import api.ApiClient
import app.ui.callbacks.SwitchCallback
import app.ui.clicks.DialogClickListener
import com.tellefen.android.auth.EGAuth
import com.tellefen.android.auth.ui.navigation.loginSignup.EmailVerificationFragment
import com.tellefen.android.auth.ui.navigation.loginSignup.ForgotPasswordFragment
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginFragment
import com.tellefen.android.auth.ui.navigation.loginSignup.PhoneVerificationFragment
import com.tellefen.android.auth.ui.navigation.loginSignup.SignUpEmailFragment
import com.tellefen.android.auth.ui.navigation.loginSignup.VerifyEmailOTPFragment
import com.tellefen.android.auth.ui.navigation.profile.ProfileCallbackDispatcher
import com.tellefen.android.auth.ui.navigation.profile.UserProfileChangeEmailFragment
import com.tellefen.android.auth.ui.navigation.profile.UserProfileChangeNameFragment
import com.tellefen.android.auth.ui.navigation.profile.UserProfileChangePasswordFragment
import com.tellefen.android.auth.ui.navigation.profile.UserProfileChangePictureFragment
import com.tellefen.android.auth.ui.navigation.profile.UserProfileFragment
import com.tellefen.android.auth.ui.navigation.profile.UserProfileUpdateDateOfBirthFragment
import com.tellefen.android.auth.ui.navigation.profile.UserProfileUpdateGenderFragment
import com.tellefen.android.core.extensions.repeatOnStarted
import com.tellefen.android.core.services.app.EGManagerViewModel
import com.tellefen.android.design.fragments.SettingsFragment
import com.tellefen.android.design.navigation.DestinationChangedListener
import com.tellefen.android.design.navigation.NavigationActivity
import com.tellefen.android.design.navigation.WebBrowserFragment
import com.tellefen.android.formula.ui.navigation.FormulasFragment
import com.tellefen.android.metadata.ui.ChooseExamFragment
import com.tellefen.android.metadata.ui.DrawerNavigationFragment
import com.tellefen.android.metadata.ui.DestinationChangedListener as MetadataDestinationListener
import com.tellefen.android.metadata.ui.OurAppsFragment
import com.tellefen.android.pastyearquestion.ui.dialogs.ChapterPracticeStatisticsDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.CheckTestQuotaDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.PracticeResumeOrStartOverDialog
import com.tellefen.android.pastyearquestion.ui.navigation.ChapterFragment
import com.tellefen.android.pastyearquestion.ui.navigation.ChapterTopicsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.MetadataPYQStatsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.PapersFragment
import com.tellefen.android.pastyearquestion.ui.navigation.PersonalizeFragment
import com.tellefen.android.pastyearquestion.ui.navigation.PrepareTestOrPracticeFragment
import com.tellefen.android.pastyearquestion.ui.navigation.SubjectStatisticsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.SubjectsAndPapersFragment
import com.tellefen.android.pastyearquestion.ui.navigation.SyncFragment
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkGroupsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkQuestionsPreviewFragment
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.ChapterBookmarkQuestionsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.notes.MetaNotesFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.LiteTestFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.RetakeTestFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.TestFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.TestsHistoryFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.PrepareFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.QuestionTypesFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.MultipleSubjectsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisFragment
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisGroupFragment
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisPreviewFragment
import com.tellefen.android.practice.ui.navigation.PracticeFragment
import com.tellefen.android.subscription.ui.navigation.PurchaseGiftCardsFragment
import com.tellefen.android.subscription.ui.navigation.PurchaseSubscriptionFragment
import com.tellefen.android.subscription.ui.navigation.RedeemGiftCardFragment
import com.tellefen.android.syllabus.ui.navigation.SyllabusListFragment
import com.tellefen.android.syllabus.ui.navigation.SyllabusViewFragment
import com.tellefen.android.tests.ui.navigation.CheckTestStatusDialog
import com.tellefen.android.tests.ui.navigation.PrepareTestFragment
import com.tellefen.android.tests.ui.navigation.TestSeriesFragment
import com.tellefen.android.theory.ui.ChaptersFragment
import com.tellefen.android.theory.ui.SubjectsFragment
import com.tellefen.android.theory.ui.ViewNotesFragment
import com.tellefen.android.theory.ui.books.BookChapterQuestionsFragment
import com.tellefen.android.theory.ui.books.BookChapterQuestionsListFragment
import com.tellefen.android.theory.ui.books.BookChaptersFragment
import com.tellefen.android.theory.ui.books.BooksListFragment
import com.tellefen.android.tools.ui.ToolsUiDefaults
import com.tellefen.android.tools.ui.navigation.TaskGroupsFragment
import com.tellefen.android.tools.ui.navigation.goals.GoalsFragment
import com.tellefen.android.tools.ui.navigation.reminder.CreateOrUpdateFragment
import com.tellefen.android.tools.ui.navigation.reminder.RemindersFragment
import com.tellefen.android.tools.ui.navigation.tracking.TrackingChapterFragment
import com.tellefen.android.tools.ui.navigation.tracking.TrackingChaptersFragment
import com.tellefen.android.tools.ui.navigation.tracking.TrackingHomeFragment
import com.tellefen.app.R
import com.tellefen.app.common.navigation.HowtoUseLocalStorageModeFragment
import com.google.android.material.imageview.ShapeableImageView
import com.razorpay.PaymentResultListener
import databinding.HomeBinding
import kotlinx.coroutines.flow.collectLatest

/**
 * The drawerLayout, drawerListener and navController properties set in onCreate are inherited from
 * NavigationActivity. Implementing PaymentResultListener is what lets payment outcomes be
 * delivered to the two methods at the bottom.
 */
class HomeActivity : NavigationActivity(), PaymentResultListener {
    /**
     * Assigned in onCreate before setContentView. Reading it earlier, for example from a callback
     * fired before onCreate, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HomeBinding // Late initialization
    /**
     * Created lazily on first access, which here is the collector started in onCreate. It is
     * scoped to this activity, so the same instance survives configuration changes while the
     * activity itself is recreated.
     */
    private val viewModel: EGManagerViewModel by viewModels()

    companion object {
        const val DEFAULT_FLAG = 0

        /** The same flag, under the name the drawer's runnables read. */
        const val MARKER = DEFAULT_FLAG
    }

    /**
     * Rebuilds the drawer by replacing whatever sits in R.id.drawer with a new
     * DrawerNavigationFragment. commitNow runs the transaction synchronously, so the new fragment
     * is attached when this returns. allowStateLoss lets it run even after onSaveInstanceState, at
     * the risk that the swap is not kept if the activity is later restored. The exam-features
     * collector in onCreate calls this after every drawer update, so a fresh fragment is created
     * each time.
     */
    override fun onDrawerClosed() {
        supportFragmentManager.commitNow(allowStateLoss = true) {
            replace(R.id.drawer, DrawerNavigationFragment())
        }
    }

    /**
     * Order matters here. The layout must be set before the NavHostFragment is looked up, and the
     * graph must be installed before the toolbar, listeners and first-run navigation use the
     * controller. setSupportActionBar must also precede setupActionBarWithNavController.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState) // Call parent class method
        // View binding gives typed access to the toolbar, the optional drawer and the profile
        // image; its root becomes the content view just below.
        binding = HomeBinding.inflate(layoutInflater) // Initialize binding
        val view = binding.root
        setContentView(view)
        // The NavHostFragment is declared in the layout, so it exists only after setContentView.
        // If R.id.homeFragmentContainer is missing or holds another fragment type, this cast
        // throws and onCreate fails.
        val host = supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as NavHostFragment
        val navController = host.navController


        // Every destination is registered by string route rather than by XML id. Text in braces
        // names an argument: a path segment such as {id} in "past-question-chapter/{id}" takes the
        // value at that position, and the part after ? carries named query arguments.
        // startDestination must equal one of the routes below. A label containing {title} is
        // filled by the toolbar from the argument of that name, so a screen labelled "{title}
        // Chapters" reached with title=Physics shows "Physics Chapters".
        val graph = navController.createGraph(startDestination = "home") {
            // Labels taken from string resources are resolved once, in the current locale, when
            // the graph is built.
            fragment<HomeFragment>(route = "home") { label = getString(R.string.navigation_board) }
            fragment<SettingsFragment>(route = "settings") { label = getString(R.string.navigation_settings) }

            //Books
            fragment<BooksListFragment>(route = "books-home") {
                label = "Books"
                deepLink("tellefen://theory/books")
            }
            fragment<BookChaptersFragment>(route = "books-chapters") {
                label = "{title} Chapters"
                deepLink("tellefen://theory/books/chapters/{id}?title={title}")
            }
            fragment<BookChapterQuestionsListFragment>(route = "books-chapter-questions-list") {
                label = "{title} Questions"
                deepLink("tellefen://theory/books/chapter/questions/{id}/{section}?title={title}")
            }
            fragment<BookChapterQuestionsFragment>(route = "books-chapter-questions") {
                label = "{title} Questions"
                deepLink("tellefen://theory/books/chapter/question/{id}?title={title}")
            }

            //Notes
            fragment<SubjectsFragment>(route = "notes-home") {
                label = "Subjects"
                deepLink("tellefen://theory")
            }
            // The exam selection (country, examGroup, exam and subject) travels as query arguments
            // in both the route and the deep link; the deep link also carries title for the label.
            fragment<ChaptersFragment>(route = "notes-chapters?country={country}&examGroup={examGroup}&exam={exam}&subject={subject}") {
                label = "{title} Chapters"
                deepLink("tellefen://theory/chapters?country={country}&examGroup={examGroup}&exam={exam}&subject={subject}&title={title}")
            }
            fragment<ViewNotesFragment>(route = "notes-view?country={country}&examGroup={examGroup}&exam={exam}&subject={subject}&chapter={chapter}&title={title}") {
                label = "Notes"
                deepLink("tellefen://theory/view?country={country}&examGroup={examGroup}&exam={exam}&subject={subject}&chapter={chapter}&title={title}")
            }

            // Syllabus
            fragment<SyllabusListFragment>(route = "syllabus-list") {
                label = "Syllabus"
                deepLink("tellefen://syllabus")
            }
            // This destination has no deep link. It is reachable only by navigating to the route
            // with both path segments filled, for example "syllabus-view/Physics/7".
            fragment<SyllabusViewFragment>(route = "syllabus-view/{title}/{id}") {
                label = "{title} Syllabus"
            }

            //Auth
            fragment<LoginFragment>(route = "auth-login") {
                label = "Login"
                deepLink("tellefen://auth/login?email={email}")
            }

            fragment<SignUpEmailFragment>(route = "auth-signup-email") {
                label = "Create Account"
                deepLink("tellefen://auth/signup-email")
            }

            fragment<EmailVerificationFragment>(route = "auth-email-verification") {
                // The whole toolbar title comes from the title argument, so each caller decides
                // the heading; request and action are handed to the fragment as given.
                label = "{title}"

                deepLink("tellefen://auth/email-verification?email={email}&token={token}&request={request}&title={title}&action={action}")
            }

            fragment<VerifyEmailOTPFragment>(route = "auth-verify-email") {
                label = "Verify Email"
                deepLink("tellefen://auth/verify-email?email={email}&token={token}&request={request}&title={title}&action={action}")
            }

            fragment<ForgotPasswordFragment>(route = "auth-forgot-password?email={email}&token={token}") {
                label = "Forgot Password"
                deepLink("tellefen://auth/forgot-password?email={email}&token={token}&action={action}")
            }

            fragment<PhoneVerificationFragment>(route = "auth-phone-verification") {
                label = "Verify Mobile Number"
                deepLink("tellefen://auth/verify-phone?email={email}&token={token}&request={request}&googleToken={googleToken}")
            }

            fragment<UserProfileFragment>(route = "auth-profile") {
                label = "Profile"
                deepLink("tellefen://auth/profile")
            }

            fragment<UserProfileChangePictureFragment>(route = "auth-profile-change-picture") {
                label = "Change Picture"
                deepLink("tellefen://auth/profile-change-picture")
            }

            fragment<UserProfileUpdateGenderFragment>(route = "auth-profile-update-gender") {
                label = "Update Gender"
                deepLink("tellefen://auth/profile-update-gender")
            }

            fragment<UserProfileUpdateDateOfBirthFragment>(route = "auth-profile-update-dob") {
                label = "Update Date Of Birth"
                deepLink("tellefen://auth/profile-update-dob")
            }

            fragment<UserProfileChangePasswordFragment>(route = "auth-profile-change-password?email={email}&token={token}") {
                label = "Change Password"
                deepLink("tellefen://auth/profile-change-password?email={email}&token={token}")
            }

            fragment<UserProfileChangeNameFragment>(route = "auth-profile-change-name") {
                label = "Change Name"
                deepLink("tellefen://auth/profile-change-name")
            }

            fragment<UserProfileChangeEmailFragment>(route = "auth-profile-change-email") {
                label = "Change Email"
                deepLink("tellefen://auth/profile-change-email")
            }

            // Past Year Question
            fragment<SubjectsAndPapersFragment>(route = "past-question-home") {
                label = getString(R.string.pastquestions)
                // Both deep links lead to this one screen: the bare URI, and a second form that
                // carries the exam selection. Navigation tries each of a destination's deep links,
                // so either URI opens it.
                deepLink("tellefen://past-questions")
                deepLink("tellefen://past-questions?country={country}&examGroup={examGroup}&exam={exam}")
            }

            // Fully qualified names are used wherever several modules define a fragment with the
            // same simple name, such as SubjectsFragment, ChaptersFragment, PapersFragment and
            // TestFragment. An imported simple name can refer to only one of them.
            fragment<com.tellefen.android.pastyearquestion.ui.navigation.SubjectsFragment>(route = "past-question-subjects") {
                label = getString(R.string.allSubjects)
                deepLink("tellefen://past-questions/subjects")
                deepLink("tellefen://past-questions/subjects?country={country}&examGroup={examGroup}&exam={exam}")
            }

            fragment<PapersFragment>(route = "past-question-papers?paperId={paperId}") {
                label = getString(R.string.papers)
                deepLink("tellefen://past-questions/papers?paperId={paperId}")
                deepLink("tellefen://past-questions/papers?country={country}&examGroup={examGroup}&exam={exam}&paperId={paperId}")
            }

            fragment<SyncFragment>(route = "past-question-sync") {
                label = getString(R.string.syncData)
                deepLink("tellefen://past-questions/sync-data")
            }

            // This route template must stay character-for-character equal to its copy in the set
            // passed to DestinationChangedListener further down.
            fragment<com.tellefen.android.pastyearquestion.ui.navigation.ChaptersFragment>(route = "past-question-chapters?country={country}&examGroup={examGroup}&exam={exam}&subject={subject}&title={title}&chapterId={chapterId}") {
                label = getString(R.string.chapters)
                deepLink("tellefen://past-questions/chapters?country={country}&examGroup={examGroup}&exam={exam}&subject={subject}&title={title}&chapterId={chapterId}")
            }

            fragment<ChapterFragment>(route = "past-question-chapter/{id}") {
                label = "{title}"
                deepLink("tellefen://past-questions/chapter/{id}?title={title}")
            }

            // No label is set, so the toolbar listener installed by
            // setupActionBarWithNavController leaves the title as the previous destination set it.
            fragment<MetadataPYQStatsFragment>(route = "past-question--pyq-stats/{id}") {
                deepLink("tellefen://past-questions/pyq-stats/{id}")
            }

            fragment<SubjectStatisticsFragment>("past-question-subject/{id}/statistics?title={title}") {
                label = "{title} Chapters Statistics"
                deepLink("tellefen://past-questions/subject/{id}/statistics?title={title}")
            }

            fragment<MetaNotesFragment>(route = "past-question--pyq-notes/{id}/{title}") {
                label = "{title} Notes"
                deepLink("tellefen://past-questions/pyq/notes/{id}/{title}")
            }

            fragment<PrepareTestOrPracticeFragment>(route = "past-question-prepare?country={country}&examGroup={examGroup}&exam={exam}&subject={subject}&title={title}&chapterId={chapterId}&paperId={paperId}") {
                label = "{title}"
                deepLink("tellefen://past-questions/test-or-practice/prepare/{id}?title={title}&isTest={isTest}")
            }

            fragment<PersonalizeFragment>(route = "past-question-personalize") {
                label = getString(R.string.personalize)
                deepLink("tellefen://past-questions/personalize")
            }

            // Past Years Question Tests
            fragment<TestFragment>(route = "past-question-test") {
                label = "Test or Practice"
                deepLink("tellefen://past-questions/test")
            }

            fragment<LiteTestFragment>(route = "past-question-lite-test") {
                label = "Test or Practice"
                deepLink("tellefen://past-questions/lite-test")
            }

            fragment<TestsHistoryFragment>(route = "past-question-tests-history") {
                label = getString(R.string.testsHistory)
                deepLink("tellefen://past-questions/tests-history")
            }

            fragment<TestAnalysisFragment>(route = "past-question-test-analysis") {
                label = getString(R.string.testAnalysis)
                deepLink("tellefen://past-questions/tests-history/{testId}")
            }

            fragment<TestAnalysisGroupFragment>(route = "past-question-test-analysis-group/{title}/{type}") {
                label = "{title}"
                deepLink("tellefen://past-questions/tests-analysis-group/{title}")
            }
            fragment<TestAnalysisPreviewFragment>(route = "past-question-test-analysis-preview/{questionId}") {
                label = getString(R.string.testAnalysisPreview)
                deepLink("tellefen://past-questions/tests-analysis-preview/{questionId}")
            }

            fragment<BookmarkGroupsFragment>(route = "past-question-bookmark-groups") {
                label = getString(R.string.bookmarkGroups)
                deepLink("tellefen://past-questions/bookmark-groups")
            }

            // groupId and questionId are path segments. type is a query argument that appears only
            // on the route, not in the deep link.
            fragment<BookmarkQuestionsPreviewFragment>(route = "past-question-bookmark-questions/{groupId}/{questionId}?type={type}") {
                label = getString(R.string.bookmarkQuestions)
                deepLink("tellefen://past-questions/bookmark-questions/{groupId}/{questionId}")
            }

            // PYQ - Practice
            dialog<PracticeResumeOrStartOverDialog>("past-question-practice-quota-dialog?country={country}&examGroup={examGroup}&exam={exam}&subject={subject}&chapter={chapter}&paperId={paperId}&paperTitle={paperTitle}&metaId={metaId}&title={title}") {
                label = "Practice"
                deepLink("tellefen://past-questions/take-practice/{id}?title={title}")
            }

            dialog<CheckTestQuotaDialog>("past-question-test-quota-dialog?country={country}&examGroup={examGroup}&exam={exam}&subject={subject}&chapter={chapter}&paperId={paperId}&paperTitle={paperTitle}&metaId={metaId}&title={title}") {
                label = "Test"
                deepLink("tellefen://past-questions/take-test/{id}?title={title}")
            }

            fragment<com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChaptersFragment>(route = "past-question-personalized-subject-test-chapters?country={country}&examGroup={examGroup}&exam={exam}&subject={subject}") {
                label = getString(R.string.personalizedChapters)
                deepLink("tellefen://past-questions/personalized-subject-test-chapters?country={country}&examGroup={examGroup}&exam={exam}&subject={subject}")
            }

            fragment<com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.PapersFragment>(route = "past-question-personalized-subject-test-papers") {
                label = getString(R.string.personalizedPapers)
                deepLink("tellefen://past-questions/personalized-subject-test-papers")
            }

            fragment<QuestionTypesFragment>(route = "past-question-personalized-subject-test-question-types") {
                label = getString(R.string.questionTypes)
                deepLink("tellefen://past-questions/personalized-subject-test-question-types")
            }

            fragment<PrepareFragment>(route = "past-question-personalized-subject-test-question-prepare") {
                label = getString(R.string.personalizedPrepare)
                deepLink("tellefen://past-questions/personalized-subject-test-question-prepare")
            }

            fragment<MultipleSubjectsFragment>(route = "past-question-pesonalized-multiple-subject-test") {
                label = getString(R.string.personalizedPrepare)
                deepLink("tellefen://past-questions/personalized-multiple-subject-test")
            }

            // A dialog with no label: the toolbar keeps the title of the screen underneath.
            dialog<ChapterPracticeStatisticsDialog>("past-question--chapter-pyq-practice-stats/{id}/{title}") {
                deepLink("tellefen://past-questions/chapter/pyq-practice-stats/{id}/{title}")
            }

            fragment<RetakeTestFragment>(route = "past-question-retake-test/{testId}") {
                label = getString(R.string.retakeTest)
                deepLink("tellefen://past-questions/test/retake/{testId}")
            }

            fragment<ChapterTopicsFragment>(route = "past-question-topics/{id}/{title}") {
                label = "{title}"
                deepLink("tellefen://past-questions/chapter/topics/{metaId}?title={title}")
            }

            fragment<ChapterBookmarkQuestionsFragment>(route = "past-question-chapter/{id}/bookmarked-questions?title={title}") {
                label = "{title} - Bookmarked Questions"
                deepLink("tellefen://past-questions/chapter/bookmarked-questions/{id}?title={title}")
            }

            fragment<com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizHomeFragment>(
                route = "pyq/quiz/home"
            ) {
                label = "Quizzes"
                deepLink("tellefen://past-questions/quiz")
            }

            dialog<com.tellefen.android.pastyearquestion.ui.navigation.quiz.PrepareQuizFragment>(
                route = "pyq/quiz/prepare/{id}"
            ) {
                deepLink("tellefen://past-questions/quiz/prepare/{id}")
            }

            // No label here either, so while a quiz is open the toolbar shows whatever title the
            // previous destination left.
            fragment<com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizFragment>(
                route = "pyq/quiz/{id}"
            ) {
                deepLink("tellefen://past-questions/quiz/{id}")
            }

            fragment<com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis.QuizAnalysisFragment>(
                route = "pyq/quiz/analysis/{id}"
            ) {
                label = "Quiz Analysis"
                deepLink("tellefen://past-questions/quiz/analysis/{id}")
            }

            fragment<com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis.QuestionsPreviewFragment>(
                route = "pyq/quiz/analysis/preview/{questionId}"
            ) {
                label = "Questions Preview"
                deepLink("tellefen://past-questions/quiz/analysis/preview/{questionId}")
            }

            // PYQ / Test Series - Subscription
            fragment<PurchaseSubscriptionFragment>(route = "subscription-plans") {
                label = "Pass & extras"
                deepLink("tellefen://subscription/plans")
            }

            fragment<PurchaseGiftCardsFragment>(route = "subscription-gift-cards") {
                label = "Gift Cards"
                deepLink("tellefen://subscription/gift-card?page={page}")
            }

            fragment<RedeemGiftCardFragment>(route = "subscription-gift-cards-redeem") {
                label = "Redeem Gift Card"
                deepLink("tellefen://subscription/gift-card/redeem")
                // Two deep links: the bare redeem URI, and one whose two path segments arrive as
                // the code and pin arguments.
                deepLink("tellefen://subscription/gift-card/redeem/{code}/{pin}")
            }

            //Metadata
            fragment<ChooseExamFragment>(route = "metadata-choose-exam") {
                label = getString(R.string.changeExamTitle)
                deepLink("tellefen://metadata/change-exam")
            }

            fragment<OurAppsFragment>(route = "metadata-our-apps") {
                label = getString(R.string.ourApps)
                deepLink("tellefen://metadata/our-apps")
            }


            // Test Series
            fragment<TestSeriesFragment>(route = "test-series") {
                label = "Test Series"
                deepLink("tellefen://tests")
            }

            // A dialog destination. resume is a query argument in both the route and the deep
            // link, for example "test/15?resume=true".
            dialog<CheckTestStatusDialog>(route = "test/{id}?resume={resume}") {
                label = "Test Status"
                deepLink("tellefen://tests/{id}?resume={resume}")
            }

            fragment<PrepareTestFragment>(route = "test-prepare/{id}/{title}?resume={resume}") {
                label = "{title}"
                deepLink("tellefen://tests/prepare/{id}/{title}?resume={resume}")
            }

            // There is no deep link and no argument, so this test screen opens only by in-app
            // navigation to "test-layout".
            fragment<com.tellefen.android.tests.ui.navigation.TestFragment>(route = "test-layout") {
                label = "Test"
            }

            fragment<com.tellefen.android.tests.ui.navigation.TestAnalysisFragment>(route = "test-analysis/{id}") {
                label = "Test Analysis"
                deepLink("tellefen://tests/analysis/{id}")
            }

            fragment<com.tellefen.android.tests.ui.navigation.testAnalysis.TestAnalysisPreviewFragment>(route = "test-analysis/preview") {
                label = "Questions Preview"
            }

            // pos is a query argument in both forms. For example,
            // "test-analysis/group/Physics/9?pos=2" opens the group with id 9, pos 2 and the
            // toolbar label "Physics".
            fragment<com.tellefen.android.tests.ui.navigation.testAnalysis.TestAnalysisGroupFragment>(route = "test-analysis/group/{title}/{id}?pos={pos}") {
                label = "{title}"
                deepLink("tellefen://tests/analysis-group/{title}/{id}?pos={pos}")
            }

            // Common Navigation
            fragment<WebBrowserFragment>(route = "browser") {
                label = "Please wait"
                deepLink("tellefen://browser/{url}")
            }

            // HowTo
            fragment<HowtoUseLocalStorageModeFragment>(route = "how-to-use-local-storage") {
                label = getString(R.string.howToUseLocalStorage)
                deepLink("tellefen://help/how-to-use-local-storage")
            }

            // - Practice
            fragment<com.tellefen.android.practice.ui.navigation.SubjectsFragment>(route = "practice/subjects/{title}") {
                label = getString(R.string.practiceSubjects)
                deepLink("tellefen://practice")
            }
            fragment<com.tellefen.android.practice.ui.navigation.ChaptersFragment>(route = "practice/chapters/{id}/{title}") {
                label = getString(R.string.practiceChapters)
                deepLink("tellefen://practice/chapters/{id}/{title}")
            }
            fragment<PracticeFragment>(route = "practice/{id}/{title}") {
                label = getString(R.string.practiceChapters)
                deepLink("tellefen://practice/{id}/{title}")
            }

            // Formula
            fragment<com.tellefen.android.formula.ui.navigation.SubjectsFragment>(route = "formula-subjects") {
                label = getString(R.string.formulas_home)
                deepLink("tellefen://formula")
            }
            fragment<com.tellefen.android.formula.ui.navigation.ChaptersFragment>(route = "formula-chapters/{id}/{title}") {
                label = getString(R.string.formula_title)
                deepLink("tellefen://formula/chapters/{id}/{title}")
            }
            fragment<FormulasFragment>(route = "formulas/{id}/{title}") {
                label = "{title}"
                deepLink("tellefen://formula/{id}/{title}")
            }


            //TOOLS
            // Tasks
            fragment<TaskGroupsFragment>(route = "tools/tasks/home") {
                label = "Tasks"
                // ToolsUiDefaults supplies the base deep-link strings for the tools. The tracking
                // and reminder sub-screens below append their own paths to the same base string
                // through string templates.
                deepLink(ToolsUiDefaults.tasksDeepLink)
            }

            //Tracking
            fragment<TrackingHomeFragment>(route = "tools/tracking/home") {
                label = "Track"
                deepLink(ToolsUiDefaults.trackingDeepLink)
            }

            fragment<TrackingChaptersFragment>(route = "tools/tracking/chapters/{id}/{title}") {
                label = "{title} Chapters"
                deepLink("${ToolsUiDefaults.trackingDeepLink}/chapters/{id}/{title}")
            }

            fragment<TrackingChapterFragment>(route = "tools/tracking/chapter/{sid}/{id}/{title}") {
                label = "{title} Track"
                deepLink("${ToolsUiDefaults.trackingDeepLink}/chapter/{sid}/{id}/{title}")
            }

            //Reminders
            fragment<RemindersFragment>(route = "tools/reminder/home") {
                label = "Reminders"
                deepLink(ToolsUiDefaults.remindersDeepLink)
            }

            // CreateOrUpdateFragment is registered twice. This create route takes text and title
            // as query arguments, while the update route below takes an id path segment. The
            // fragment receives whichever arguments the matched route supplies.
            fragment<CreateOrUpdateFragment>(route = "tools/reminder/create?text={text}&title={title}") {
                label = "Create Reminder"
                deepLink("${ToolsUiDefaults.remindersDeepLink}/create?text={text}&title={title}")
            }

            fragment<CreateOrUpdateFragment>(route = "tools/reminder/update/{id}") {
                label = "Update Reminder"
                deepLink("${ToolsUiDefaults.remindersDeepLink}/update/{id}")
            }

            //Goals
            fragment<GoalsFragment>(route = "tools/goals") {
                label = "Goals"
                deepLink("${ToolsUiDefaults.trackingDeepLink}/goals")
            }
        }


        // declare runs on the finished graph before it is installed. Installing it on the next
        // line navigates to the start destination "home" at once and resolves any deep link in the
        // launching intent against this graph, so every destination above must already be
        // registered.
        LabelArguments.declare(graph)
        // The action added just after this pops the back stack down to the existing home entry;
        // home itself stays because popUpTo is not inclusive. launchSingleTop then reuses that
        // entry instead of pushing a second home, so a stack home → settings → auth-login becomes
        // just home. If "auth-login" is absent, the ?. skips this silently, but the !! on "home"
        // throws if that route is removed.
        navController.graph = graph
        // The login screen returns Home by this action once signed in (LoginFragment).
        graph.findNode("auth-login")?.putAction(R.id.main_action_login_to_home, androidx.navigation.NavAction(graph.findNode("home")!!.id,
            androidx.navigation.navOptions { launchSingleTop = true; popUpTo("home") {} }))

        // This must come before setupActionBarWithNavController, which drives the support action
        // bar and throws if none has been set.
        setSupportActionBar(binding.toolbar)

        // Set the drawer listener if the drawer layout is available
        binding.drawer?.let {
            drawerLayout = it
            it.addDrawerListener(drawerListener)
        }

        // Built from the graph, this configuration treats only the start destination "home" as top
        // level. The toolbar therefore shows the drawer icon at home, when a drawer exists, and an
        // up arrow everywhere else.
        val appBarConfiguration = AppBarConfiguration(
            navController.graph,
            drawerLayout = binding.drawer,
            fallbackOnNavigateUpListener = { false }
        )
        setupActionBarWithNavController(
            navController,
            appBarConfiguration
        ) // Set toolbar and navigation

        // Each of the 16 entries repeats a route template from the graph verbatim, query part
        // included, as with the notes-view route and its six arguments. When a route above is
        // edited, its copy here has to change with it. Because the graph is already set, the
        // controller calls this listener immediately for home as soon as it is added, and later
        // calls it after the toolbar listener registered just above.
        navController.addOnDestinationChangedListener(
            DestinationChangedListener(
                this,
                binding.drawer,
                navController,
                binding.toolbar,
                setOf(
                    "past-question-home",
                    "past-question-chapters?country={country}&examGroup={examGroup}&exam={exam}&subject={subject}&title={title}&chapterId={chapterId}",
                    "past-question-test",
                    "past-question-lite-test",
                    "past-question-test-analysis-group/{title}/{type}",
                    "past-question-test-analysis-preview/{questionId}",
                    "past-question-bookmark-groups",
                    "test-layout",
                    "test-analysis/group/{title}/{id}?pos={pos}",
                    "test-analysis/preview",
                    "notes-view?country={country}&examGroup={examGroup}&exam={exam}&subject={subject}&chapter={chapter}&title={title}",
                    "tools/tasks/home",
                    "pyq/quiz/home",
                    "pyq/quiz/{id}",
                    "pyq/quiz/analysis/preview/{questionId}",
                    "past-question-chapter/{id}"
                )
            )
        )
        // The controller is stored in the inherited navController property, which the first-run
        // navigation below uses. MetadataDestinationListener is added last, so on each change it
        // runs after the toolbar and drawer listeners; like them, it is also called straight away
        // for the current destination.
        this.navController = navController
        this.navController.addOnDestinationChangedListener(MetadataDestinationListener(1, this))

        // Observed with this activity as the lifecycle owner. Values are delivered only while the
        // activity is at least started, a value set while it is stopped arrives when it starts
        // again, and the observer is removed on destroy. The same LiveData is observed a second
        // time below with SwitchCallback, and both observers receive each value.
        EGAuth.getCurrentUserLive().observe(this, ProfileCallbackDispatcher(26, this))

        val profileImage: ShapeableImageView = binding.userProfileImage
        profileImage.setOnClickListener(DialogClickListener(9, this))


        // Offer the exam selection only once
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("asked_for_exam_selection", false)) {
            // The flag is written before the registration check and whether or not navigation then
            // happens. On a first start where ApiClient.isRegisterNeeded.value is true, the
            // chooser is skipped and never offered automatically afterwards. When that value is
            // false, "metadata-choose-exam" is pushed above home, so back returns home, and every
            // later start sees the flag and skips this block. apply() updates the in-memory
            // preferences at once and writes to disk in the background.
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
            val editor = sharedPreferences.edit()
            editor.putBoolean("asked_for_exam_selection", true)
            editor.apply()
            if (!ApiClient.isRegisterNeeded.value) this.navController.navigate("metadata-choose-exam")
        }

        EGAuth.getCurrentUserLive().observe(this, SwitchCallback(21, this))

        // Handle back press
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if ((binding.root as DrawerLayout).isDrawerOpen(GravityCompat.START))
                    (binding.root as DrawerLayout).closeDrawer(GravityCompat.START)
                else {
                    // Disabling first makes the dispatcher skip this callback when the back press
                    // is re-dispatched on the next line, so it falls through to the next enabled
                    // callback or the default behaviour instead of recursing back here. The
                    // callback is enabled again afterwards so later presses can close the drawer.
                    this.isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    this.isEnabled = true
                }
            }
        })

        // collectLatest cancels an unfinished run at its next suspension point when a newer
        // features value arrives, so only the latest value is guaranteed to finish. Each value
        // first goes to a new HomeActivityDrawerUpdater. onDrawerClosed then replaces the drawer
        // fragment, so the fresh fragment is created only after update has returned.
        repeatOnStarted {
            viewModel.examFeaturesFlow.collectLatest {
                HomeActivityDrawerUpdater(this@HomeActivity).update(it)
                onDrawerClosed()
            }
        }

    }


    /**
     * The payment id in p0 is ignored; a success only shows a long toast, and nothing else in this
     * activity changes.
     */
    override fun onPaymentSuccess(p0: String?) {
        Toast.makeText(this, R.string.toast_payment_successful, Toast.LENGTH_LONG).show()
    }

    /**
     * The code in p picks the message: 0 shows the cancelled toast, and any other value, for
     * example 2, shows the failed one. The response text is not used.
     */
    override fun onPaymentError(p: Int, response: String?) {
        Toast.makeText(
            this,
            (if (p == 0) R.string.toast_payment_cancelled else R.string.toast_payment_failed),
            Toast.LENGTH_LONG
        ).show()
    }
}
