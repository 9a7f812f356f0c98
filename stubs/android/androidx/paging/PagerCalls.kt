/*
 * Call form: Pager as the tests history builds its mock-test pager, with the shared lazy-value
 * class (kind 16, the test series' history source) as its source factory.
 */
package androidx.paging

import com.tellefen.android.auth.ui.navigation.loginSignup.LoginLazyValues
import com.tellefen.android.tests.models.TestAnalysisSummary

/** The test-series summaries, paged by the server's tokens, from the source [pagingSourceFactory] builds. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun Pager(config: PagingConfig, pagingSourceFactory: LoginLazyValues): Pager<String, TestAnalysisSummary> =
    Pager(config, pagingSourceFactory = { pagingSourceFactory() as PagingSource<String, TestAnalysisSummary> })
