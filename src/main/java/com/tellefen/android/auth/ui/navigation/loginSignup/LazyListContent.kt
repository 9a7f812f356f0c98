/*
 * Supplies the rows of a lazy list in one of two modes, fixed by the constructor used. Mode 0
 * filters a list of country entries by a search text and emits one row per match. Mode 1 emits one
 * row per question bucket taken from a chapter state. Both paths read Compose State values inside
 * invoke, so each call builds rows from current values, and each hands its fragment and page state
 * on to the row content.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.q0_2
import androidx.fragment.app.Fragment
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.ui.navigation.BucketsItemContent
import com.tellefen.android.pastyearquestion.ui.navigation.ChapterFragment
import com.tellefen.android.pastyearquestion.ui.navigation.ContentTypeLambda
import com.tellefen.android.pastyearquestion.ui.navigation.ContentTypeMapper
import app.navigation.ScreenActionHandler
import authmodels.ChartData2

@Suppress("UNCHECKED_CAST")
class LazyListContent : Function1<LazyListScope, Unit> {
    // 0: country list of the phone verification screen, 1: bucket list of the chapter screen
    @JvmField
    val mode: Int
    /**
     * In mode 0 this holds a search String, and in mode 1 a non-null UiState of buckets; a value
     * of another type fails its cast in invoke.
     */
    @JvmField
    val state: androidx.compose.runtime.State<*>
    @JvmField
    val payload: Any?
    @JvmField
    val fragment: Fragment
    @JvmField
    val pageState: androidx.compose.runtime.State<*>

    constructor(state: androidx.compose.runtime.State<*>, payload: Map<*, *>, fragment: ChapterFragment.BucketsFragment, pageState: androidx.compose.runtime.State<*>) {
        mode = 1
        this.state = state
        this.payload = payload
        this.fragment = fragment
        this.pageState = pageState
    }

    constructor(payload: UiState<*, *>?, state: androidx.compose.runtime.State<*>, fragment: PhoneVerificationFragment, pageState: androidx.compose.runtime.State<*>) {
        mode = 0
        this.payload = payload
        this.state = state
        this.fragment = fragment
        this.pageState = pageState
    }

    override fun invoke(p1: LazyListScope) {
        when (mode) {
            0 -> {
                // A null payload or null data gives an empty list, so count is 0 and no rows are
                // emitted.
                val query2 = (payload as UiState<*, *>?)?.data as List<ChartData2>?

                val filteredCountries = query2?.filter {
                    // An empty trimmed query keeps every entry; otherwise names are matched by
                    // case-insensitive substring, so " ind " keeps "India" and "Indonesia".
                    val query2No = (state.value as String).trim()
                    query2No.isEmpty() || it.name.contains(query2No, true)
                } ?: emptyList()

                // The keys, the content types and the count all come from the same filtered list,
                // so every index refers to the same entry in all three.
                p1.items(
                    count = filteredCountries.size,
                    key = CountryKeyMapper(ScreenActionHandler(5), filteredCountries),
                    contentType = CountryContentTypeMapper(NullContentTypeLambda, filteredCountries),
                    itemContent = { index -> CountryListItemsContent(filteredCountries, fragment as PhoneVerificationFragment, pageState as q0_2<Boolean>, index) }
                )
            }
            else -> {
                // The UiState must be non-null, but its data may be null, which gives an empty
                // bucket list.
                val buckets = (state.value as UiState<*, *>).data as ChapterFragment.BucketsFragment.BucketsViewModel.BucketsUiState?
                val bucketList = buckets?.buckets ?: emptyList()

                // With a null key, rows are keyed by position, so a reordered bucket list keeps
                // row state by index.
                p1.items(
                    count = bucketList.size,
                    key = null,
                    contentType = ContentTypeMapper(ContentTypeLambda.NullTypeInstance, bucketList),
                    itemContent = composehelpers.ComposerCalls.slot(BucketsItemContent(bucketList as List<exam.content.QuestionBucket>, payload as Map<String, userdata.TopicStatistics>, fragment as ChapterFragment.BucketsFragment, pageState as androidx.compose.runtime.State<UiState<ChapterFragment.ChapterViewModel.ChapterUiState, com.tellefen.android.core.ServiceException>>))
                )
            }
        }
    }
}
