package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import userdata.TopicStatistics

/*
 * The chapter screen's cards in the Compose form its Kotlin callers write them (named arguments,
 * no composer); each hands on to the card in [NavigationComposablesKt].
 */

/**
 * One entry of a chapter's "More" tab: an icon loaded from [img], a [title] and a [message]; a tap
 * runs [action].
 */
@Composable
fun ActionButton(modifier: Modifier?, title: String, message: String, img: String, action: () -> Unit) =
    NavigationComposablesKt.ActionButton(modifier, title, message, img, action, currentComposer, 0)

/** The chapter's two ways in: a timed test or a practice session, with its practice performance. */
@Composable
fun TestPracticeButtons(
    modifier: Modifier?,
    pcqStatistics: TopicStatistics?,
    startTestOnClick: () -> Unit,
    startPracticeOnClick: () -> Unit,
) = NavigationComposablesKt.TestPracticeButtons(modifier, pcqStatistics, startTestOnClick, startPracticeOnClick, currentComposer, 0)
