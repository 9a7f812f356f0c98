package androidx.work.impl.utils

import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import androidx.paging.compose.LazyPagingItems
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.tellefen.android.pastyearquestion.ui.navigation.test.TestsHistoryFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.deleteTestCoroutine
import kotlinx.coroutines.launch

/**
 * The tests history's menu action on a past-year test (HistoryMenuItems), by kind: 1 closes the
 * menu and deletes the test, the list reloading after it, as the mock tests' delete does.
 */
@Suppress("UNCHECKED_CAST")
fun s_2(
    fragment: TestsHistoryFragment,
    pagingItems: LazyPagingItems<*>,
    test: PastYearQuestionTest,
    menuShown: MutableState<Boolean>,
    kind: Int,
): () -> Unit = when (kind) {
    1 -> fun() {
        menuShown.value = false
        val context = fragment.requireContext()
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            deleteTestCoroutine(test, pagingItems as LazyPagingItems<PastYearQuestionTest>, context)
        }
    }
    else -> throw IllegalArgumentException("No menu action of kind $kind")
}
