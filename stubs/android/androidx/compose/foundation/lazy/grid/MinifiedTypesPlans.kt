/*
 * Minified names of Compose's lazy-grid scope, as the decompiled metadata grids
 * (NoticeGridBuilder) name it: J_2 is LazyGridScope (R8 renamed it in the build the files come from).
 */
package androidx.compose.foundation.lazy.grid

typealias J_2 = androidx.compose.foundation.lazy.grid.LazyGridScope
