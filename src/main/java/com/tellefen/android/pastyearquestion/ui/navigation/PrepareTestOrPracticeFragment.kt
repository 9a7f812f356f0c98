package com.tellefen.android.pastyearquestion.ui.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import api.ApiClient
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.models.QuestionType
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.core.ui.isLoading
import com.tellefen.android.metadata.MetadataApi
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession
import com.tellefen.android.pastyearquestion.models.flatten
import com.google.accompanist.themeadapter.material.MdcTheme
import exam.content.PyqEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import preferences.PreferencesProvider
import repository.QuestionRepository
import java.io.File

class PrepareTestOrPracticeFragment : Fragment() {

    lateinit var navController: NavController
    val viewModel: ViewModel by viewModels()

    private fun resolveArguments(): Bundle {
        // Arguments set on the fragment take precedence over the activity's intent extras. It
        // throws only when neither exists.
        if (arguments == null && requireActivity().intent.extras == null) {
            throw IllegalStateException("Fragment couldn't find any extras data")
        }
        return arguments ?: requireActivity().intent.extras ?: Bundle(0)
    }

    /**
     * Both values are read lazily on first access, which needs the fragment attached because the
     * activity's intent may be consulted.
     */
    private val objectiveOnlyFlag by lazy { resolveArguments().getBoolean("objectiveOnly") }
    private val metaId by lazy { resolveArguments().getString("metaId") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // findNavController throws unless this fragment sits inside a navigation host.
        navController = findNavController()
        viewModel.objectiveOnly = objectiveOnlyFlag
        viewModel.title = resolveArguments().getString("title")
        viewModel.isTest = isTest()
        if (viewModel.languageState.value == null) {
            viewModel.loadQuestions(metaIdArgument(), !isTest(), false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it survives
            // detach and is freed when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MdcTheme {
                    PrepareTestOrPracticeContent(this@PrepareTestOrPracticeFragment)(currentComposer, 0)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The empty observer does nothing with the data. It only keeps the LiveData active for as
        // long as the view exists.
        PastQuestionService.workInfos().observe(viewLifecycleOwner) { }
    }

    companion object {
        /** The screen's view model, as its content reads it. */
        @JvmStatic
        fun viewModel(fragment: PrepareTestOrPracticeFragment): ViewModel = fragment.viewModel
    }

    /** The entries the questions come from: the "id" of the deep link ("&"-joined metaIds), else "metaId". */
    fun metaIdArgument(): String = resolveArguments().getString("id") ?: metaId!!

    /** Whether the screen prepares a test or a practice session ("isTest"; a deep link passes it as text). */
    fun isTest(): Boolean = resolveArguments().let { it.getString("isTest")?.toBoolean() ?: it.getBoolean("isTest") }

    class ViewModel : androidx.lifecycle.ViewModel() {
        private val layoutState = mutableStateOf(
            PreferencesProvider.get("pq-mng-v1").getString("last_layout", "default")!!
        )
        var pending = false

        fun layout(): String = layoutState.value

        var title: String? = null

        /**
         * Both are lateinit and assigned only by a successful load, so reading them earlier
         * throws.
         */
        lateinit var subjects: List<String>
        lateinit var keys: List<String>

        private val sessionFlagState: MutableState<Boolean> = mutableStateOf(false)
        fun sessionFlag(): Boolean = sessionFlagState.value

        private val selectionState: MutableState<String> by lazy {
            mutableStateOf("")
        }

        fun selection(): MutableState<String> = selectionState

        /** The selected subject chip; the same state as [selection]. */
        val selectedOption: MutableState<String>
            get() = selectionState

        private val uiStateSource = MutableLiveData<UiState<List<PastYearQuestionGroup>, ServiceException>>(
            UiState.initialized<List<PastYearQuestionGroup>, ServiceException>()
        )

        fun states(): LiveData<UiState<List<PastYearQuestionGroup>, ServiceException>> = uiStateSource

        private val sessionState = mutableStateOf(PastYearQuestionSession())
        fun session(): PastYearQuestionSession = sessionState.value

        /** The session being prepared, as the time dialog (LoginActionHandler kind 3) reads it before it sets a new time limit. */
        fun currentOptions(): PastYearQuestionSession = sessionState.value

        /** The session being prepared, as the time dialog replaces it with the chosen time limit. */
        val options: MutableState<PastYearQuestionSession>
            get() = sessionState

        private var loadJob: Job? = null

        /* -------------------------------------------------------------------------
           C O R E   L O A D   F U N C T I O N
           ------------------------------------------------------------------------- */

        private val firstEntryFlow = MutableStateFlow<PyqEntry?>(null)
        fun firstEntry(): MutableStateFlow<PyqEntry?> = firstEntryFlow

        @Synchronized
        fun loadQuestions(metaId: String, userStats: Boolean, force: Boolean) {
            val currentState = uiStateSource.value

            // A load already in progress is kept unless force is set.
            if ((currentState?.state.isLoading() || loadJob?.isActive == true) && !force) {
                return
            }

            // Runs on IO, so every UI state update below uses postValue instead of setting the
            // value.
            val previousJob = loadJob
            loadJob = viewModelScope.launch(Dispatchers.IO) {
                // Cancel a load that is still running before starting a new one
                previousJob?.cancelAndJoin()

                launch {
                    uiStateSource.postValue(UiState.loading<List<PastYearQuestionGroup>, ServiceException>())

                    try {
                        // 1. Fetch Raw Metadata Entries
                        val entries = metaId.split("&")
                            .map { async { MetadataApi.pyqEntry(it) } }
                            .awaitAll()
                        firstEntryFlow.value = entries.firstOrNull()
                        // True only when exactly one entry was fetched and it reports more than
                        // zero out-of-syllabus questions.
                        singlePyqFlow.value = entries.singleOrNull()?.let { entry ->
                            (entry.pyq?.count?.outOfSyllabus ?: 0) > 0
                        } ?: false

                        // 2. Fetch PYQ Papers
                        val paperList = PastQuestionService.instance.getQuestionMeta(
                            metaId = metaId,
                            topicWise = topicWiseFlow.value,
                            chapterWise = chapterWiseFlow.value,
                            userStats = userStats
                        )

                        // Clear the cached question images
                        File(ApiClient.context().noBackupFilesDir, "tellefen-pyq-images")
                            .walkBottomUp().forEach { it.delete() }

                        // 3. Drop empty papers; in objective-only mode keep only objective questions
                        val flatQuestions = paperList
                            .let { filteredList ->
                                if (objectiveOnly) {
                                    // This mutates the groups in place. Empty papers are dropped
                                    // after this step, so a paper holding only subjective or
                                    // fill-blank questions is removed from the list.
                                    filteredList.forEach { group ->
                                        val purifiedList = group.questions.filter {
                                            it.type != QuestionType.FILL_BLANKS && it.type != QuestionType.SUBJECTIVE
                                        }
                                        group.questions = purifiedList
                                    }
                                }
                                filteredList
                            }
                            .filter { it.questions.isNotEmpty() }

                        val languageSet = mutableSetOf<String>()
                        // mutableSetOf keeps insertion order, so "all" is always first and the
                        // default subject below is always "all".
                        val subjectSet = mutableSetOf("all")
                        // Indices run across all papers, e.g. papers of 3 and 2 questions give 0
                        // to 4.
                        flatQuestions.flatten().forEachIndexed { index, question ->
                            question.userState.position = index
                            languageSet.addAll(question.questions.keys)
                            subjectSet.add(question.subject)
                        }

                        subjects = subjectSet.toList()
                        keys = languageSet.toList()

                        // 4. Construct Runtime Session State
                        val firstEntry: PyqEntry? = entries.firstOrNull()
                        // A title passed in arguments wins. Otherwise entry titles are joined,
                        // e.g. "A - B".
                        val computedTitle = title ?: entries.filterNotNull().joinToString(" - ") {
                            it.title
                        }

                        val totalLimit = flatQuestions.flatten().sumOf { it.timeAllotted }
                        val baseChapter = when (firstEntry?.type) {
                            "questionBucket" -> "bucketWise"
                            "paper" -> "paperWise"
                            "chapterTopic" -> "topicWise"
                            else -> "chapterWise"
                        }

                        // The first language seen is the default, and "en" is used only when no
                        // question lists any language.
                        val firstLang = languageSet.firstOrNull() ?: "en"

                        sessionState.value = PastYearQuestionSession(
                            metaId = metaId,
                            title = computedTitle,
                            maxTime = totalLimit,
                            testType = baseChapter,
                            languagePreference = firstLang,
                            viewPagerPosition = 0,
                            country = firstEntry?.country,
                            paperTitle = firstEntry?.title,
                            exam = firstEntry?.exam
                        )

                        subjectState.value = subjectSet.firstOrNull()
                        languageState.value = firstLang

                        /* ---------- JEE AVAILABILITY ---------- */
                        val jee = firstEntry?.exam == "jee-main" && firstEntry.type == "paper"
                        // Only the first paper is counted, and a JEE Main paper needs at least 6
                        // integer questions.
                        val integerCount = paperList.firstOrNull()?.questions?.count { it.isInteger } ?: 0
                        val atLeastL = if (jee) integerCount > 5 else false
                        enoughFlow.value = atLeastL
                        jeeFlow.value = atLeastL

                        // Success is posted last, so observers find subjects, keys and the session
                        // already set.
                        uiStateSource.postValue(UiState.success(flatQuestions))

                    } catch (e: ServiceException) {
                        // Only ServiceException becomes an error state, and other exceptions
                        // propagate out of the job.
                        uiStateSource.postValue(UiState.error(e))
                    }
                }
            }
        }

        val subjectState: MutableState<String?> = mutableStateOf(null)
        val languageState: MutableState<String?> = mutableStateOf(null)

        private val chapterWiseFlow = MutableStateFlow(false)
        fun chapterWise(): MutableStateFlow<Boolean> = chapterWiseFlow
        private val topicWiseFlow = MutableStateFlow(false)
        fun topicWise(): MutableStateFlow<Boolean> = topicWiseFlow
        private val singlePyqFlow = MutableStateFlow(false)
        fun singlePyq(): StateFlow<Boolean> = singlePyqFlow

        private val jeeFlow = MutableStateFlow(false)
        fun jee(): MutableStateFlow<Boolean> = jeeFlow
        private val enoughFlow = MutableStateFlow(false)
        fun enough(): MutableStateFlow<Boolean> = enoughFlow

        var objectiveOnly = false
        val layoutOptions = mapOf(
            "default" to 0
            ,"lite" to 1
        )

        val isSubmittedState = mutableStateOf(false)

        /** Chooses how questions change: "default" (swipe) or "lite" (one at a time). */
        fun setLayout(value: String) {
            layoutState.value = value
        }

        /** Whether a test (true) or a practice session is prepared; set from the screen's arguments. */
        var isTest = false

        /** Strict mode of a test: leaving the test screen counts as a violation. */
        val strictMode: MutableState<Boolean> = mutableStateOf(false)

        private val includeOutOfSyllabusFlow = MutableStateFlow(false)
        /** Out-of-syllabus questions are kept in the session. */
        fun includeOutOfSyllabus(): MutableStateFlow<Boolean> = includeOutOfSyllabusFlow

        private val replaceOutOfSyllabusFlow = MutableStateFlow(false)
        /** Out-of-syllabus questions are left out and the session is filled with others of the chapter. */
        fun replaceOutOfSyllabus(): MutableStateFlow<Boolean> = replaceOutOfSyllabusFlow

        private val questionOrderState = mutableStateOf(
            PreferencesProvider.get("pq-mng-v1").getString("question_order", "0")!!
        )
        /** The order the questions are taken in: "0" oldest year first, "1" newest first, "2" shuffled. */
        fun questionOrder(): MutableState<String> = questionOrderState

        /**
         * Puts the loaded questions of [subject] ("all" or null keeps every subject) into
         * [QuestionRepository] for the test or practice screen, in the chosen [questionOrder], one group
         * for a chapter or topic ([isChapter]) and one a paper section otherwise, numbered across the
         * groups; then stores the session they start (strict when [strictMode] is on) under "ls" in
         * the pq-mng-v1 preferences.
         */
        fun prepareQuestions(subject: String?, isChapter: Boolean) {
            val groups = states().value?.data.orEmpty()
                .map { group -> PastYearQuestionGroup(group.title, group.questions.filter { subject == null || subject == "all" || it.subject == subject }) }
                .filter { it.questions.isNotEmpty() }
                .let { if (isChapter) listOf(PastYearQuestionGroup(session().title, it.flatMap { group -> group.questions })) else it }
                .map { group ->
                    when (questionOrderState.value) {
                        "1" -> PastYearQuestionGroup(group.title, group.questions.sortedByDescending { it.year })
                        "2" -> PastYearQuestionGroup(group.title, group.questions.shuffled())
                        else -> PastYearQuestionGroup(group.title, group.questions.sortedBy { it.year })
                    }
                }
            groups.flatten().forEachIndexed { index, question -> question.userState.position = index }
            QuestionRepository.groups = groups
            val session = session().also {
                it.isTest = isTest
                it.isStrict = strictMode.value
                it.languagePreference = languageState.value ?: it.languagePreference
                it.subject = subject
            }
            PreferencesProvider.get("pq-mng-v1").edit()
                .putString("ls", ApiClient.gson.toJson(session))
                .putString("question_order", questionOrderState.value)
                .apply()
        }
    }
}
