package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import android.content.Context
import androidx.paging.compose.LazyPagingItems
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine the bookmark list's delete confirmation launches: removes [question] on the server
 * ([DeleteQuestionSuspendLambda]) and reloads [items].
 */
fun deleteQuestion(
    question: BookmarkedQuestion,
    items: LazyPagingItems<*>,
    context: Context
): suspend CoroutineScope.() -> Unit = { DeleteQuestionSuspendLambda(question, items, context)(this) }
