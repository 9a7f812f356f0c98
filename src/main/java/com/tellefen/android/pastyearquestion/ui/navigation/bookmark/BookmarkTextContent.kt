package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.material.i1_2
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

/**
 * Each caseIndex expects its own payload type: 0 BookmarkedQuestion, 1 TestAnalysisSummary, 2
 * ChaptersFragment, 3 q0_2<Boolean>, 4 PrepareFragment, 5 PersonalizedQuestionType, anything else
 * TestInfo. Any other payload fails with ClassCastException when that branch draws.
 */
class BookmarkTextContent(private val caseIndex: Int, private val payload: Any?) :
  Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (caseIndex) {
      0 -> {
        val composer = p1 as androidx.compose.runtime.j_2
        // Drawing happens unless the low two bits of p2 equal 0x2 and s() returns true. In that
        // one case w() is called instead.
        if (((p2 as Number).toInt() and 0x3) != 0x2 || !composer.s()) {
          R3_2.b(
            (payload as BookmarkedQuestion).subTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, (composer.y(T3_2.b) as S3_2).l, composer, 0, 0, 65534
          )
        } else {
          composer.w()
        }
        return Unit
      }

      1 -> {
        val composer = p1 as androidx.compose.runtime.j_2
        if (((p2 as Number).toInt() and 0x3) != 0x2 || !composer.s()) {
          // Locale.US keeps the day and month names and the AM/PM marker in English on every
          // device. hh is a 12-hour clock.
          val dateFormat = SimpleDateFormat("E, dd MMM yyyy 'at' hh:mm a", Locale.US)
          // Date(long) reads lastUpdatedAt as milliseconds since the epoch. The output uses the
          // JVM default time zone.
          val formattedDate = dateFormat.format(Date((payload as TestAnalysisSummary).lastUpdatedAt))
          R3_2.b(
            formattedDate, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composer.y(T3_2.b) as S3_2).l, composer, 0, 0, 65534
          )
        } else {
          composer.w()
        }
        return Unit
      }

      2 -> {
        val composer = p1 as androidx.compose.runtime.j_2
        if (((p2 as Number).toInt() and 0x3) != 0x2 || !composer.s()) {
          com.google.accompanist.themeadapter.material.a_2.a(
            null, false, false, false, false, false,
            androidx.compose.runtime.internal.b_2.c(
              -95948370,
              ChapterScreenContent(payload as ChaptersFragment),
              composer
            ),
            composer, 1572864, 63
          )
        } else {
          composer.w()
        }
        return Unit
      }

      3 -> {
        val composer = p1 as androidx.compose.runtime.j_2
        if (((p2 as Number).toInt() and 0x3) != 0x2 || !composer.s()) {
          i1_2.a_5.a(
            (payload as q0_2<Boolean>).value,
            null,
            composer,
            0,
            2
          )
        } else {
          composer.w()
        }
        return Unit
      }

      4 -> {
        val composer = p1 as androidx.compose.runtime.j_2
        if (((p2 as Number).toInt() and 0x3) != 0x2 || !composer.s()) {
          com.google.accompanist.themeadapter.material.a_2.a(
            null, false, false, false, false, false,
            androidx.compose.runtime.internal.b_2.c(
              -1776898968,
              ChapterSelectionContent(payload as PrepareFragment),
              composer
            ),
            composer, 1572864, 63
          )
        } else {
          composer.w()
        }
        return Unit
      }

      5 -> {
        val composer = p1 as androidx.compose.runtime.j_2
        if (((p2 as Number).toInt() and 0x3) != 0x2 || !composer.s()) {
          R3_2.b(
            MultiRoleReader.concatWithLong("Total Questions ",
              (payload as PersonalizedQuestionType).count),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composer.y(T3_2.b) as S3_2).l, composer, 0, 0, 65534
          )
        } else {
          composer.w()
        }
        return Unit
      }

      else -> {
        val composer = p1 as androidx.compose.runtime.j_2
        if (((p2 as Number).toInt() and 0x3) != 0x2 || !composer.s()) {
          // With totalQuestions 30 this gives "30 Questions | " followed by the formatted
          // timeAllotted.
          val metaLabel = listOf<String?>(
            "${(payload as TestInfo).totalQuestions} Questions",
            formatHoursMinutesSeconds(payload.timeAllotted)
          ).joinToString(" | ")
          // This case takes style field j where the other text cases take l.
          R3_2.b(
            metaLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composer.y(T3_2.b) as S3_2).j, composer, 0, 0, 65534
          )
        } else {
          composer.w()
        }
        return Unit
      }
    }
  }
}
