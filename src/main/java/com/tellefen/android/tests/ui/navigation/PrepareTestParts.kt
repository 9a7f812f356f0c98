package com.tellefen.android.tests.ui.navigation

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.NavHostFragment
import json.toJson
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.core.ui.ViewState
import com.tellefen.android.tests.impl.GetTestAnalysis
import com.tellefen.android.tests.impl.deleteAnalysisById
import com.tellefen.android.tests.models.TestQuestion
import com.tellefen.android.tests.models.TestSession
import com.tellefen.android.tests.models.TestStructure
import com.tellefen.android.tests.ui.viewmodels.TestViewModel
import com.tellefen.android.tests.ui.viewmodels.saveTestState
import java.io.Serializable
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/*
 * What the prepare-test screen shows and does besides its layout: the test's figures as a list of
 * attributes, the negative-marking note, and the start (or resume) of a test, which stores the
 * test and its session where the test screen reads them and opens that screen.
 */

/** Content drawn in [color] as the content colour. */
@Composable
fun ProvideContentColor(color: Color, content: @Composable () -> Unit) =
    CompositionLocalProvider(LocalContentColor provides color, content = content)

/** The state's error, drawn by [block] when the load failed. */
@Composable
fun UiState<*, *>.ifError(block: @Composable (Exception) -> Unit) {
    if (state == ViewState.ERROR) block(error ?: ServiceException.generic())
}

/** The state's data, drawn by [block] once loaded. */
@Composable
fun <T> UiState<T, *>.ifSuccess(block: @Composable (T) -> Unit) {
    val loaded = data
    if (state == ViewState.SUCCESS && loaded != null) block(loaded)
}

/** A failed load's message in the error colour. */
@Composable
fun ErrorAlert(error: Exception, modifier: Modifier = Modifier) {
    Text(error.message ?: "Something went wrong", modifier, color = MaterialTheme.colors.error)
}

/** One attribute's shown value. */
class AttributeValue(val text: AnnotatedString)

fun String.toAttributeValue() = AttributeValue(AnnotatedString(this))
fun Int.toAttributeValue() = AttributeValue(AnnotatedString(toString()))
fun FormattedNumber.toAttributeValue() = AttributeValue(AnnotatedString(text))

/** A number written for reading: whole numbers without a decimal part, others with two places. */
class FormattedNumber(val text: String)

@Suppress("UNUSED_TYPE_PARAMETER")
fun <T> Float.number(): FormattedNumber =
    FormattedNumber(if (this % 1f == 0f) toLong().toString() else String.format(Locale.ROOT, "%.2f", this))

@Suppress("UNUSED_TYPE_PARAMETER")
fun <T> Int.number(): FormattedNumber = FormattedNumber(toString())

/** A duration in milliseconds as whole minutes. */
fun Long.duration(): Long = this / 60_000L

/** The rows of the prepare screen: each attribute's name and value. */
@Composable
fun AttributeList(attributes: Map<String, AttributeValue>) {
    Column(Modifier.fillMaxWidth()) {
        attributes.forEach { (name, value) ->
            Row(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
                Text(name.replaceFirstChar { it.titlecase(Locale.ROOT) }, Modifier.weight(1f), style = MaterialTheme.typography.subtitle2)
                Text(value.text, style = MaterialTheme.typography.body2)
            }
        }
    }
}

/** The map with one more attribute, [key], built by [block] (label and value), when [condition]. */
@Composable
fun Map<String, AttributeValue>.letCheckIf(
    condition: Boolean,
    key: String,
    block: @Composable () -> Pair<AnnotatedString, AttributeValue>,
): Map<String, AttributeValue> {
    if (!condition) return this
    val (label, value) = block()
    return this + (key to AttributeValue(buildAnnotatedString { append(label); append(value.text) }))
}

/** A text built once and kept across recompositions; [x] is the text. */
class RememberedText(val x: AnnotatedString)

@Composable
fun rememberAnnotatedString(build: AnnotatedString.Builder.() -> Unit): RememberedText =
    remember { RememberedText(buildAnnotatedString(build)) }

/** How a test marks wrong answers: [negative] of its questions take marks off when wrong. */
class MarkCountDetails(val negative: Int)

/** The test's marking figures. */
class TestMarkSummary(val markCountDetails: MarkCountDetails)

/** Every question of the test, section after section. */
val TestStructure.questions: List<TestQuestion> get() = sections.flatMap { it.questions }

/** The test's full marks. */
val TestStructure.marks: Double get() = maxMarks

/** The test's marking figures: how many of its questions have negative marks. */
val TestStructure.summary: TestMarkSummary
    get() = TestMarkSummary(MarkCountDetails(questions.count { it.negMarks > 0 }))

/** The words after the negative-marking count: the marks a wrong answer takes off. */
fun getInstruction(summary: MarkCountDetails?): AttributeValue =
    if (summary == null || summary.negative == 0) "no negative marking".toAttributeValue()
    else "questions: each wrong answer takes marks off".toAttributeValue()

/** What a test start carries: the test and whether its saved session is resumed. */
class QuizSessionBuilder(test: TestStructure, val resume: Boolean) : Serializable {
    val testId: String = test.testId
}

/** What [Analysis.id] names. */
enum class TempAnalysisType { Test, Analysis }

/** An analysis to remove: [id] is the analysis itself, or for [TempAnalysisType.Test] its test. */
class Analysis(val id: String, val type: TempAnalysisType)

/**
 * Removes [analysis] (for a test, the user's latest analysis of it) so the test can start afresh.
 * True when one was removed.
 */
suspend fun requestDeleteAnalysis(analysis: Analysis, context: CoroutineContext): Boolean = withContext(context) {
    val analysisId = when (analysis.type) {
        TempAnalysisType.Analysis -> analysis.id
        TempAnalysisType.Test -> GetTestAnalysis(analysis.id)().maxByOrNull { it.createdAt }?.analysisId
    } ?: return@withContext false
    deleteAnalysisById(analysisId)
    true
}

/**
 * Starts [test]: the test and its session are stored where the test screen loads them, and the
 * test screen opens. The session is the one saved on the server when the screen offers to resume
 * it (or the start asked for a resume, [resume] being true, and one is saved), else a new one.
 */
fun PrepareTestFragment.requestQuiz(test: TestStructure, args: Bundle, resume: Any?) {
    val request = args.getSerializable("request") as QuizSessionBuilder?
    val saved = viewModel.session.takeIf { it.testId == test.testId && it.state.isNotEmpty() }
    val resuming = viewModel.resumeRequested.value || (resume == true && request?.resume != false)
    startTest(test, if (resuming && saved != null) saved else TestSession(testId = test.testId))
}

/** Starts [test] afresh, after [extras] has been given the chance to add to the start's arguments. */
fun PrepareTestFragment.challengeStartQuiz(test: TestStructure, resume: Any?, extras: (Bundle) -> Unit) {
    val args = Bundle()
    extras(args)
    startTest(test, TestSession(testId = test.testId))
}

private fun PrepareTestFragment.startTest(test: TestStructure, session: TestSession) {
    saveTestState(test)
    TestViewModel.getPrefs().edit().putString("_session", session.toJson()).apply()
    NavHostFragment.findNavController(this).navigate("test-layout")
}
