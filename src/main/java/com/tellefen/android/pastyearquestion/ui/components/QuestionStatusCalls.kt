@file:JvmName("QuestionStatusKt")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.tellefen.android.pastyearquestion.ui.components

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composer
import composehelpers.ComposerCalls

/** [StatusLegend] in the compiled form the decompiled quiz lambdas call it (composer, changed flags). */
fun StatusLegend(showQuestionStatus: Boolean, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    ComposerCalls.run(composer) { StatusLegend(showQuestionStatus) }

/** [LargeStatusIcon] in the compiled form the decompiled palette lambdas call it (no column receiver). */
fun LargeStatusIcon(resId: Int, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    ComposerCalls.run(composer) { with(ColumnScopeInstance) { LargeStatusIcon(resId) } }


/** [SmallStatusIcon] in the compiled form the decompiled palette lambdas call it (no row receiver). */
fun SmallStatusIcon(resId: Int, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    ComposerCalls.run(composer) { with(RowScopeInstance) { SmallStatusIcon(resId) } }
