/*
 * Shows a bottom sheet that gets a past-year test ready by downloading the images it needs, then
 * opens the test. The view model looks at the first sub-question of every question in
 * QuestionRepository and keeps a question when the HTML of any of its fields or options contains
 * an image. It downloads those questions at the same time and publishes a percentage in progress.
 * When the downloads finish, it stores the repository's own list back into it. The view model
 * starts this work as soon as it is created, and retryDownload starts it again.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.keys.NavigationHelper
import cache.DownloadCache
import cache.FileCache
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.design.dialogs.EGBottomSheetDialogFragment
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.models.flatten
import com.google.accompanist.themeadapter.material.MdcTheme
import html.HtmlContent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import repository.QuestionRepository

class PrepareStrictModeDialog : EGBottomSheetDialogFragment() {

    /**
     * Obtained through viewModels(), so one instance lives across configuration changes and a
     * rotation does not start the download a second time.
     */
    class ImageDownloadViewModel : ViewModel() {
        internal val downloadCache: DownloadCache = DownloadCache()
        internal val fileCache: FileCache = FileCache()
        /**
         * Holds a percentage, not a fraction: with 3 of 4 questions finished it holds 75f.
         */
        val progress = MutableStateFlow(0f)
        val downloadAction = ResultViewModel(
            scope = { _, _ ->
                //do all downloads
                val allQuestions = QuestionRepository.all().flatten()
                val allImageQuestions = mutableListOf<PastYearQuestion>()
                allQuestions.forEach { question ->
                    // only the first sub-question decides whether the question is downloaded
                    val subQuestion = question.questions.values.firstOrNull() ?: return@forEach
                    //if any of this has nested, just download all of them
                    val hasNestedImages =
                        HtmlContent.parse(subQuestion.direction ?: "").images().isNotEmpty() ||
                                HtmlContent.parse(subQuestion.comprehension ?: "").images().isNotEmpty() ||
                                HtmlContent.parse(subQuestion.content ?: "").images().isNotEmpty() ||
                                HtmlContent.parse(subQuestion.answer ?: "").images().isNotEmpty() ||
                                subQuestion.options
                                    ?.find { HtmlContent.parse(it.content).images().isNotEmpty() } != null
                    if (hasNestedImages) {
                        allImageQuestions.add(question)
                    }
                }
                if (allImageQuestions.isNotEmpty()) {
                    // The denominator for progress, and never zero here because the list was
                    // checked to be non-empty.
                    val commonTasks = allImageQuestions.size
                    // Created inside the lambda, so each run, a retry included, counts again from
                    // zero while all of that run's downloads share one counter.
                    var done = Ref.IntRef()
                    // Every question in this run is downloaded with this one client.
                    OkHttpClient.Builder().build().apply {
                        // Returns only when every download has finished; if one throws, the others
                        // are cancelled and the error leaves the action.
                        coroutineScope {
                            (allImageQuestions.map {
                                async {
                                    downloadQuestion(it, this@apply, done, commonTasks)

                                }
                            }).awaitAll()
                        }
                    }
                }
                QuestionRepository.setQuestions(QuestionRepository.all())
            }
        )

        /**
         * Runs one question's download on the IO dispatcher and advances progress only after it
         * returns, so progress counts whole questions.
         */
        private suspend fun downloadQuestion(
            question: PastYearQuestion, cc: OkHttpClient, done: Ref.IntRef, commonTasks: Int
        ) {
            withContext(Dispatchers.IO) {
                DownloadImagesCoroutine(question, downloadCache, cc)
            }
            done.element++
            progress.value = (done.element.toFloat() / commonTasks * (100f))
        }

        suspend fun downloadImage(okHttpClient: OkHttpClient, imageUrl: String?): String? =
            withContext(Dispatchers.IO) {
                DownloadImagesSuspend(okHttpClient, imageUrl)
            }

        /**
         * The download starts when the dialog first reads viewModel, not when the user asks for
         * it.
         */
        init {
            downloadAction.launchLoad(viewModelScope)
        }
    }

    val viewModel: ImageDownloadViewModel by viewModels()

    /** Downloads the test's images again after a failure. */
    fun retryDownload() {
        // Starts the same action again in the existing scope; progress keeps its last value until
        // the first new download finishes.
        viewModel.downloadAction.launchLoad(viewModel.viewModelScope)
    }

    /** Opens the prepared test, leaving the screen that prepared it (the "pop_up" route) behind. */
    fun startTest() {
        // When no route was passed, nothing is popped from the back stack.
        val route = arguments?.getString("pop_up")
        findNavController().navigate(
            "past-question-test",
            navOptions {
                NavigationHelper.configure(this)
                // Because of inclusive, the route's own entry is removed as well.
                if (route != null) popUpTo(route) { inclusive = true }
            }
        )
        // Dismissing with state loss allowed avoids an exception if the fragment's state has
        // already been saved.
        dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            // Disposes the composition together with the fragment's view lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MdcTheme {
                    PrepareStrictModeContent(this@PrepareStrictModeDialog)
                }
            }
        }
    }

}
