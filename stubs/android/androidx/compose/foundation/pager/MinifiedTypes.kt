/*
 * Minified names of served library types, as the decompiled files import them; each
 * stands for the served type it names (R8 renamed them in the build the files come from).
 */
package androidx.compose.foundation.pager

typealias b_2 = androidx.compose.foundation.pager.PagerState
typealias U_2 = androidx.compose.foundation.pager.PagerState
typealias I_2 = androidx.compose.foundation.pager.PagerScope
