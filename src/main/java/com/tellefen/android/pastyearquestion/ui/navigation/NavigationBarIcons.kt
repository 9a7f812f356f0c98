package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.material.R3_2
import androidx.compose.runtime.internal.a_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.graphics.c0_2
import androidx.compose.ui.graphics.vector.d_2
import androidx.compose.ui.graphics.vector.e_2
import androidx.compose.ui.graphics.x_2
import composehelpers.U
import composehelpers.b
import composehelpers.s
import composehelpers.w
import composehelpers.y

/**
 * NavigationBarIcons: Holds Jetpack Compose icons and a small text label
 * used within navigation bars or button groups.
 *
 * Design highlights:
 * - Each [a_2] wraps a @Composable icon or label lambda.
 * - The text label uses a string resource via [s6.b_2.U].
 */
object NavigationBarIcons {

    /** Function wrapper for search icon (Filled.Search). */
    val searchIcon: a_2 = a_2(454383483, false) {
                composer: j_2,
                changed: Int ->

        // Skip when the composer reports that nothing changed
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            // Build the vector on first use and cache it
            var value = y.r_2.a
            // The vector is built only while y.r_2.a is null. Later calls reuse the stored
            // instance and skip all path work.
            if (value == null) {
                // Every path coordinate below stays within the 24f sizes given here; the largest
                // used is 20.49.
                val builder = d_2.a_2("Filled.Search",
                    24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = c0_2(x_2.b) // Solid color fill
                val path = e_2()
                // First subpath is the outer outline, starting at (15.5, 14). Moves are relative,
                // and it is closed by path.a() before the next subpath starts.
                path.h(15.5f, 14.0f)
                path.e(-0.79f)
                path.g(-0.28f, -0.27f)
                path.b(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
                path.b(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
                path.i(3.0f, 5.91f, 3.0f, 9.5f)
                path.i(5.91f, 16.0f, 9.5f, 16.0f)
                path.c(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
                path.g(0.27f, 0.28f)
                path.l(0.79f)
                path.g(5.0f, 4.99f)
                path.f(20.49f, 19.0f)
                path.g(-4.99f, -5.0f)
                path.a() // Close path

                // Second subpath is a circle of radius 4.5 about (9.5, 9.5). It runs from (9.5,
                // 14) through (5, 9.5), (9.5, 5) and (14, 9.5), and back to (9.5, 14).
                path.h(9.5f, 14.0f)
                path.b(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
                path.i(7.01f, 5.0f, 9.5f, 5.0f)
                path.i(14.0f, 7.01f, 14.0f, 9.5f)
                path.i(11.99f, 14.0f, 9.5f, 14.0f)
                path.a()
                // Both subpaths go in as one path with one fill, so they must both be closed
                // before this call.
                d_2.a_2.a(builder, path.a, fill)
                value = builder.b()
                // The store must follow build(). Writing earlier would leave a half-built builder
                // for other callers.
                y.r_2.a = value
            }

            // Render the icon using the Material [B1_2] composable
            androidx.compose.material.B1_2.b(
                value,
                "Search",
                null,
                0L,
                composer,
                48,
                12
            )
        }
    }

    /** Function wrapper for sort icon (drawable-based icon). */
    val sortIcon: a_2 = a_2(869451570, false) {
                composer: j_2,
                changed: Int ->
        if ((changed and 3) == 2 && composer.s()) composer.w()
        else {
            // This icon comes from a drawable resource loaded through U.d_2.a, so it goes through
            // B1_2.a rather than the B1_2.b used for the vector icons.
            androidx.compose.material.B1_2.a(
                U.d_2.a(2131231036, composer, 0),
                "Sort",
                null,
                0L,
                composer,
                48,
                12
            )
        }
    }

    /** Function wrapper for more options icon. */
    val moreIcon: a_2 = a_2(-24483341, false) {
                composer: j_2,
                changed: Int ->
        if ((changed and 3) == 2 && composer.s()) composer.w()
        else {
            androidx.compose.material.B1_2.b(
                y.p_2.a(),
                "More",
                null,
                0L,
                composer,
                48,
                12
            )
        }
    }

    /** Function wrapper for forward arrow icon. */
    val forwardIcon: a_2 = a_2(166835693, false) {
                composer: j_2,
                changed: Int ->
        if ((changed and 3) == 2 && composer.s()) composer.w()
        else {
            androidx.compose.material.B1_2.b(
                x.b_2.a(),
                "Forward",
                null,
                0L,
                composer,
                48,
                12
            )
        }
    }

    /** Function wrapper for a text label from a string resource. */
    val labelText: a_2 = a_2(115966480, false) {
                composer: j_2,
                changed: Int ->
        if ((changed and 3) == 2 && composer.s()) composer.w()
        else {
            // Only the text is given; every other argument is left as passed, so styling comes
            // from the surrounding scope.
            R3_2.b(
                s6.b_2.U(2131952084, composer),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                0x1FFFE
            )
        }
    }
}
