/*
 * Keeps fixed composable lambdas in static fields, each built once during object initialization by
 * androidx.compose.runtime.internal.a_2 with its own integer key and false. Seven of them call
 * R3_2.b, six with a literal such as "PLANS", "MY GIFT CARDS" or "Redeem", and noticeText with the
 * result of s6.b_2.U; shareIcon instead builds a vector and hands it to B1_2.b. The receiver type
 * decides where a caller can use each lambda: plain (Composer, Int) for the tabs, icon and notice,
 * LazyItemScope for the section headers and the empty-list text, and RowScope for the button
 * label. Each body tests its changed mask before doing any work, and the two getters at the end
 * wrap the tab lambdas through ComposerCalls.slot.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.B1_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composehelpers.b
import composehelpers.d
import composehelpers.i
import composehelpers.k
import composehelpers.s
import composehelpers.w
import composehelpers.y
import composehelpers.a_2
import composehelpers.a
import androidx.compose.ui.unit.dp

object NavigationComposableSingletons {
	@JvmField
	val plansTab = androidx.compose.runtime.internal.a_2(730595996, false, object : (Composer, Int) -> Unit {
		override fun invoke(composer: Composer, changed: Int) {
			// With changed = 6, 6 and 3 is 2, so if composer.s() also returns true only
			// composer.w() runs and R3_2.b is not called. With changed = 7 the masked value is 3,
			// so R3_2.b runs regardless of s().
			if ((changed and 3) == 2 && composer.s()) {
				composer.w()
			} else {
				R3_2.b("PLANS", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
					131070)
			}
		}
	})

	@JvmField
	val giftCardsTab = androidx.compose.runtime.internal.a_2(612371141, false, object : (Composer, Int) -> Unit {
		override fun invoke(composer: Composer, changed: Int) {
			if ((changed and 3) == 2 && composer.s()) {
				composer.w()
			} else {
				R3_2.b("MY GIFT CARDS", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
					6, 0, 131070)
			}
		}
	})

	@JvmField
	val passHeader = androidx.compose.runtime.internal.a_2(813562380, false, object : (LazyItemScope, Composer, Int) -> Unit {
		override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
			// Scoped lambdas mask with 0x11 instead of 3. For changed = 16 the result is 16, so
			// the body is bypassed when s() is true; changed = 17 gives 17 and always reaches
			// R3_2.b.
			if ((changed and 0x11) == 16 && composer.s()) {
				composer.w()
			} else {
				// Unlike the tab captions, this call fills the sixth slot with C_2.I and the
				// seventeenth with field i of the S3_2 cast. That cast fails at runtime if
				// composer.y(T3_2.b) returns another type.
				R3_2.b("TelleFen Pass", null, 0L, 0L, null, androidx.compose.ui.text.font.C_2.I, null, 0L, null, null, 0L,
					0, false, 0, 0, null, (composer.y(T3_2.b) as S3_2).i, composer, 196614, 0, 65502)
			}
		}
	})

	@JvmField
	val extraHeader = androidx.compose.runtime.internal.a_2(1545976949, false, object : (LazyItemScope, Composer, Int) -> Unit {
		override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
			if ((changed and 0x11) == 16 && composer.s()) {
				composer.w()
			} else {
				// Differs from passHeader only in its string and its key, so any change to the
				// shared arguments should be made in both headers.
				R3_2.b("Extra", null, 0L, 0L, null, androidx.compose.ui.text.font.C_2.I, null, 0L, null, null, 0L, 0, false,
					0, 0, null, (composer.y(T3_2.b) as S3_2).i, composer, 196614, 0, 65502)
			}
		}
	})

	@JvmField
	val redeemButtonLabel = androidx.compose.runtime.internal.a_2(-1969523175, false, object : (RowScope, Composer, Int) -> Unit {
		override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
			if ((changed and 0x11) == 16 && composer.s()) {
				composer.w()
			} else {
				R3_2.b("Redeem", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
					131070)
			}
		}
	})

	@JvmField
	val shareIcon = androidx.compose.runtime.internal.a_2(1118102213, false, object : (Composer, Int) -> Unit {
		override fun invoke(composer: Composer, changed: Int) {
			if ((changed and 3) == 2 && composer.s()) {
				composer.w()
			} else {
				var icon = y.s_2.a
				// Builds the filled share vector once and caches it
				if (icon == null) {
					// The vector is named Filled.Share, with a 24dp by 24dp default size over a 24
					// by 24 viewport, so every path coordinate below is in units of that viewport.
					val builder = androidx.compose.ui.graphics.vector.ImageVector.Builder("Filled.Share",
						24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
					val fillType = androidx.compose.ui.graphics.vector.l_2.a
					// Solid black is the only paint this path receives, applied when the path is
					// added to the builder.
					val fill = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.Black)
					val path = androidx.compose.ui.graphics.vector.PathBuilder()
					path.h(18.0f, 16.08f)
					path.c(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f)
					path.f(8.91f, 12.7f)
					path.c(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f)
					path.j(-0.04f, -0.47f, -0.09f, -0.7f)
					path.g(7.05f, -4.11f)
					path.c(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f)
					path.c(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
					path.j(-1.34f, -3.0f, -3.0f, -3.0f)
					path.j(-3.0f, 1.34f, -3.0f, 3.0f)
					path.c(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f)
					path.f(8.04f, 9.81f)
					path.b(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f)
					path.c(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
					path.j(1.34f, 3.0f, 3.0f, 3.0f)
					path.c(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f)
					path.g(7.12f, 4.16f)
					path.c(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
					path.c(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f)
					path.c(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f)
					path.j(-1.31f, -2.92f, -2.92f, -2.92f)
					path.a()
					builder.addPath(path.a, fill = fill)
					icon = builder.b()
					y.s_2.a = icon
				}
				// The string "Share" goes to B1_2.b together with the vector, whether the vector
				// came from the cache or was just built.
				B1_2.b(icon, "Share", null, 0L, composer, 48, 12)
			}
		}
	})

	@JvmField
	val emptyGiftCards = androidx.compose.runtime.internal.a_2(-1391590712, false, object : (LazyItemScope, Composer, Int) -> Unit {
		override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
			if ((changed and 0x11) == 16 && composer.s()) {
				composer.w()
			} else {
				// This is the only body in the object that passes a modifier, built from a fresh
				// Modifier through p0_2.h, along with h_2(3) in the tenth slot.
				R3_2.b("No Gift Card Found", p0_2.h(Modifier, 0.0f, 8.0f, 1), 0L, 0L, null, null, null,
					0L, null, androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0, 0, null, null, composer, 54, 0,
					130556)
			}
		}
	})

	@JvmField
	val noticeText = androidx.compose.runtime.internal.a_2(-902529709, false, object : (Composer, Int) -> Unit {
		override fun invoke(composer: Composer, changed: Int) {
			if ((changed and 3) == 2 && composer.s()) {
				composer.w()
			} else {
				// The text comes from s6.b_2.U(2131952153, composer) instead of a literal. x_2.d
				// and h_2(3) fill the third and tenth slots, and the style is field k of the cast
				// rather than the field i used by the headers.
				R3_2.b(s6.b_2.U(2131952153, composer), null, androidx.compose.ui.graphics.x_2.d, 0L, null, null, null, 0L, null,
					androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0, 0, null, (composer.y(T3_2.b) as S3_2).k, composer,
					384, 0, 65018)
			}
		}
	})

	/** The pager's tab labels ([plansTab], [giftCardsTab]) as the tab buttons take them. */
	val productsTabText: @androidx.compose.runtime.Composable () -> Unit
		get() = composehelpers.ComposerCalls.slot(plansTab)

	/**
	 * Neither getter has a backing field, so every read calls ComposerCalls.slot again on the same
	 * stored lambda.
	 */
	val giftCardsTabText: @androidx.compose.runtime.Composable () -> Unit
		get() = composehelpers.ComposerCalls.slot(giftCardsTab)
}
