/*
 * Renders one of several small composable bodies chosen by caseIndex, each treating payload as a
 * different type. The bodies are a bookmark subtitle, a formatted update time, two themed chapter
 * screens, a conditional progress bar, a question count and a test summary line. Every branch
 * applies the same skip check on p2 before emitting anything. A payload of the wrong type for its
 * index fails with a ClassCastException.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import androidx.compose.material.S3_2
import androidx.compose.runtime.q0_2
import app.callbacks.MultiRoleReader
import com.tellefen.android.core.extensions.formatHoursMinutesSeconds
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion
import com.tellefen.android.pastyearquestion.models.PersonalizedQuestionType
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterScreenContent
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterSelectionContent
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChaptersFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.PrepareFragment
import com.tellefen.android.tests.models.TestAnalysisSummary
import com.tellefen.android.tests.models.TestInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BookmarkTextContent(private val caseIndex: Int, private val payload: Any?) :
  Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // Indexes 0 to 5 have their own branches; any other value, negative ones included, falls
    // through to the TestInfo branch.
    when (caseIndex) {
      0 -> {
        val composer = p1 as androidx.compose.runtime.Composer
        if (((p2 as Number).toInt() and 0x3) != 0x2 || !composer.skipping) {
          composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = (payload as BookmarkedQuestion).subTitle, style = (composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography) as S3_2).caption) }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }

      1 -> {
        val composer = p1 as androidx.compose.runtime.Composer
        if (((p2 as Number).toInt() and 0x3) != 0x2 || !composer.skipping) {
          // The pattern gives an abbreviated weekday, two-digit day, short month, four-digit year,
          // the literal word at, and 12-hour time with an AM or PM marker. Locale.US keeps English
          // names on any device, while the time zone is the device default. A new formatter is
          // built on every redraw of this branch.
          val dateFormat = SimpleDateFormat("E, dd MMM yyyy 'at' hh:mm a", Locale.US)
          // lastUpdatedAt is passed to Date as milliseconds since the epoch.
          val formattedDate = dateFormat.format(Date((payload as TestAnalysisSummary).lastUpdatedAt))
          composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = formattedDate, style = (composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography) as S3_2).caption) }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }

      2 -> {
        val composer = p1 as androidx.compose.runtime.Composer
        if (((p2 as Number).toInt() and 0x3) != 0x2 || !composer.skipping) {
          // ChapterScreenContent receives the ChaptersFragment and is drawn inside MdcTheme, so
          // Material colours and type come from the Android view theme.
          composehelpers.ComposerCalls.run(composer) { com.google.accompanist.themeadapter.material.MdcTheme(content = composehelpers.ComposerCalls.slot(composehelpers.ComposerCalls.lambda(composer, -95948370, ChapterScreenContent(payload as ChaptersFragment)))) }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }

      3 -> {
        val composer = p1 as androidx.compose.runtime.Composer
        if (((p2 as Number).toInt() and 0x3) != 0x2 || !composer.skipping) {
          // The indicator is emitted only while the value is true; when it is false, this branch
          // draws nothing.
          composehelpers.ComposerCalls.run(composer) { if ((payload as q0_2<Boolean>).value) androidx.compose.material.LinearProgressIndicator() }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }

      4 -> {
        val composer = p1 as androidx.compose.runtime.Composer
        if (((p2 as Number).toInt() and 0x3) != 0x2 || !composer.skipping) {
          // Same theming as case 2, but with ChapterSelectionContent built from a PrepareFragment.
          composehelpers.ComposerCalls.run(composer) { com.google.accompanist.themeadapter.material.MdcTheme(content = composehelpers.ComposerCalls.slot(composehelpers.ComposerCalls.lambda(composer, -1776898968, ChapterSelectionContent(payload as PrepareFragment)))) }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }

      5 -> {
        val composer = p1 as androidx.compose.runtime.Composer
        if (((p2 as Number).toInt() and 0x3) != 0x2 || !composer.skipping) {
          composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = MultiRoleReader.concatWithLong("Total Questions ", (payload as PersonalizedQuestionType).count), style = (composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography) as S3_2).caption) }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }

      else -> {
        val composer = p1 as androidx.compose.runtime.Composer
        if (((p2 as Number).toInt() and 0x3) != 0x2 || !composer.skipping) {
          // With totalQuestions 30, the first part is 30 Questions, joined to the formatted
          // timeAllotted by a space, a bar and a space. This line uses body2 rather than caption.
          val metaLabel = listOf<String?>(
            "${(payload as TestInfo).totalQuestions} Questions",
            payload.timeAllotted.formatHoursMinutesSeconds()
          ).joinToString(" | ")
          composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = metaLabel, style = (composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography) as S3_2).body2) }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
    }
  }
}
