/*
 * Holds the text and layout pieces of a help screen about local and online storage modes, each as
 * a Compose lambda in a field of one singleton object. The LazyItemScope lambdas hand off to
 * HowtoUseLocalStorageModeFragment. Most of the plain lambdas form cards: a padded Column with an
 * h6 heading at full alpha, then a body lambda run under ContentAlpha.medium so its Text is
 * dimmed. spacerListLambda applies MdcTheme around themeAdapterLambda, whose LazyColumn takes its
 * items from a remembered TestAnalysisRouteLambda(29). Lambdas read each other's fields only when
 * invoked, so declaration order does not affect initialization.
 */
package com.tellefen.app.common.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisRouteLambda
import com.google.accompanist.themeadapter.material.MdcTheme

object LocalStorageModeScreens {
    /**
     * These are LazyColumn item lambdas. Each one forwards to a single section of
     * HowtoUseLocalStorageModeFragment.
     */
    @JvmField
    val introItemLambda: @Composable LazyItemScope.() -> Unit = {
        HowtoUseLocalStorageModeFragment.RenderIntro()
    }

    /**
     * Like the item lambdas around it, this never uses its LazyItemScope receiver. The receiver
     * type only lets it be passed where LazyColumn item content is expected.
     */
    @JvmField
    val loginStorageTextLambda: @Composable LazyItemScope.() -> Unit = {
        HowtoUseLocalStorageModeFragment.RenderHint()
    }

    @JvmField
    val storageDividerLambda: @Composable LazyItemScope.() -> Unit = {
        HowtoUseLocalStorageModeFragment.RenderSteps()
    }

    @JvmField
    val storageWarningLambda: @Composable LazyItemScope.() -> Unit = {
        HowtoUseLocalStorageModeFragment.RenderBody()
    }

    @JvmField
    val enableStepsLambda: @Composable LazyItemScope.() -> Unit = {
        HowtoUseLocalStorageModeFragment.RenderNote()
    }

    @JvmField
    val howToEnableLocalStorageLambda: @Composable LazyItemScope.() -> Unit = {
        HowtoUseLocalStorageModeFragment.RenderWarning()
    }

    @JvmField
    val localStorageEnabledLambda: @Composable LazyItemScope.() -> Unit = {
        HowtoUseLocalStorageModeFragment.RenderFooter()
    }

    /**
     * Fills the available space with a LazyColumn whose items are 8.dp apart, with 8.dp before the
     * first item and after the last. Because remember wraps the content,
     * TestAnalysisRouteLambda(29) is built on the first composition only and kept while this call
     * site stays composed. The cast to a LazyListScope receiver lambda is checked at runtime and
     * throws ClassCastException if the object is not that function type.
     */
    @JvmField
    val themeAdapterLambda: @Composable () -> Unit = {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = remember { TestAnalysisRouteLambda(29) } as androidx.compose.foundation.lazy.LazyListScope.() -> Unit,
        )
    }

    /**
     * MdcTheme takes the Material Components theme from the host Context and provides it as
     * MaterialTheme. As a result, typography lookups inside the list resolve against that theme
     * rather than the Compose defaults.
     */
    @JvmField
    val spacerListLambda: @Composable () -> Unit = {
        MdcTheme(content = themeAdapterLambda)
    }

    /**
     * Builds one paragraph in which two phrases are bold: text, bold " online storage space ",
     * text2, bold " local storage", then text3. No color is passed, so Text takes its alpha from
     * LocalContentAlpha, which localStorageUsageLambda sets to medium.
     */
    @JvmField
    val localStorageBenefitLambda: @Composable () -> Unit = {
        val text = "When we introduced login system in our apps, we knew you guys will have problem with your"
        val text2 = " being limited, but we can't give unlimited space to everyone as it's very expensive. So we also made an option to use"
        val text3 = ", when you are logged in."
        val builder = AnnotatedString.Builder()
        builder.append(text)
        val spanStyle = FontWeight.Bold
        val pushStyle = builder.pushStyle(SpanStyle(fontWeight = spanStyle))
        try {
            builder.append(" online storage space ")
        } finally {
            // pushStyle returns the index of the pushed style, and pop(index) closes that style
            // together with anything pushed after it. Popping in finally keeps the style stack
            // balanced even if append throws, so the bold span ends right after the phrase.
            builder.pop(pushStyle)
        }
        builder.append(text2)
        val pushStyle2 = builder.pushStyle(SpanStyle(fontWeight = spanStyle))
        try {
            builder.append(" local storage")
        } finally {
            builder.pop(pushStyle2)
        }
        builder.append(text3)
        Text(
            text = builder.toAnnotatedString(),
            lineHeight = 22.sp,
            style = MaterialTheme.typography.body2,
        )
    }

    /**
     * Provides ContentAlpha.medium to the benefit paragraph. Material Text draws LocalContentColor
     * at this alpha when neither the call nor its style sets a color.
     */
    @JvmField
    val localStorageUsageLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            CompositionLocalProvider(
                LocalContentAlpha provides ContentAlpha.medium,
                content = localStorageBenefitLambda,
            )
        }
    }

    /**
     * colorResource looks up the color by resource id on each composition. copy(alpha = 0.9f)
     * keeps the RGB channels and sets the opacity to 90%. Because an explicit color is passed,
     * LocalContentAlpha has no effect on this Text.
     */
    @JvmField
    val fragmentItemALambda: @Composable () -> Unit = {
        val color = colorResource(2131100598).copy(alpha = 0.9f)
        Text(
            text = "Warning!\n\nIf you uninstall our app or clear app data, your all local storage data like bookmark groups, tests history will be deleted. It can't be recovered later.\n\nIf you don't want to loose your progress then disable local storage mode and sync all of your data with your account.",
            modifier = Modifier.padding(16.dp),
            color = color,
            lineHeight = 22.sp,
            style = MaterialTheme.typography.body2,
        )
    }

    /**
     * Sets no color, so it renders at ContentAlpha.medium only because fragmentItemBLambda runs it
     * inside a provider.
     */
    @JvmField
    val whenToUseLocalStorageLambda: @Composable () -> Unit = {
        Text(
            text = "To enable local storage follow the below steps:",
            style = MaterialTheme.typography.body2,
        )
    }

    @JvmField
    val fragmentItemBLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Read once and shared by the heading and the closing Text, so both use the same theme
            // typography.
            val typography = MaterialTheme.typography
            Text(
                text = "How to enable local storage mode ?",
                style = typography.h6,
            )
            CompositionLocalProvider(
                LocalContentAlpha provides ContentAlpha.medium,
                content = whenToUseLocalStorageLambda,
            )
            // The breadcrumb alternates bold labels with the plain text3 separator. Four labels
            // need three separators, giving four bold spans with three unbolded arrows between
            // them.
            val text2 = "Home"
            val text3 = " -> "
            val text4 = "\u2630"
            val text5 = "Settings"
            val text6 = "Local storage mode"
            val builder = AnnotatedString.Builder()
            val spanStyle = FontWeight.Bold
            // Each label gets its own push/pop pair, so the separators appended between labels
            // stay outside the bold spans.
            val pushStyle = builder.pushStyle(SpanStyle(fontWeight = spanStyle))
            try {
                builder.append(text2)
            } finally {
                builder.pop(pushStyle)
            }
            builder.append(text3)
            val pushStyle2 = builder.pushStyle(SpanStyle(fontWeight = spanStyle))
            try {
                builder.append(text4)
            } finally {
                builder.pop(pushStyle2)
            }
            builder.append(text3)
            val pushStyle3 = builder.pushStyle(SpanStyle(fontWeight = spanStyle))
            try {
                builder.append(text5)
            } finally {
                builder.pop(pushStyle3)
            }
            builder.append(text3)
            val pushStyle4 = builder.pushStyle(SpanStyle(fontWeight = spanStyle))
            try {
                builder.append(text6)
            } finally {
                builder.pop(pushStyle4)
            }
            // This Text is outside the CompositionLocalProvider, so it draws at the surrounding
            // alpha. It also has no style argument, so it uses LocalTextStyle instead of body2.
            Text(text = builder.toAnnotatedString())
            // Unlike the dimmed instruction above, this Text gets an explicit resource color, so
            // content alpha does not affect it.
            Text(
                text = "Then you can save unlimited tests, bookmark groups, questions.",
                color = colorResource(2131100453),
                style = typography.body2,
            )
        }
    }

    /**
     * Sets no color, so it is dimmed only through the provider in fragmentItemDLambda.
     */
    @JvmField
    val onlineStorageBenefitLambda: @Composable () -> Unit = {
        Text(
            text = "When local storage mode enabled, all of your progress & data will be stored on your device storage, that means as long as you have storage left in your device. You can prepare for your exams without any limitations.",
            lineHeight = 22.sp,
            style = MaterialTheme.typography.body2,
        )
    }

    /**
     * Follows the card pattern: the heading keeps the surrounding alpha, and the body lambda runs
     * under ContentAlpha.medium, 16.dp below it.
     */
    @JvmField
    val fragmentItemDLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(
                text = "Benefit of local storage mode",
                style = MaterialTheme.typography.h6,
            )
            CompositionLocalProvider(
                LocalContentAlpha provides ContentAlpha.medium,
                content = onlineStorageBenefitLambda,
            )
        }
    }

    @JvmField
    val onlineStorageBenefitTextLambda: @Composable () -> Unit = {
        Text(
            text = "If you mistakenly unistall the app or clear app data to make space on device then also your progress will saved. It won't be lost like local storage mode.\n\nOnline storage mode is limited for everyone, you can increase your limits by subscribing to a extra subscription.",
            lineHeight = 22.sp,
            style = MaterialTheme.typography.body2,
        )
    }

    /**
     * Pairs the online storage heading with onlineStorageBenefitTextLambda as its dimmed body.
     */
    @JvmField
    val onlineStorageWarningLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(
                text = "Benefit of online storage mode",
                style = MaterialTheme.typography.h6,
            )
            CompositionLocalProvider(
                LocalContentAlpha provides ContentAlpha.medium,
                content = onlineStorageBenefitTextLambda,
            )
        }
    }

    @JvmField
    val whenToUseTextLambda: @Composable () -> Unit = {
        Text(
            text = "You should use local storage mode when you want some data to be stored locally temporalily and you don't care if you loose your data when you uninstall or clear app data, for example:\n\nYou just want to take a test of a paper or chapter and you don't care if you lost your test analysis.\n\nYou want to organize some questions in a bookmark group temporarily and you don't care if you loose your bookmarked questions.",
            lineHeight = 22.sp,
            style = MaterialTheme.typography.body2,
        )
    }

    /**
     * Pairs its question heading with whenToUseTextLambda, the longest dimmed body in this object.
     */
    @JvmField
    val onlineStorageEnableLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(
                text = "When you should use local storage mode?",
                style = MaterialTheme.typography.h6,
            )
            CompositionLocalProvider(
                LocalContentAlpha provides ContentAlpha.medium,
                content = whenToUseTextLambda,
            )
        }
    }

    /**
     * Sets no lineHeight, unlike the longer paragraphs, so this single sentence keeps the default
     * line spacing of body2.
     */
    @JvmField
    val onlineStorageStepsLambda: @Composable () -> Unit = {
        Text(
            text = "To enable online storage mode just disable local storage mode.",
            style = MaterialTheme.typography.body2,
        )
    }

    /**
     * Pairs the online storage heading with onlineStorageStepsLambda as its dimmed body.
     */
    @JvmField
    val onlineStorageEnableTextLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(
                text = "How to enable online storage mode?",
                style = MaterialTheme.typography.h6,
            )
            CompositionLocalProvider(
                LocalContentAlpha provides ContentAlpha.medium,
                content = onlineStorageStepsLambda,
            )
        }
    }
}
