/*
 * Minified name of a served Material type, as the decompiled mock-test lists import it (R8 renamed
 * it in the build the files come from): the chip colours of the section tabs.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package androidx.compose.material

typealias n0_2 = androidx.compose.material.ChipColors
