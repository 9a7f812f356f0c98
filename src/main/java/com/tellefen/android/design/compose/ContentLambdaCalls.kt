package com.tellefen.android.design.compose

import androidx.compose.runtime.Composer
import com.tellefen.android.tools.ui.navigation.NavigationComposables
import composehelpers.ComposerCalls
import models.SpaceNotice

/** [NoticeItem] in the call form the decompiled lambdas use (composer and changed flags). */
@Suppress("UNUSED_PARAMETER")
fun NoticeItem(notice: SpaceNotice, composer: Composer, changed: Int) = ComposerCalls.run(composer) { NoticeItem(notice) }

/** [NoticeList] in the call form the decompiled lambdas use (composer and changed flags). */
@Suppress("UNUSED_PARAMETER")
fun NoticeList(notices: List<SpaceNotice>, condition: Boolean, composer: Composer, changed: Int) =
    ComposerCalls.run(composer) { NoticeList(notices, condition) }

/** The task groups' back arrow, as [ComposeContentLambda] kind 4 names it. */
val NavigationComposables.backIcon
    get() = BackIconComposable
