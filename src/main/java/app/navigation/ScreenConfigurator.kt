/*
 * Holds another set of one-argument callbacks in a single Function1 class, with caseIndex, fixed
 * when the object is built, choosing the branch. Each branch casts its argument to the type it
 * expects and throws ClassCastException on a mismatch. Navigation branches set a flag, apply
 * NavigationHelper defaults or assign slide animations, and return Unit. The remaining branches
 * map models to ids or routing strings, wrap a script URL, build text views, grid spans and
 * Compose modifiers, or turn text into a slug.
 */
package app.navigation

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.appcompat.widget.AppCompatTextView
import composehelpers.GridSpans as M_2
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope as v_2
import androidx.compose.ui.h_2
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import composehelpers.a
import composehelpers.b
import composehelpers.c
import composehelpers.d
import app.keys.NavigationHelper
import app.question.Question
import com.tellefen.android.auth.AuthSideEffectHandler
import com.tellefen.android.core.extensions.toSlug
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.models.PersonalizedQuestionType
import com.tellefen.android.tests.models.TestInfo
import exam.content.Paper
import exam.content.Subject

/**
 * Shared one-argument function whose behaviour is selected by [caseIndex].
 */
class ScreenConfigurator(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Case 0
                val navGraphBuilder = p as NavOptionsBuilder
                return Unit
            }
            1 -> {
                // Case 1
                val navGraphBuilder2 = p as androidx.navigation.AnimBuilder
                // Assigns the four slide animations as two mirrored pairs: slide-in-left with
                // slide-out-right, and slide-in-right with slide-out-left.
                navGraphBuilder2.a = com.tellefen.android.core.R.anim.slide_in_left
                navGraphBuilder2.b = com.tellefen.android.core.R.anim.slide_out_right
                navGraphBuilder2.c = com.tellefen.android.core.R.anim.slide_in_right
                navGraphBuilder2.d = com.tellefen.android.core.R.anim.slide_out_left
                return Unit
            }
            2 -> {
                // Case 2
                val it = p as NavOptionsBuilder
                NavigationHelper.applyDefaults(it)
                it.b = true
                // Sets the flag and applies the defaults before passing the forgot-password route
                // pattern, which has {email} and {token} placeholders, together with
                // AuthSideEffectHandler(1).
                it.b("auth-forgot-password?email={email}&token={token}", AuthSideEffectHandler(1))
                return Unit
            }
            3 -> {
                // Case 3
                val it = p as NavOptionsBuilder
                NavigationHelper.applyDefaults(it)
                return Unit
            }
            4 -> {
                // Case 4
                val popUpToBuilder = p as PopUpToBuilder
                popUpToBuilder.a = true
                return Unit
            }
            5 -> {
                // Case 5
                val navGraphBuilder3 = p as NavOptionsBuilder
                navGraphBuilder3.b = true
                NavigationHelper.applyDefaults(navGraphBuilder3)
                return Unit
            }
            6 -> {
                // Case 6
                val navOptions = p as NavOptionsBuilder
                navOptions.b = true
                return Unit
            }
            7 -> {
                // Case 7
                val adsJsUrl = p as String
                // Puts the URL unchanged into a script element's src attribute. For example,
                // "x.js" gives <script type="text/javascript" src="x.js"></script>.
                return (("<script type=\"text/javascript\" src=\"" + adsJsUrl) + "\"></script>")
            }
            8 -> {
                // Case 8
                val spanScope = p as v_2
                // Wraps M_2.a, applied to the value read from the span scope, in a GridItemSpan.
                // Case 13 does exactly the same.
                return M_2.a(spanScope.a()).let {
                    androidx.compose.foundation.lazy.grid.GridItemSpan(it)
                }
            }
            9 -> {
                // Case 9
                val it = p as Question
                return Unit
            }
            10 -> {
                // Case 10
                val it = p as DesignDialog.DialogBuilder
                return Unit
            }
            11 -> {
                // Case 11
                val dialog = p as DesignDialog
                return Unit
            }
            12 -> {
                // Case 12
                val ctx = p as Context
                // Returns a new AppCompatTextView built with a null attribute set.
                val textView = AppCompatTextView(ctx, null)
                return textView
            }
            13 -> {
                // Case 13
                val spanScope = p as v_2
                return M_2.a(spanScope.a()).let {
                    androidx.compose.foundation.lazy.grid.GridItemSpan(it)
                }
            }
            14 -> {
                // Case 14
                val it = p as Subject
                // Returns the subject's metaId. Cases 15, 16, 21 and 24 likewise reduce a paper, a
                // test, a bookmarked question or a question type to its id.
                return it.metaId
            }
            15 -> {
                // Case 15
                val it = p as Paper
                return it.metaId
            }
            16 -> {
                // Case 16
                val it = p as TestInfo
                return it.testId
            }
            17 -> {
                // Case 17
                val navGraphBuilder4 = p as NavOptionsBuilder
                NavigationHelper.applyDefaults(navGraphBuilder4)
                return Unit
            }
            18 -> {
                // Case 18
                val navGraphBuilder5 = p as NavOptionsBuilder
                NavigationHelper.applyDefaults(navGraphBuilder5)
                return Unit
            }
            19 -> {
                // Case 19
                val itemScope = p as androidx.compose.foundation.lazy.LazyItemScope
                // Fills the full width (fraction 1F) first and then adds 16 dp of padding on every
                // side. Case 23 gives the same padding without filling the width.
                return ((androidx.compose.ui.Modifier).fillMaxWidth(1F)).padding(androidx.compose.ui.unit.Dp(16f))
            }
            20 -> {
                // Case 20
                val navGraphBuilder6 = p as NavOptionsBuilder
                NavigationHelper.applyDefaults(navGraphBuilder6)
                return Unit
            }
            21 -> {
                // Case 21
                val it = p as BookmarkedQuestion
                return it.questionId
            }
            22 -> {
                // Case 22
                val navGraphBuilder7 = p as NavOptionsBuilder
                NavigationHelper.applyDefaults(navGraphBuilder7)
                return Unit
            }
            23 -> {
                // Case 23
                val itemScope = p as androidx.compose.foundation.lazy.LazyItemScope
                return (androidx.compose.ui.Modifier).padding(androidx.compose.ui.unit.Dp(16f))
            }
            24 -> {
                // Case 24
                val it = p as PersonalizedQuestionType
                return it.id
            }
            25 -> {
                // Case 25
                val it = p as String
                return Unit
            }
            26 -> {
                // Case 26
                val it = p as NavOptionsBuilder
                NavigationHelper.applyDefaults(it)
                return Unit
            }
            27 -> {
                // Case 27
                val navOptions = p as NavOptionsBuilder
                NavigationHelper.applyDefaults(navOptions)
                return Unit
            }
            28 -> {
                // Case 28
                val q = p as PastYearQuestion
                // A question in the "gate" group whose subject is "general-aptitude" yields
                // "general-aptitude". Any other "gate" question yields its exam, and questions in
                // every other group yield their subject string.
                return if (q.getExamGroup() == "gate") {
                    if (q.getStringSubject() == "general-aptitude") "general-aptitude" else q.getExam()
                } else {
                    q.getStringSubject()
                }
            }
            else -> {
                val input = p as String
                // Any caseIndex above 28, or a negative one, treats the argument as a String and
                // returns toSlug() applied to it.
                return input.toSlug()
            }
        }
    }
}
