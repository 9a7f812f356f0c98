package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.paging.PagingSource
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.tellefen.android.pastyearquestion.paging.PastYearQuestionTestRemoteSource

/**
 * The tests history's pages of one test [type]: the account's tests, a page per server token,
 * through [PastYearQuestionTestRemoteSource], whose pages hold the [PastYearQuestionTest]s the
 * server lists.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun TestsPagingSource(type: String): PagingSource<String, PastYearQuestionTest> =
    PastYearQuestionTestRemoteSource(type) as PagingSource<String, PastYearQuestionTest>
