/*
 * Minified names of Compose's lazy-grid span API, as the decompiled shell files (ListItemMapper,
 * PictureCallSuspend) use them: `c_2(M_2.a(scope.a()))` is GridItemSpan(maxLineSpan), a grid item
 * spanning the whole row (R8 renamed the span scope, the GridItemSpan factory and its boxing).
 */
package androidx.compose.foundation.lazy.grid

/** LazyGridItemSpanScope (its `a()` is maxLineSpan: composehelpers.a). */
typealias v_2 = androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** The GridItemSpan factory's holder: `M_2.a(n)` is the span of n cells. */
typealias M_2 = composehelpers.GridSpans

/** GridItemSpan of [span] cells (the boxed span value a span lambda returns). */
fun c_2(span: Int): GridItemSpan = GridItemSpan(span)
