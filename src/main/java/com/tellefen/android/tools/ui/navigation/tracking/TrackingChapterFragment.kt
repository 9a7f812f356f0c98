/*
 * Shows a chapter tracking screen in Compose, with a shared view model, two bottom-sheet dialogs
 * and an app-bar reminder action. On every resume the fragment reads the "sid" and "id" arguments
 * and asks TrackingViewModel to refresh. The view model loads the chapter's tracking entry, the
 * topic tracking entries and the topic metadata on the IO dispatcher, and publishes them through
 * state flows. The dialogs share the fragment's view model only when they are shown as its child
 * fragments, because their view model owner is the parent fragment. After the chapter state
 * succeeds, the fragment installs the reminder menu provider. The save methods turn every failure
 * into a ServiceException, log it outside debug builds and rethrow it.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import analytics.AnalyticsProvider
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import api.ApiClient
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.extensions.repeatOnStarted
import com.tellefen.android.core.extensions.resolveThemeColor
import com.tellefen.android.core.services.app.EGManagerViewModel
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.dialogs.EGBottomSheetDialogFragment
import com.tellefen.android.metadata.MetadataApi
import com.tellefen.android.tools.R
import com.tellefen.android.tools.TrackingService
import com.google.accompanist.themeadapter.material.MdcTheme
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import exam.content.Chapter as ChapterMetadata
import exam.content.ChapterTopic as TopicMetadata
import network.NetworkChecker
import responses.ApiResponse as BaseResponse
import retrofit2.HttpException
import trackingmodel.ChapterState
import trackingmodel.TopicTracking
import trackingmodel.key
import trackingmodel.subject
import uistate.isSuccess
import kotlin.coroutines.coroutineContext

class TrackingChapterFragment : Fragment() {

    // * ViewModels
    val chapterViewModel by viewModels<TrackingViewModel>()
    /**
     * Used only to read the exam feature list at the moment a chapter success arrives; it is not
     * collected.
     */
    private val activityViewModel by activityViewModels<EGManagerViewModel>()

    // * Menu
    private val reminderMenuProvider = ReminderMenuProvider()

    /** Creates composition for chapter tracking screen */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view's lifecycle rather than the fragment's,
            // so it is rebuilt with each new view.
            this.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MdcTheme {
                    // Builds the screen from this fragment and runs it inside the current
                    // composition.
                    TrackingChapterScreen(this@TrackingChapterFragment).invoke(androidx.compose.runtime.currentComposer, 0)
                }
            }
        }
    }

    /** Refresh items on start */
    override fun onResume() {
        super.onResume()
        // Refresh data
        val subject = requireArguments().getString("sid")!!
        val chapter = requireArguments().getString("id")!!
        chapterViewModel.refreshData(subject, chapter, false)
    }

    /** Setup menu for screen */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // collectLatest cancels any unfinished handling of an older state when a newer one
        // arrives.
        viewLifecycleOwner.repeatOnStarted {
            chapterViewModel.chapterState.collectLatest { state ->
                if (state.isSuccess()) {
                    // Release builds only show the reminder action when the feature is enabled
                    if (!ApiClient.isDebug()) {
                        // The current value is read once. If features have not loaded yet, the
                        // menu stays hidden until the chapter state emits again.
                        val features = activityViewModel.examFeaturesFlow.value.data
                        if (features == null || !features.contains("reminders")) {
                            return@collectLatest
                        }
                    }
                    // Refreshes can produce further success states, so the provider is removed
                    // first to avoid duplicate menu items. It is added with the view lifecycle so
                    // it is dropped when the view is destroyed.
                    requireActivity().removeMenuProvider(reminderMenuProvider)
                    requireActivity().addMenuProvider(reminderMenuProvider, viewLifecycleOwner)
                }
            }
        }
    }

    /** Functions for chapter list */
    class TrackingViewModel : ViewModel() {

        // * Job
        private var refreshJob: Job? = null

        // * StateFlow
        private val _chapterState = MutableStateFlow<UiState<ChapterMetadata?, ServiceException>>(UiState.StateFactory.loading())
        val chapterState: StateFlow<UiState<ChapterMetadata?, ServiceException>> = _chapterState
        /**
         * Tracking entries keyed by each entry's key(), in the order they were fetched.
         */
        private val _trackingMap = MutableStateFlow<LinkedHashMap<String, TopicTracking>>(linkedMapOf())
        val trackingMap: MutableStateFlow<LinkedHashMap<String, TopicTracking>> = _trackingMap
        private val _topics = MutableStateFlow<List<TopicItem>>(listOf())
        val topics: MutableStateFlow<List<TopicItem>> = _topics
        /**
         * Placeholder with empty ids until the first fetch replaces it.
         */
        private val _selectedChapter = MutableStateFlow(ChapterState("", 0, ""))
        val selectedChapter: MutableStateFlow<ChapterState> = _selectedChapter

        // * References
        var subjectId: String = ""
        var chapterId: String = ""

        /** Refreshes the chapter, its topics and their tracking entries */
        fun refreshData(subjectId: String, id: String, skipTopic: Boolean) {
            // Stores the latest arguments; they are overwritten on every refresh.
            this.subjectId = subjectId
            this.chapterId = id
            refreshJob?.cancel()
            refreshJob = viewModelScope.launch(Dispatchers.IO) {
                // Loading is shown only while nothing has succeeded yet, so a later refresh keeps
                // the loaded content on screen.
                if (isActive && !_chapterState.value.isSuccess()) {
                    _chapterState.value = UiState.StateFactory.loading()
                }
                try {
                    if (isActive) {
                        // When the service returns no chapter, a new ChapterState is built from
                        // the subject id, 0 and the chapter id.
                        _selectedChapter.value = TrackingService.instance.fetchChapter(subjectId, id)?.tracking ?: ChapterState(
                            subjectId,
                            0,
                            id,
                        )
                    }

                    // Once the chapter has loaded, later refreshes only update its tracking entry
                    if (isActive && !_chapterState.value.isSuccess()) {
                        // When skipTopic is true and no success has happened yet, the chapter is
                        // marked successful while the topics and trackingMap stay as they were.
                        if (!skipTopic) {
                            val trackingList = TrackingService.instance
                                .fetchChapterTopics(id)
                                .associateByTo(LinkedHashMap()) { it.key() }

                            _trackingMap.value = trackingList
                            // Out-of-syllabus topics are dropped. Each remaining topic is looked
                            // up by its id in the map and gets null tracking when there is no
                            // entry.
                            _topics.value = MetadataApi.topics(id, "pq")
                                .filter { topic ->
                                    topic.outOfSyllabus.not()
                                }.map { topic ->
                                    TopicItem(topic, trackingList[topic.id])
                                }
                        }
                        // Set last, so the topics and tracking are already published when
                        // observers see success.
                        _chapterState.value = UiState.StateFactory.success(
                            MetadataApi.chapter(id),
                        )
                    }
                } catch (error: ServiceException) {
                    if (isActive) {
                        if (!_chapterState.value.isSuccess()) {
                            // Before the first success, a failure becomes the error state shown to
                            // the user.
                            _chapterState.value = UiState.StateFactory.error(error)
                        } else {
                            // After a success, a failure waits 500 ms and calls refreshData again,
                            // so a fetch that keeps failing is retried every 500 ms. The new call
                            // cancels this job, which has no work left, and launches a new one.
                            delay(500)
                            refreshData(subjectId, id, false)
                        }
                    }
                }
            }
        }

        // * Handlers
        /** Update progress tracker */
        suspend fun saveChapter(value: ChapterState, post: suspend TrackingViewModel.(ChapterState) -> responses.EmptyResponse = { TrackingService.instance.getService().postChapterRevision(it) }) {
            val response = try {
                withContext(Dispatchers.IO) {
                    post(value)
                }
            } catch (error: Throwable) {
                val serviceException = when (error) {
                    is HttpException -> runCatching {
                        error.response()?.errorBody()?.string()
                            ?.let {
                                ApiClient.gson.fromJson<BaseResponse>(it, object : TypeToken<BaseResponse>() {}.type)
                            }
                            ?.toException() ?: ServiceException.createUnknownError()
                    }.getOrElse { ServiceException.createUnknownError() }
                    else -> ServiceException.createUnknownError().apply {
                        if (!NetworkChecker.isConnected()) {
                            setConnectionError()
                        }
                        setCause(error)
                    }
                }
                // Outside debug builds the error goes to the error logger and to an "http_error"
                // analytics event, with an empty message when it is null. Debug builds print the
                // cause's stack trace, which is set only on the non-HTTP path.
                if (!ApiClient.isDebug()) {
                    ApiClient.ErrorLogger.log(serviceException)
                    AnalyticsProvider.get().logEvent(
                        "http_error",
                        bundleOf(
                            "code" to serviceException.code,
                            "message" to (serviceException.message ?: ""),
                        ),
                    )
                } else {
                    serviceException.cause?.printStackTrace()
                }
                throw serviceException
            }
            // A response that arrives but has a nonzero statusCode is also thrown, so callers
            // handle both failure kinds the same way.
            if (response.statusCode != 0) {
                throw response.toException()
            }
        }

        /** Update topic tracker */
        suspend fun saveTracking(entry: TopicTracking): Any? {
            val response = try {
                withContext(Dispatchers.IO) {
                    // The result is cast to DataResponse; if it is some other type, the
                    // ClassCastException is caught below and reported as an unknown error.
                    submitChapterTopicSuspendLambda(entry) as responses.DataResponse<TopicTracking>
                }
            } catch (error: Throwable) {
                // Failures are mapped, logged and rethrown exactly as in saveChapter.
                val serviceException = when (error) {
                    is HttpException -> runCatching {
                        error.response()?.errorBody()?.string()
                            ?.let {
                                ApiClient.gson.fromJson<BaseResponse>(it, object : TypeToken<BaseResponse>() {}.type)
                            }
                            ?.toException() ?: ServiceException.createUnknownError()
                    }.getOrElse { ServiceException.createUnknownError() }
                    else -> ServiceException.createUnknownError().apply {
                        if (!NetworkChecker.isConnected()) {
                            setConnectionError()
                        }
                        setCause(error)
                    }
                }
                if (!ApiClient.isDebug()) {
                    ApiClient.ErrorLogger.log(serviceException)
                    AnalyticsProvider.get().logEvent(
                        "http_error",
                        bundleOf(
                            "code" to serviceException.code,
                            "message" to (serviceException.message ?: ""),
                        ),
                    )
                } else {
                    serviceException.cause?.printStackTrace()
                }
                throw serviceException
            }
            if (response.statusCode != 0) {
                throw response.toException()
            }
            // Returns the response's payload, typed as Any?.
            return response.data
        }

        /** Updates the content tracking count */
        suspend fun updateChapterCount(value: Int, callback: (ServiceException?) -> Unit) {
            try {
                // Builds the new state with the given revision count.
                _selectedChapter.value.copy(revision = value)
                    .also {
                        // The copy keeps the chapter's stage and ids.
                        saveChapter(it, TrackingViewModel::submitChapterSuspendLambda)
                        // The state is replaced only after the save succeeds, so a failed save
                        // leaves selectedChapter unchanged.
                        _selectedChapter.value = it
                    }
                // The callback is skipped once the calling coroutine has been cancelled, so a
                // closed screen is not notified.
                if (coroutineContext.isActive) {
                    callback(null)
                }
            } catch (e: ServiceException) {
                if (coroutineContext.isActive) {
                    callback(e)
                }
            }
        }

        /** Items for displaying for the topic, and tracking */
        data class TopicItem(
            val topic: TopicMetadata,
            val tracking: TopicTracking?,
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is TopicItem) return false

                if (topic != other.topic) return false
                if (tracking != other.tracking) return false

                return true
            }

            override fun hashCode(): Int {
                var result = topic.hashCode()
                // A null tracking entry hashes as 0 through Kotlin's nullable hashCode extension.
                result = 31 * result + tracking.hashCode()
                return result
            }

            override fun toString(): String {
                // Prints with the label "Topic" rather than the class name.
                return "Topic(topic=$topic, tracking=$tracking)"
            }
        }

    }

    class TrackChapterDialog : EGBottomSheetDialogFragment() {

        // * ViewModels
        val viewModel = viewModels<TrackingViewModel>(ownerProducer = { requireParentFragment() })

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            return ComposeView(requireContext()).apply {
                // The 0.85 alpha applies to the whole view, so the content fades along with the
                // theme background. The non-null assertion throws if colorBackground does not
                // resolve.
                if (resources.getBoolean(R.bool.full_transparency)) {
                    val color = requireContext()
                        .resolveThemeColor(android.R.attr.colorBackground)!!
                    alpha = 0.85f
                    setBackgroundColor(color)
                }
                this.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                setContent {
                    MdcTheme {
                        ChapterListContent(this@TrackChapterDialog).invoke(androidx.compose.runtime.currentComposer, 0)
                    }
                }
            }
        }

    }

    class TrackTopicDialog : EGBottomSheetDialogFragment() {

        // * ViewModels
        val viewModel = viewModels<TrackingViewModel>(ownerProducer = { requireParentFragment() })

        // * States
        val isLoading = mutableStateOf(false)

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            return ComposeView(requireContext()).apply {
                if (resources.getBoolean(R.bool.full_transparency)) {
                    alpha = 0.85f
                    setBackgroundColor(
                        requireContext().resolveThemeColor(android.R.attr.colorBackground)!!,
                    )
                }
                this.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                setContent {
                    MdcTheme {
                        TopicListContent(this@TrackTopicDialog).invoke(androidx.compose.runtime.currentComposer, 0)
                    }
                }
            }
        }

    }
    /**
     * An inner class, so it can use the fragment's nav controller and chapterViewModel.
     */
    inner class ReminderMenuProvider : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_home, menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            // Only the add item is handled; returning false for other items lets other providers
            // handle them.
            if (menuItem.itemId == R.id.app_bar_add) {
                // Both values are URI-encoded before they are placed in the route. For a chapter
                // titled "Algebra", text becomes Reminder%20to%20practice%20Algebra; with no
                // loaded chapter the title part is empty. launchSingleTop avoids stacking a second
                // copy of the reminder screen.
                findNavController().navigate(
                    "tools/reminder/create?text={text}&title={title}".replace(
                        "{title}",
                        Uri.encode("Tracker reminder")
                    ).replace(
                        "{text}",
                        Uri.encode("Reminder to practice ${chapterViewModel.chapterState.value.data?.title ?: ""}")
                    ),
                    navOptions { launchSingleTop = true },
                )
                return true
            }
            return false
        }

    }
}
