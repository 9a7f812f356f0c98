package com.tellefen.android.design.compose

import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.tellefen.android.core.services.app.AppService
import com.tellefen.android.design.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import api.ApiClient.ErrorReporter
import models.SpaceNotice as Notice
import notice.NoticeQuery
import notice.getNotices
import utils.DeviceUtils

@Composable
fun AppSpaceNotice(vararg spaceId: String, keyValuePairs: Map<String, String>?, openWithInAppNavigation: Boolean) {
    NoticeList(rememberAppSpaceNotice(*spaceId, exam = null, keyValuePairs = keyValuePairs), openWithInAppNavigation)
}

fun LazyGridScope.addNoticeItems(key: String?, notices: List<Notice>) {
    if (notices.isNotEmpty()) {
        // Spans the full row and is skipped when the list is empty, so no blank cell appears.
        item(key = key, span = { GridItemSpan(maxLineSpan) }) {
            Column {
                notices.forEach { notice -> NoticeItem(notice) }
            }
        }
    }
}

@Composable
fun NoticeItem(notice: Notice) {
    val color = colorResource(
        when (notice.level) {
            Notice.Level.ERROR -> R.color.error_500
            Notice.Level.WARN -> R.color.warning_500
            Notice.Level.SUCCESS -> R.color.success_500
            else -> R.color.textColor2
        }
    )
    // In dark theme the text takes the level color over a 12% tint of it; in light theme the text
    // is white on the solid color, black on a warning's (LinkTextInitializer styles it, links live).
    val isDark = DeviceUtils.isDarkTheme()
    AndroidView(
        factory = { context -> AppCompatTextView(context) },
        modifier = Modifier
            .fillMaxWidth()
            .background(if (DeviceUtils.isDarkTheme()) color.copy(alpha = 0.12f) else color, RectangleShape)
            .padding(16.dp),
        update = LinkTextInitializer(notice, isDark, color.value.toLong())
    )
}

@Composable
fun NoticeList(notices: List<Notice>, condition: Boolean) {
    // Slides in when notices first arrive and out when the list becomes empty.
    AnimatedVisibility(visible = notices.isNotEmpty()) {
        Column {
            notices.forEach { notice -> NoticeItem(notice) }
        }
    }
}

@Composable
fun rememberAppSpaceNotice(
    vararg spaceId: String,
    exam: NoticeQuery.ExamTarget? = null,
    keyValuePairs: Map<String, String>? = null
): List<Notice> {
    var notices by remember { mutableStateOf(emptyList<Notice>()) }
    // Keyed only on the spaceId values, so the fetch restarts when they change; a new exam or
    // keyValuePairs on its own does not restart it.
    LaunchedEffect(*spaceId) {
        // Retries every two seconds until all spaces have been loaded
        while (isActive) {
            try {
                // If any id fails, this whole pass is dropped and every space is fetched again, so
                // notices is only ever set to a complete result.
                val result = ArrayList<Notice>()
                for (id in spaceId) {
                    // Without an exam, ExamTarget(0) is sent.
                    result.addAll(AppService.getNotices(id, NoticeQuery(null, exam ?: NoticeQuery.ExamTarget(0), keyValuePairs)))
                }
                notices = result
                break
            } catch (e: Exception) {
                ErrorReporter.report(e)
                // Waits two seconds before retrying. Cancellation raised here is outside the try,
                // so it ends the loop.
                delay(2000L)
            }
        }
    }
    return notices
}
