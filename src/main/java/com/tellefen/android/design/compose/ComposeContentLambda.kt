/*
 * A function object that draws one of six pieces of content, picked by kind, from param, which
 * must be the type that kind expects or the cast throws. Kind 0 draws a Notice and 1 a String as
 * text. Kinds 2 and 3 wrap PapersContent or ChapterListContent for the given fragment in the theme
 * adapter call. Kind 4 is a back-icon control bound to a TaskGroupsFragment, and any other kind
 * shows a TopicHeader's title. p1 must be the Composer and p2 the Int change flags.
 */
package com.tellefen.android.design.compose

import androidx.compose.material.A1_2
import androidx.compose.material.R3_2
import androidx.compose.runtime.Composer
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterListContent
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.PapersContent
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.PapersFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.QuestionTypesFragment
import com.tellefen.android.tools.ui.navigation.NavigationComposables
import com.tellefen.android.tools.ui.navigation.TaskGroupsFragment
import com.tellefen.android.tools.ui.navigation.TaskGroupsNavAction
import notice.Notice
import topic.TopicHeader
import composehelpers.D
import composehelpers.E
import composehelpers.L
import composehelpers.a_2
import composehelpers.f
import composehelpers.k
import composehelpers.s
import composehelpers.w

class ComposeContentLambda(val kind : Int, val param: Any?) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        val changed = p2 as Int
        when(kind){
            0 -> {
                // When the two low bits of changed equal 2 and composer.s() is true, composer.w()
                // is called instead of drawing; for example, changed 6 gives 6 and 3 = 2, while
                // changed 0 always draws.
                if (changed and 0x3 == 0x2 && composer.s()) {
                    composer.w()
                } else NoticeItem(param as Notice, composer, 0)
            }
            // Kind 1 and the default kind make the same R3_2.b call and differ only in where the
            // string comes from: param itself or TopicHeader.title.
            1 -> {
                if (changed and 0x3 == 0x2 && composer.s()) {
                    composer.w()
                } else R3_2.b(
                    param as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
            }
            2 -> {
                if (changed and 0x3 == 0x2 && composer.s()) {
                    composer.w()
                } else {
                    com.google.accompanist.themeadapter.material.a_2.a(
                        null, false, false, false, false, false,
                        androidx.compose.runtime.internal.b_2.c(-1484422386, PapersContent(param as PapersFragment), composer),
                        composer, 1572864, 63
                    )
                }
            }
            // Same as kind 2, but for a QuestionTypesFragment, whose content is ChapterListContent
            // under a different fixed key.
            3 -> {
                if (changed and 0x3 == 0x2 && composer.s()) {
                    composer.w()
                } else {
                    com.google.accompanist.themeadapter.material.a_2.a(
                        null, false, false, false, false, false,
                        androidx.compose.runtime.internal.b_2.c(2004012752, ChapterListContent(param as QuestionTypesFragment), composer),
                        composer, 1572864, 63
                    )
                }
            }
            4 -> {
                if (changed and 0x3 == 0x2 && composer.s()) {
                    composer.w()
                } else {
                    composer.L(-433330821)
                    val a = param as TaskGroupsFragment
                    val fragmentChanged = composer.k(a)
                    // Reuse the remembered click action unless the fragment changed
                    var onClick = composer.f()
                    // Composer.Empty means nothing is stored yet, so the first run always creates
                    // a TaskGroupsNavAction; later runs keep the stored one while fragmentChanged
                    // is false.
                    if (fragmentChanged || onClick == Composer.Empty) {
                        onClick = TaskGroupsNavAction(a, 0)
                        composer.E(onClick)
                    }
                    composer.D()
                    A1_2.a(onClick as () -> Unit, null, false, null, NavigationComposables.backIcon, composer, 24576, 14)
                }
            }
            else -> {
                if (changed and 0x3 == 0x2 && composer.s()) {
                    composer.w()
                } else R3_2.b(
                    (param as TopicHeader).title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070
                )
            }
        }
    }
}
