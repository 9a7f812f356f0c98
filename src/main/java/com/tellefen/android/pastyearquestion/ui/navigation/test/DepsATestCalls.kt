package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import com.tellefen.android.auth.ui.navigation.profile.ProfileComposeLambda

/**
 * LazyRow whose content is the decompiled kind-switch list builder (ProfileComposeLambda, which
 * takes the LazyListScope as an untyped argument).
 */
@Composable
fun LazyRow(
    modifier: Modifier,
    contentPadding: PaddingValues,
    horizontalArrangement: Arrangement.Horizontal,
    content: ProfileComposeLambda,
) = androidx.compose.foundation.lazy.LazyRow(
    modifier = modifier,
    contentPadding = contentPadding,
    horizontalArrangement = horizontalArrangement,
) { content(this) }

/** The test screen's group tabs under the name the tab-selection code reads them. */
internal val com.tellefen.android.pastyearquestion.databinding.TestFragmentBinding.tabLayout: com.google.android.material.tabs.TabLayout
    get() = tabs

/**
 * One section of the test history: its title row, then one row per loaded test. Keys carry the
 * title's resource id, so rows of different sections never share a key.
 */
fun TestsHistoryFragment.addPagedItems(
    listScope: androidx.compose.foundation.lazy.LazyListScope,
    tests: androidx.paging.compose.LazyPagingItems<com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest>,
    titleRes: Int,
) {
    listScope.item(key = titleRes) {
        androidx.compose.material.Text(
            text = androidx.compose.ui.res.stringResource(titleRes),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
            style = androidx.compose.material.MaterialTheme.typography.h6,
        )
    }
    listScope.items(count = tests.itemCount, key = { index -> "$titleRes-$index" }) { index ->
        // Reading the item reports the access to Paging, which loads further pages near the end.
        TestItem(Modifier, tests, tests[index])
    }
}
