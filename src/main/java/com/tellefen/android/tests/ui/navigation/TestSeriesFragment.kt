/*
 * Lists the test series sections for the exam currently set in ExamConfig. A fragment-scoped
 * TestSeriesViewModel starts loading as soon as it is created, with the fetch itself on the IO
 * dispatcher. TestSeriesContent receives the fragment so it can reach viewModel and draw each test
 * through renderTest, which wraps the test's start-card content in a rounded, elevated Card. The
 * four-argument renderTest overload lets callers pass a composer and change flags explicitly.
 */
package com.tellefen.android.tests.ui.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.tests.impl.GetExamTestsContinuation
import com.tellefen.android.tests.models.TestInfo
import com.tellefen.android.tests.models.TestSeriesSection
import com.google.accompanist.themeadapter.material.MdcTheme
import config.ExamConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TestSeriesFragment : Fragment() {
    /**
     * viewModels scopes the model to this fragment, so the series loads once per fragment
     * lifetime, survives configuration changes and is not shared with other screens.
     */
    val viewModel: com.tellefen.android.tests.ui.navigation.TestSeriesFragment.TestSeriesViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = requireContext()
        return ComposeView(context).apply {
            setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MdcTheme {
                    TestSeriesContent(fragment = this@TestSeriesFragment)(currentComposer, 0)
                }
            }
        }
    }

    /**
     * Composable functions take a Composer and an Int as hidden parameters, so without this JVM
     * name this method and the overload below would share one JVM signature.
     */
    @Composable
    @JvmName("renderTestContent")
    fun renderTest(test: TestInfo, modifier: Modifier) {
        // The Card has an 8dp corner radius and 8dp elevation, and the caller's modifier is
        // applied to the Card itself.
        Card(
            shape = RoundedCornerShape(8.dp),
            modifier = modifier,
            elevation = 8.dp,
            content = {
                TestStartCardContent(summary = test)(currentComposer, 0)
            }
        )
    }


    /** [renderTest] as the list items call it, with the composer and change flags passed on. */
    fun renderTest(test: TestInfo, modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int) {
        // This runs the composable renderTest against the given composer, and the changed flags
        // are not passed into that call.
        composehelpers.ComposerCalls.run(composer) { renderTest(test, modifier) }
    }

    class TestSeriesViewModel : ViewModel() {
        /**
         * Both load parameters are ignored. ExamConfig is read on each load, so a reload picks up
         * the current country, exam group and exam.
         */
        val testSeries = ResultViewModel<List<TestSeriesSection>>(
            scope = { _, _ ->
                val country = ExamConfig.currency
                val examGroup = ExamConfig.examGroup
                val exam = ExamConfig.exam
                withContext(
                    context = Dispatchers.IO,
                    block = GetExamTestsContinuation(country, examGroup, exam, null)
                )
            }
        )

        /**
         * The load starts as soon as the model is built. testSeries must be declared above this
         * block, because Kotlin runs property initializers and init blocks in declaration order.
         */
        init {
            testSeries.launchLoad(viewModelScope)
        }
    }
}
