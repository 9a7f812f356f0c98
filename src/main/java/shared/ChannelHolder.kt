package shared

import androidx.paging.PagingConfig

/** The paging configuration the tests history's mock-test pager is built with: the app's page of 20. */
@Suppress("FunctionName")
fun ChannelHolder(): PagingConfig = PagingConfig(pageSize = 20)
