/*
 * Bundles several small callbacks selected by kind. Kind 0 navigates to "books-home" with
 * ScreenConfigurator(0). Kinds 1 to 3 build the same c_2 value from a v_2 scope. Kind 4 creates an
 * AppCompatTextView from a Context and applies a text appearance to it. Any other kind applies
 * NavigationHelper defaults to an L_2 and sets its b field to true. The argument must match the
 * type the kind expects, otherwise the cast throws ClassCastException.
 */
package com.tellefen.app.common

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.lazy.grid.M_2
import androidx.compose.foundation.lazy.grid.c_2
import androidx.compose.foundation.lazy.grid.v_2
import androidx.navigation.L_2
import androidx.navigation.i
import app.navigation.NavigationHelpers
import app.navigation.ScreenConfigurator
import app.keys.NavigationHelper
import textstyle.TextStyler
import composehelpers.a
import composehelpers.b

class PictureCallSuspend(
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {

        when (kind) {
            0 -> {
                val quickNavigate = value as i
                NavigationHelpers.navigateWithOptions(
                    quickNavigate,
                    "books-home",
                    ScreenConfigurator(0)
                )
                return Unit
            }

            1 -> {
                val scope = value as v_2
                return c_2(M_2.a(scope.a()))
            }

            2 -> {
                val scope = value as v_2
                return c_2(M_2.a(scope.a()))
            }

            3 -> {
                val scope = value as v_2
                return c_2(M_2.a(scope.a()))
            }

            4 -> {
                val created = value as Context
                // The view is created with a null attribute set, so its text styling comes from
                // the appearance applied next.
                val appCompatTextView = AppCompatTextView(created, null)
                TextStyler.applyAppearance(
                    appCompatTextView,
                    2132017722
                )
                return appCompatTextView
            }

            else -> {
                val quickNavigateOptions = value as L_2
                NavigationHelper.applyDefaults(quickNavigateOptions)
                quickNavigateOptions.b = true
                return Unit
            }
        }
    }
}
