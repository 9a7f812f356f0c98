/*
 * Holds fixed Compose content lambdas as properties of a singleton object, so each lambda is
 * created once and the same instance is handed to callers on every recomposition. Receiver types
 * differ by use: RowScope for row content and AnimatedVisibilityScope for text shown inside
 * AnimatedVisibility.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.tellefen.android.pastyearquestion.R
import composehelpers.c
import composehelpers.l

/**
 * Static composable content lambdas used by the screens of this package.
 */
object ChapterComposables {

    /**
     * contentDescription gives accessibility services a label for an icon that has no text of its
     * own.
     */
    val minusIconLambda: @Composable () -> Unit = {
        Icon(
            painterResource(id = R.drawable.ic_minus),
            contentDescription = "Minus"
        )
    }

    val addIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = z.a_2.a(),
            contentDescription = "Add"
        )
    }

    /**
     * The message mentions a 200-question limit, but this lambda only shows text and nothing here
     * enforces that limit.
     */
    val batchNoteLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = "A test can have maximum 200 questions so we have divided questions in multiple batches",
            color = colorResource(id = 2131100453),
            style = MaterialTheme.typography.l
        )
    }

    val enterTitleLambda: @Composable () -> Unit = {
        Text(text = "Enter Title")
    }

    val totalTimeLambda: @Composable () -> Unit = {
        Text(text = "Total Time (in minutes)")
    }

    val groupByLambda: @Composable () -> Unit = {
        Text(text = "Group By")
    }

    val startTestLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "START TEST"
        )
    }

    /**
     * The text speaks of a zero maximum, but whether it shows is decided by the AnimatedVisibility
     * that hosts it.
     */
    val cannotStartLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = "You can't start test if max questions for the test is zero",
            color = MaterialTheme.colors.c(),
            style = MaterialTheme.typography.l
        )
    }
}
