/*
 * Renders the chapters screen for a ChaptersFragment. invoke fetches the fragment's child
 * FragmentManager and nav controller under composer.f/E checks and reads chaptersLoader.state
 * through v_2.b. It then passes e2_2.a a top bar built from ChaptersTopBar plus a content lambda.
 * That lambda branches on q_2.E of the current UiState. One branch builds an app-space notice, a
 * pull-refresh state keyed on the chapters list, a lazy grid of one or two columns filled by
 * ChaptersGridContent, and a ScrollToTopCoroutine effect. The other branch shows ErrorController
 * and LoadingOverlay over the same padded area.
 */
package com.tellefen.android.metadata.ui.common

import params.AnalyticsParams
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.r0_2
import androidx.compose.foundation.layout.s0_2
import androidx.compose.foundation.lazy.grid.W_2
import androidx.compose.material.e2_2
import androidx.compose.material.pullrefresh.q_2
import androidx.compose.runtime.S_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import androidx.compose.ui.node.g_2
import androidx.fragment.app.FragmentManager
import com.tellefen.android.core.ui.UiState
import composehelpers.plans.AppSpaceNoticeComponentsKt
import com.tellefen.android.design.views.DesignDialog
import composehelpers.study.ErrorControllerKt
import composehelpers.study.LoadingOverlayKt
import utils.DeviceUtils
import composables.DispatchLambda
import app.keys.NavigationHelper
import outlines.ComposeOutlines
import app.settings.SettingsValueProvider
import composehelpers.A
import composehelpers.B
import composehelpers.D
import composehelpers.E
import composehelpers.F
import composehelpers.J
import composehelpers.K
import composehelpers.L
import composehelpers.a_2
import composehelpers.b
import composehelpers.c
import composehelpers.f
import composehelpers.k
import composehelpers.l
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w
import composehelpers.a
import composehelpers.plans.ChapterSummary
import composehelpers.plans.courseUniqueCode
import composehelpers.plans.examGroupUniqueCode
import composehelpers.plans.examUniqueCode
import composehelpers.plans.b

/**
 * Implements Function2<j_2, Int, Unit>, so an instance can be passed wherever such a two-argument
 * function is expected; fragment supplies the view model, child FragmentManager, screen name and
 * context used below.
 */
class ChaptersScreen(
    private val fragment: ChaptersFragment,
): Function2<j_2, Int, Unit> {

    override fun invoke(composer: j_2, p2: Int) {
        // When p2 and 3 equals 2 (for example p2 = 2 or 6), s() decides whether only w() runs; any
        // other low bits always build the screen.
        if ((p2 and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            // wideLayout only feeds ChaptersGridContent and its change check; the grid's column
            // count comes from wideLayout2, which is fetched separately through
            // DeviceUtils.isWideScreen.
            val wideLayout = DeviceUtils.isWideLayout(composer)
            composer.L(362612082)
            // fragment.childFragmentManager is read only when composer.f() returns j_2.a_2.a, and
            // the result goes to composer.E; when f() returns another object, that object is cast
            // to FragmentManager and used instead.
            var rememberedValue = composer.f()
            val empty = j_2.a_2.a
            if (rememberedValue == empty) {
                rememberedValue =
                    fragment.childFragmentManager
                composer.E(rememberedValue)
            }
            val fragmentManager = rememberedValue as FragmentManager
            composer.D()
            composer.L(362615025)
            var rememberedValue2 = composer.f()
            if (rememberedValue2 == empty) {
                // Same pattern for the nav controller: NavigationHelper.getNavController(fragment)
                // runs only in the j_2.a_2.a case, and whatever f() returns otherwise is cast to
                // androidx.navigation.i.
                rememberedValue2 = NavigationHelper.getNavController(fragment)
                composer.E(rememberedValue2)
            }
            val navController = rememberedValue2 as androidx.navigation.i
            composer.D()
            // The content lambda reads uiState through .value at each use, so the branch test, the
            // notice argument and both error-side composables each see the value current when they
            // read it.
            val uiState = androidx.compose.runtime.v_2.b(fragment.viewModel.chaptersLoader.state, composer)

            // The third argument is the top bar, a b_2.c wrapper around ChaptersTopBar with the
            // remembered nav controller; the eighteenth is the content lambda that receives the
            // r0_2 padding values.
            e2_2.a(
                null,
                null,
                androidx.compose.runtime.internal.b_2.c(
                    -1747100065, ChaptersTopBar(fragment, navController), composer
                ),
                null,
                null,
                null,
                0,
                false,
                null,
                false,
                null,
                0.0f,
                0L,
                0L,
                0L,
                0L,
                0L,
                androidx.compose.runtime.internal.b_2.c(
                    1231713926,

                    {
                        paddingValues: r0_2, composer: j_2, changed: Int ->
                        val i = if ((changed and 6) == 0) {
                            changed or (if (composer.K(
                                    paddingValues
                                )
                            ) 4 else 2)
                        } else {
                            changed
                        }

                        // Mask 19 covers bits 1, 2 and 16, and the result equals 18 only with bits
                        // 2 and 16 set and bit 1 clear: i = 18 reaches composer.s(), while i = 20
                        // gives 16 and always builds the content.
                        if ((i and 19) == 18 && composer.s()) {
                            composer.w()
                        } else {
                            // The state field of the latest UiState goes to q_2.E; true opens
                            // group 1733256490 with the grid, and false opens group 1737528383
                            // with the error and loading views.
                            if (q_2.E((uiState.value as UiState<*, *>).state)) {
                                composer.L(1733256490)
                                // The notice keys on fragment.screenName and gets a ChapterSummary
                                // from the first chapter of the first Group. It gets null when
                                // data is null or empty, when the first element is null, or when
                                // that group's chapters are null or empty.
                                val description =
                                    AppSpaceNoticeComponentsKt.rememberAppSpaceNotice(
                                        arrayOf(fragment.screenName),
                                        (((uiState.value as UiState<*, *>).data as List<*>?)
                                            ?.firstOrNull() as ChaptersFragment.ChaptersViewModel.Group?)
                                            ?.chapters?.firstOrNull()?.let { first ->
                                                AnalyticsParams.ChapterSummary(
                                                    first.courseUniqueCode,
                                                    first.examGroupUniqueCode,
                                                    first.examUniqueCode
                                                )
                                            },
                                        null,
                                        composer,
                                        0,
                                        10
                                    )

                                composer.L(471566496)
                                var rememberedValue3 = composer.f()
                                if (rememberedValue3 == empty) {
                                    // wideLayout2 is fetched from the fragment's context only in
                                    // the j_2.a_2.a case; true gives the grid two columns and
                                    // false gives it one.
                                    rememberedValue3 = DeviceUtils.isWideScreen(fragment.requireContext())
                                    composer.E(rememberedValue3)
                                }
                                val wideLayout2 = rememberedValue3 as Boolean
                                composer.D()

                                val data = androidx.compose.runtime.v_2.b(fragment.viewModel.chapters, composer)
                                val keys = arrayOf<Any?>(data.value as List<*>?)

                                composer.L(471573970)
                                var rememberedValue4 = composer.f()
                                if (rememberedValue4 == empty) {
                                    // SettingsValueProvider(5) is created only in the j_2.a_2.a
                                    // case and is cast to Function0 before going to q_2.J as its
                                    // third argument, after the keys array holding the current
                                    // chapters list.
                                    rememberedValue4 = SettingsValueProvider(5)
                                    composer.E(rememberedValue4)
                                }
                                val init = rememberedValue4 as Function0<*>
                                composer.D()
                                // The result of q_2.J is cast to q0_2<Boolean>; its value becomes
                                // savedValue for S_2.d, and the object itself is passed to
                                // ScrollToTopCoroutine.
                                val rememberPullRefreshState =
                                    q_2.J(
                                        keys,
                                        null,
                                        init,
                                        composer,
                                        3072,
                                        6
                                    ) as q0_2<Boolean>

                                val paddedModifier = p0_2.e(androidx.compose.ui.h_2.a_2.a, paddingValues)
                                val absoluteArrangementCenter = B0_2.c

                                val modifier = paddedModifier.b(absoluteArrangementCenter)

                                // Box layout node holding the grid
                                val alignment = androidx.compose.ui.b_2.a_2.a
                                val measurePolicy = androidx.compose.foundation.layout.j_2.e(alignment, false)
                                val density = composer.F()
                                val localMap = composer.A()
                                val materialized = androidx.compose.ui.g_2.c(composer, modifier)
                                val nodeFactory = g_2.a_2.b_4
                                // r0_2.q() is called when composer.u() is not a d_2, and setup
                                // continues either way: composer.r() runs, then t(nodeFactory)
                                // when composer.l() is true or B() when it is false.
                                if (composer.u() !is androidx.compose.runtime.d_2<*>) {
                                    androidx.compose.runtime.r0_2.q()
                                }
                                composer.r()
                                if (composer.l()) {
                                    composer.t(nodeFactory)
                                } else {
                                    composer.B()
                                }
                                // The three Z0_2.b calls pair g_2.a_2.f with measurePolicy,
                                // g_2.a_2.e_4 with localMap and g_2.a_2.d_4 with materialized.
                                // updateCompositeKeyHash sits between the second and third calls
                                // and runs only when composer.l() is true or composer.f() differs
                                // from density.
                                Z0_2.b(g_2.a_2.f, composer, measurePolicy)
                                Z0_2.b(g_2.a_2.e_4, composer, localMap)
                                val setCompositeKeyHash = g_2.a_2.g
                                if (composer.l() || composer.f() != density) {
                                    ComposeOutlines.updateCompositeKeyHash(density, composer, density, setCompositeKeyHash)
                                }
                                Z0_2.b(g_2.a_2.d_4, composer, materialized)

                                // gridState is shared by the grid and by ScrollToTopCoroutine, and
                                // a reported change to it rebuilds the effect object.
                                val gridState = W_2.a(composer)
                                composer.L(1544091166)
                                // Boolean or does not short-circuit, so all six k, K and c calls
                                // run on every pass even after one returns true;
                                // ChaptersGridContent is rebuilt when any of them is true or in
                                // the j_2.a_2.a case.
                                val contentChanged = composer.k(description) or
                                    composer.K(data) or
                                    composer.k(fragment) or
                                    composer.c(wideLayout) or
                                    composer.k(fragmentManager) or
                                    composer.k(navController)
                                var rememberedValue5 = composer.f()
                                if (contentChanged || rememberedValue5 == empty) {
                                    rememberedValue5 =
                                        ChaptersGridContent(
                                            description,
                                            data,
                                            fragment,
                                            wideLayout,
                                            fragmentManager,
                                            navController
                                        )
                                    composer.E(rememberedValue5)
                                }
                                val gridContent = rememberedValue5 as ChaptersGridContent
                                composer.D()

                                // The first argument sets the columns from wideLayout2 (2 or 1).
                                // The fourth is s0_2 with 70.0f as its last value and 8.0f for the
                                // other three. gridContent supplies the items.
                                androidx.compose.foundation.lazy.grid.f_2.a(
                                    androidx.compose.foundation.lazy.grid.b_2.b_3(
                                        if (wideLayout2) {
                                            2
                                        } else {
                                            1
                                        }
                                    ),
                                    absoluteArrangementCenter,
                                    gridState,
                                    s0_2(
                                        8.0f,
                                        8.0f,
                                        8.0f,
                                        70.0f
                                    ),
                                    false,
                                    androidx.compose.foundation.layout.e_2.g(
                                        12.0f
                                    ),
                                    androidx.compose.foundation.layout.e_2.g(
                                        8.0f
                                    ),
                                    null,
                                    false,
                                    gridContent,
                                    composer,
                                    1769520,
                                    400
                                )
                                val savedValue =
                                    rememberPullRefreshState.value
                                composer.L(1544162235)
                                // or again runs both K calls; a new ScrollToTopCoroutine with a
                                // null third argument is built when either the q0_2 or gridState
                                // is reported changed, or in the j_2.a_2.a case.
                                val effectChanged =
                                    composer.K(rememberPullRefreshState) or
                                        composer.K(gridState)
                                var rememberedValue6 = composer.f()
                                if (effectChanged || rememberedValue6 == empty) {
                                    rememberedValue6 =
                                        ScrollToTopCoroutine(
                                            rememberPullRefreshState,
                                            gridState,
                                            null
                                        )
                                    composer.E(rememberedValue6)
                                }
                                val scrollEffect = rememberedValue6 as ScrollToTopCoroutine
                                composer.D()
                                S_2.d(
                                    scrollEffect,
                                    composer,
                                    savedValue
                                )
                                // ScreenWrapper is called with 6 after the scroll effect and
                                // before composer.J(), so it falls between composer.r() and
                                // composer.J() together with the grid.
                                fragment.ScreenWrapper(6, composer)
                                composer.J()
                                composer.D()
                            } else {
                                composer.L(1737528383)
                                // The error branch builds the padded modifier with B0_2.c, and
                                // LoadingOverlay below builds its own copy of the same modifier.
                                val modifierC = p0_2.e(androidx.compose.ui.h_2.a_2.a, paddingValues)
                                val fillElement = B0_2.c
                                val errorModifier = modifierC.b(fillElement)
                                val errorState = uiState.value as UiState<*, *>
                                composer.L(471704908)
                                // DispatchLambda(11, fragment) is rebuilt only when
                                // composer.k(fragment) is true or in the j_2.a_2.a case. It is
                                // cast to Function0<Unit> and becomes the builder's fifth
                                // argument.
                                val fragmentChanged = composer.k(fragment)
                                var rememberedValue3 = composer.f()
                                if (fragmentChanged || rememberedValue3 == empty) {
                                    rememberedValue3 = DispatchLambda(11, fragment)
                                    composer.E(rememberedValue3)
                                }
                                val dismissCallback = rememberedValue3 as Function0<Unit>
                                composer.D()
                                // ErrorController gets errorModifier, the current UiState, and an
                                // ErrorControllerBuilder holding 2131951666, dismissCallback and
                                // 479 among null arguments.
                                ErrorControllerKt.ErrorController(
                                    errorModifier,
                                    errorState,
                                    DesignDialog.ErrorControllerBuilder(
                                        null,
                                        null,
                                        2131951666,
                                        null,
                                        dismissCallback,
                                        479
                                    ),
                                    composer,
                                    512,
                                    0
                                )
                                LoadingOverlayKt.LoadingOverlay(
                                    p0_2.e(androidx.compose.ui.h_2.a_2.a, paddingValues).b(fillElement),
                                    uiState.value as UiState<*, *>,
                                    composer,
                                    0,
                                    0
                                )
                                composer.D()
                            }
                        }
                        Unit

                    }, composer
                ),
                composer,
                384,
                12582912,
                131067
            )
        }
    }

}
