package com.tellefen.app.common

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.NotificationCompat
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import api.ApiClient
import com.google.firebase.messaging.RemoteMessage
import com.tellefen.android.core.notification.EGMessagingService
import com.tellefen.android.core.services.notification.database.NotificationDatabase
import com.tellefen.android.core.ui.ViewState
import config.ExamConfig
import entities.TopicSubscriptionEntity
import kotlinx.coroutines.runBlocking
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession
import org.robolectric.Robolectric
import preferences.PreferencesProvider
import repository.QuestionRepository
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import startup.AppInitializer
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.AppStart

/**
 * The shell's jobs run from the app's start (AppStart): Home's grid, its notification card, the
 * drawer and its actions, and settings, each reached through the app's own code and checked by
 * what the screen shows, what the app starts or what it stores.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // Home's grid and sheets are laid out as on a device
@Config(qualifiers = "w411dp-h1600dp-xhdpi") // a tall window, so the drawer's whole list is laid out
class ShellFromStartTest {
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        // The manifest's startup initializers, which Android runs before the first activity.
        AppInitializer.initialize(RuntimeEnvironment.getApplication())
        // Another test class may have pointed the client elsewhere or left the server in
        // maintenance: point the client at this JVM's backend, with the apps as its data gives them.
        val server = testsupport.Backend.start()
        System.setProperty(api.ApiClient.BACKEND_PROPERTY, server.baseUrl)
        (server.service("app.api.example") as stubserver.AppApiService).reset()
        // The process keeps the user in memory from test to test; each start begins signed out.
        runBlocking { com.tellefen.android.auth.EGAuth.signOut(false) }
    }

    /** Opens Home's drawer (as the toolbar's menu button does) and taps the entry showing [label]. */
    private fun drawer(home: HomeActivity, label: String) {
        (home.binding.root as DrawerLayout).openDrawer(GravityCompat.START, false)
        AppStart.idle(500)
        AppStart.waitFor(home, label)
        while (app.nextStartedActivity != null) Unit
        AppStart.click(home, label)
        AppStart.idle(500)
    }

    /** C6: the drawer lists the exam's entries; "Develop With Us" opens the publisher's apps. */
    @Test
    fun drawerListsTheEntriesAndOpensOurApps() {
        val home = AppStart.home()
        drawer(home, "Develop With Us")
        val texts = AppStart.texts(home)
        assertTrue(texts.toString(), texts.containsAll(listOf("Past Questions", "Syllabus", "Test Series", "Saved Questions", "Settings", "Rate Us")))
        assertEquals("metadata-our-apps", AppStart.route(home))
    }

    /** C7: "Contribute" shares the app's store link through the share sheet. */
    @Test
    fun contributeSharesTheStoreLink() {
        val home = AppStart.home()
        drawer(home, "Contribute")
        val chooser = app.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://play.google.com/store/apps/details?id=" + home.packageName))
    }

    /** C8: "Rate Us" opens the app's page in the Play Store. */
    @Test
    fun rateUsOpensThePlayStore() {
        val home = AppStart.home()
        drawer(home, "Rate Us")
        val store = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + home.packageName, store.dataString)
    }

    /** C9: "Leave Feedback" writes a mail to the feedback address. */
    @Test
    fun leaveFeedbackWritesAMail() {
        val home = AppStart.home()
        drawer(home, "Leave Feedback")
        val mail = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, mail.action)
        assertTrue(mail.dataString, mail.dataString!!.startsWith("mailto:feedback@app.example?subject=Android App Feedback"))
    }

    /** C10: Settings, from the drawer, stores the local storage mode when it is switched on. */
    @Test
    fun settingsFromTheDrawerStoreLocalStorageMode() {
        val home = AppStart.home()
        drawer(home, "Settings")
        assertEquals("settings", AppStart.route(home))
        AppStart.waitFor(home, "Local storage mode")
        AppStart.click(home, "Local storage mode")
        val prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(home)
        assertTrue(prefs.getBoolean("local_storage_mode_enabled", false))
    }

    /** C2: Home's grid lists the exam's features with their descriptions; a card opens its screen. */
    @Test
    fun homeGridListsTheFeaturesAndOpensOne() {
        val home = AppStart.home()
        AppStart.waitFor(home, "Past Year Questions")
        val texts = AppStart.texts(home)
        assertTrue(texts.toString(), texts.contains("Practise and solve the last years' " + AppStart.EXAM_TITLE + " questions"))
        assertTrue(texts.toString(), texts.containsAll(listOf("Online Test Series", "Formulas", "Syllabus", "Preparation Tracker", "Reminders")))
        assertTrue(texts.toString(), texts.none { it.startsWith("https://") })
        AppStart.click(home, "Check the current " + AppStart.EXAM_TITLE + " syllabus")
        AppStart.idle(1_000)
        assertEquals("syllabus-list", AppStart.route(home))
    }

    /**
     * C2: the subscription card under Home's header shows the user's plan and the exam its plans
     * are for; its button opens the exam chooser.
     */
    @Test
    fun subscriptionCardShowsThePlanAndOffersToChangeTheExam() {
        signedIn()
        val home = AppStart.home()
        AppStart.waitFor(home, "Plans for your exam:")
        val texts = AppStart.texts(home)
        assertTrue(texts.toString(), texts.containsAll(listOf("Your plan", AppStart.EXAM_TITLE)))
        AppStart.click(home, "Change")
        AppStart.idle(1_000)
        assertEquals("metadata-choose-exam", AppStart.route(home))
    }

    /** C5: the card on Home asks for the notification permission when "Allow" is tapped. */
    @Test
    fun notificationCardAsksForThePermission() {
        val home = AppStart.home()
        AppStart.waitFor(home, "Allow notifications to get your study reminders and quiz alerts.")
        AppStart.click(home, "Allow")
        AppStart.idle(500)
        val asked = shadowOf(home).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(android.Manifest.permission.POST_NOTIFICATIONS))
        // The attempt is stored, so a later "Allow" opens the app's settings instead.
        assertTrue(PreferencesProvider.getPreferences("notification").getLong("last_perm_time", 0L) > 0L)
    }

    /** C5: "Not now" puts the card away at once. */
    @Test
    fun notificationCardGoesOnNotNow() {
        val home = AppStart.home()
        val card = "Allow notifications to get your study reminders and quiz alerts."
        AppStart.waitFor(home, card)
        AppStart.click(home, "Not now")
        assertTrue(AppStart.until { card !in AppStart.texts(home) })
    }
    /** A first start (the exam chosen) and a signed-in user, so that a link opened later stays open. */
    private fun signedIn() {
        AppStart.home()
        AppStart.signIn()
    }

    /** C11: the local storage mode guide opens from its help link and explains the mode. */
    @Test
    fun localStorageGuideOpensFromItsLink() {
        signedIn()
        val home = AppStart.open("tellefen://help/how-to-use-local-storage")
        assertEquals("how-to-use-local-storage", AppStart.route(home))
        AppStart.capture("local-storage-guide", home)
        val texts = AppStart.texts(home)
        assertTrue(texts.toString(), texts.any { "So we also made an option to use local storage" in it })
    }

    /** C11 from Home: the help card at the grid's foot opens the local storage guide. */
    @Test
    fun helpCardOpensTheLocalStorageGuide() {
        val home = AppStart.home()
        AppStart.waitFor(home, "Past Year Questions")
        AppStart.click(home, "Local Storage Mode")
        AppStart.idle(1_000)
        assertEquals("how-to-use-local-storage", AppStart.route(home))
    }

    /**
     * C2: the cards at the grid's foot: the website card's box opens the website with the app's
     * campaign tags, the community card opens the support chat in a custom tab.
     */
    @Test
    fun theFootCardsOpenTheWebsiteAndTheSupportChat() {
        val home = AppStart.home()
        AppStart.waitFor(home, "Past Year Questions")
        while (app.nextStartedActivity != null) Unit
        AppStart.click(home, "No ads")
        val site = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, site.action)
        assertEquals("https://room.example?utm_source=" + home.packageName + "&utm_medium=android_app", site.dataString)
        AppStart.click(home, "Join the community")
        val chat = app.nextStartedActivity
        assertEquals("https://support.example/chat", chat.dataString)
        assertTrue(chat.hasExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR))
    }

    /**
     * C12: a browser link opens the page in a custom tab in the theme's colour; the in-app browser
     * then pops itself and leaves Home's grid showing beneath the tab.
     */
    @Test
    fun browserLinkOpensTheTabInTheThemesColour() {
        signedIn()
        while (app.nextStartedActivity != null) Unit
        val home = AppStart.open("tellefen://browser/" + Uri.encode("https://example.org/notes"))
        val started = generateSequence { app.nextStartedActivity }.toList()
        val tab = started.single { it.action == Intent.ACTION_VIEW }
        assertEquals("https://example.org/notes", tab.dataString)
        // AppTheme's colorPrimary, looked up by the fragment's numeric attribute id.
        assertEquals(0xFF1565C0.toInt(), tab.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0))
        assertEquals("home", AppStart.route(home))
        AppStart.waitFor(home, "Past Year Questions")
        // Opened over another screen, the browser pops only itself and leaves that screen showing.
        AppStart.navController(home).navigate(Uri.parse("tellefen://help/how-to-use-local-storage"))
        AppStart.navController(home).navigate(Uri.parse("tellefen://browser/" + Uri.encode("https://example.org/notes")))
        AppStart.idle(1_000)
        assertEquals("how-to-use-local-storage", AppStart.route(home))
    }

    /**
     * K1: a push message handed to the app's messaging service is shown as a notification; tapping
     * it starts the app on the message's link and clears the notification.
     */
    @Test
    fun aPushMessageOpensItsLinkWhenTapped() {
        signedIn()
        val context = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(EGMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(
            "id" to "77", "title" to "New papers", "body" to "The 2024 papers are in", "link" to "tellefen://past-questions")).build())
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        val shown = notifications.getNotification("77", 77)
        assertEquals("New papers", shown.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        // Tapping it sends its content intent, which starts the app as a launch does.
        val tap = shadowOf(shown.contentIntent).savedIntent
        val splash = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        val model = ViewModelProvider(splash)[MainActivity.AppViewModel::class.java]
        AppStart.until(20_000) { model.state.value?.state.let { it == ViewState.SUCCESS || it == ViewState.ERROR } }
        val next = shadowOf(splash).nextStartedActivity
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        AppStart.idle(2_000)
        assertEquals("past-question-home", AppStart.route(home))
        assertNull(notifications.getNotification("77", 77))
    }

    /**
     * C3: a strict test left unfinished (its session saved, its questions still held) is offered
     * on Home at the next start and queued for submission; "Resume Test" reopens the test.
     */
    @Test
    fun anUnfinishedStrictTestIsOfferedOnHome() {
        AppStart.home()
        val session = PastYearQuestionSession(metaId = "kinematics", title = "Kinematics", isTest = true, isStrict = true)
        PreferencesProvider.getPreferences("pq-mng-v1").edit().putString("ls", ApiClient.gson.toJson(session)).commit()
        QuestionRepository.setQuestions(listOf(PastYearQuestionGroup("Physics", emptyList())))
        val home = AppStart.home()
        AppStart.waitFor(home, "Last Unfinished Test")
        AppStart.capture("unfinished-test", home)
        val queued = WorkManager.getInstance(home).getWorkInfosForUniqueWork("pyq-submit-last-test").get()
        assertEquals(1, queued.size)
        AppStart.onTestScreen(home) {
            AppStart.click(home, "Resume Test")
            AppStart.idle(1_000)
            assertEquals("past-question-test", AppStart.route(home))
        }
    }

    /**
     * K2: a start with an exam chosen queues the exam's notification topic for subscription and
     * schedules the periodic topic sync.
     */
    @Test
    fun theStartQueuesTheExamsTopic() {
        AppStart.home()
        val home = AppStart.home()
        val topic = "app-exam-" + listOf(ExamConfig.getExam(), ExamConfig.getSubject(), ExamConfig.getLevel()).joinToString("-")
        val dao = NotificationDatabase.getInstance().topicDao()
        assertTrue(topic, AppStart.until { runBlocking { dao.getAll() }.any { it.topic == topic && it.action == TopicSubscriptionEntity.Action.SUBSCRIBE } })
        val sync = WorkManager.getInstance(home).getWorkInfosForUniqueWork("sync-notification-topic-worker").get()
        assertEquals(1, sync.size)
    }
}
