/*
 * Holds one composableLambdaInstance per navigation UI piece, each wrapping a nested singleton
 * object whose invoke emits text, an icon, a button or an app bar through the materialkt helpers.
 * Some pieces nest others: BottomBarContainer passes BottomAppBarComposable to AppBarKt.b, whose
 * row content puts MenuIconComposable and MenuNavIconComposable into IconButtonKt.a calls, and
 * AddGroupButton hands AddIconComposable to FloatingActionButtonKt.b. Every invoke tests bits of
 * changed, or a value built from it, and calls only composer.w() when they match and composer.s()
 * returns true. Click handlers come from composer.f() and are created only when that call yields
 * Composer.Empty.
 */
package com.tellefen.android.tools.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import materialkt.AppBarKt
import androidx.compose.material.Colors
import materialkt.ColorsKt
import materialkt.FloatingActionButtonKt
import materialkt.IconButtonKt
import materialkt.IconKt
import materialkt.TextKt
import androidx.compose.material.Typography
import materialkt.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import com.tellefen.android.auth.AuthLazyValueFactory
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginLazyValues
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginStateInitializer
import composehelpers.D
import composehelpers.E
import composehelpers.K
import composehelpers.L
import composehelpers.a
import composehelpers.b
import composehelpers.c
import composehelpers.f
import composehelpers.g
import composehelpers.i
import composehelpers.l
import composehelpers.s
import composehelpers.w
import composehelpers.y
import composehelpers.a_2

/**
 * Helper object to manage Composable lambdas for navigation components
 */
object NavigationComposables {
    /**
     * Each property wraps its nested object with a fixed key and tracked = false, and all fifteen
     * keys differ. The blocks are Kotlin objects, so each property holds one block instance for
     * the life of the process.
     */
    val TasksTitleComposable = composableLambdaInstance(
        key = -554454292,
        tracked = false,
        block = TasksTitle
    )

    val BackIconComposable: ComposableLambda = composableLambdaInstance(
        key = 1121917326,
        tracked = false,
        block = BackIcon)

    val NewGroupIconComposable: ComposableLambda = composableLambdaInstance(
        key = 1187689597,
        tracked = false,
        block = NewGroupIcon)

    val MyTasksTitleComposable: ComposableLambda = composableLambdaInstance(
        key = -770383498,
        tracked = false,
        block = MyTasksTitle)

    val MenuIconComposable: ComposableLambda = composableLambdaInstance(
        key = 925115257,
        tracked = false,
        block = MenuIcon)

    val MenuNavIconComposable: ComposableLambda = composableLambdaInstance(
        key = 34227248,
        tracked = false,
        block = MenuNavIcon)

    /**
     * BottomBarContainer reads this property inside its invoke and passes it to AppBarKt.b as the
     * bar's content, so the two lambdas always compose together.
     */
    val BottomAppBarComposable: ComposableLambda = composableLambdaInstance(
        key = 1910138077,
        tracked = false,
        block = BottomAppBarContent)

    val BottomBarContainerComposable: ComposableLambda = composableLambdaInstance(
        key = 101801429,
        tracked = false,
        block = BottomBarContainer)

    val AddIconComposable: ComposableLambda = composableLambdaInstance(
        key = 1263929681,
        tracked = false,
        block = AddIcon)

    val AddGroupButtonComposable: ComposableLambda = composableLambdaInstance(
        key = -1032022637,
        tracked = false,
        block = AddGroupButton)

    val TodayHeaderComposable: ComposableLambda = composableLambdaInstance(
        key = -1105719469,
        tracked = false,
        block = TodayHeader)

    val TomorrowHeaderComposable: ComposableLambda = composableLambdaInstance(
        key = -1742081270,
        tracked = false,
        block = TomorrowHeader)

    val NoDueDateHeaderComposable: ComposableLambda = composableLambdaInstance(
        key = -188993909,
        tracked = false,
        block = NoDueDateHeader)

    val GroupNameTitleComposable: ComposableLambda = composableLambdaInstance(
        key = -355844180,
        tracked = false,
        block = GroupNameTitle)

    val CreateGroupButtonComposable: ComposableLambda = composableLambdaInstance(
        key = -808460608,
        tracked = false,
        block = CreateGroupButton)

    /**
     * Passes only the literal "Tasks" to TextKt.b, with every colour and style argument left at
     * null or zero, unlike the date headers further down.
     */
    object TasksTitle : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            // Only the low two bits of changed count here. With changed = 2 the test gives 2 and 3
            // = 2, so composer.s() decides. With changed = 0, 1 or 3 the else branch always runs
            // and emits the text.
            if ((changed and 3) == 2 && composer.s()) {
                composer.w()
            } else {
                TextKt.b(
                    "Tasks",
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
                    6,
                    0,
                    131070
                )
            }
        }
    }

    /**
     * Uses the same skip test as TasksTitle. The image comes from x.a_2.a() and goes to IconKt.b
     * together with the string "Back".
     */
    object BackIcon : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 3) == 2 && composer.s()) {
                composer.w()
            } else {
                IconKt.b(
                    x.a_2.a(),
                    "Back",
                    null,
                    0L,
                    composer,
                    48,
                    12
                )
            }
        }
    }

    /**
     * NewGroupIcon and AddIcon both read y.b_2.a(), so they show the same image and differ only in
     * their "New Group" and "Add" labels.
     */
    object NewGroupIcon : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 3) == 2 && composer.s()) {
                composer.w()
            } else {
                IconKt.b(
                    y.b_2.a(),
                    "New Group",
                    null,
                    0L,
                    composer,
                    48,
                    12
                )
            }
        }
    }

    /**
     * Has the same structure as TasksTitle, showing "My Tasks".
     */
    object MyTasksTitle : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 3) == 2 && composer.s()) {
                composer.w()
            } else {
                TextKt.b(
                    "My Tasks",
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
                    6,
                    0,
                    131070
                )
            }
        }
    }

    /**
     * Unlike the other icons, this one builds its image inside invoke instead of reading it from
     * an accessor.
     */
    object MenuIcon : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 3) == 2 && composer.s()) {
                composer.w()
            } else {
                IconKt.b(
                    // The menu vector is built once and cached for later use
                    y.o_2.a ?: run {
                        // Width and height are 24 dp over a 24 by 24 viewport, so one path unit
                        // maps to one dp.
                        val builder = ImageVector.Builder(
                            name = "Filled.Menu",
                            defaultWidth = 24.0F.dp,
                            defaultHeight = 24.0F.dp,
                            viewportWidth = 24.0F,
                            viewportHeight = 24.0F
                        )
                        val fill = SolidColor(x_2.b)
                        val pathData = PathBuilder().apply {
                            h(3.0F, 18.0F)
                            e(18.0F)
                            l(-2.0F)
                            f(3.0F, 16.0F)
                            l(2.0F)
                            a()
                            h(3.0F, 13.0F)
                            e(18.0F)
                            l(-2.0F)
                            f(3.0F, 11.0F)
                            l(2.0F)
                            a()
                            h(3.0F, 6.0F)
                            l(2.0F)
                            e(18.0F)
                            f(21.0F, 6.0F)
                            f(3.0F, 6.0F)
                            a()
                        }
                        // The path data is added with the solid fill from x_2.b. Calling build()
                        // only after addPath means the stored icon already holds that path.
                        builder.addPath(pathData.a, fill = fill)
                        val icon = builder.build()
                        y.o_2.a = icon
                        icon
                    },
                    "Menu",
                    null,
                    0L,
                    composer,
                    48,
                    12
                )
            }
        }
    }

    /**
     * Has the same shape as BackIcon but reads y.p_2.a(). It uses the same "Menu" label as
     * MenuIcon, though its image source differs.
     */
    object MenuNavIcon : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 3) == 2 && composer.s()) {
                composer.w()
            } else {
                IconKt.b(
                    y.p_2.a(),
                    "Menu",
                    null,
                    0L,
                    composer,
                    48,
                    12
                )
            }
        }
    }

    /**
     * Lays out a row for the bottom app bar: a menu button, a weighted spacer and a second button,
     * in that order.
     */
    object BottomAppBarContent : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(bottomAppBar: RowScope, composer: Composer, changed: Int) {
            // Records whether the row scope changed when the caller did not say
            var dirty = changed
            // When neither bit of mask 6 is set, composer.K(bottomAppBar) chooses whether 4 (true)
            // or 2 (false) is ORed in. For example, changed = 16 with K returning false gives
            // dirty = 18.
            if ((changed and 6) == 0) {
                dirty = changed or (if (composer.K(bottomAppBar)) 4 else 2)
            }

            // Mask 19 keeps the values 1, 2 and 16, and only 18 reaches composer.s(). In the
            // example, dirty = 18 gives 18 and 19 = 18, while dirty = 20 gives 16 and always
            // renders.
            if ((dirty and 19) == 18 && composer.s()) {
                composer.w()
            } else {
                composer.L(-677105654)
                // When composer.f() returns something other than Composer.Empty, that object is
                // used as is. Otherwise a new AuthLazyValueFactory(13) is created and passed to
                // composer.E.
                var menuClick = composer.f()
                // Composer.Empty is kept in a local so the second handler check below compares
                // against the same value.
                val empty = Composer.Empty
                if (menuClick == empty) {
                    menuClick = AuthLazyValueFactory(13)
                    composer.E(menuClick)
                }
                // The cast needs a no-argument function object, so this line throws
                // ClassCastException if the returned value is anything else.
                val onMenuClick = menuClick as () -> Unit
                composer.D()
                // The button's content is MenuIconComposable, which is this object's own property,
                // so the cached menu vector is built on the first composition here.
                IconButtonKt.a(
                    onMenuClick,
                    null,
                    false,
                    null,
                    MenuIconComposable,
                    composer,
                    24582,
                    14
                )
                // A Spacer with weight 1 and fill = true takes all the width the two buttons
                // leave, which pushes the second button to the far end of the row.
                composehelpers.ComposerCalls.run(composer) { androidx.compose.foundation.layout.Spacer(bottomAppBar.run { Modifier.weight(1.0F, true) }) }
                composer.L(-677096758)
                // Repeats the lookup above for the second button under its own composer.L key.
                // LoginStateInitializer(17) is created only when composer.f() yields
                // Composer.Empty.
                var navClick = composer.f()
                if (navClick == empty) {
                    navClick = LoginStateInitializer(17)
                    composer.E(navClick)
                }
                val onNavClick = navClick as () -> Unit
                composer.D()
                // Shows MenuNavIconComposable, the y.p_2.a() image, and not the vector built in
                // MenuIcon.
                IconButtonKt.a(
                    onNavClick,
                    null,
                    false,
                    null,
                    MenuNavIconComposable,
                    composer,
                    24582,
                    14
                )
            }
        }
    }

    /**
     * Wraps the row content from BottomAppBarContent in AppBarKt.b, reading BottomAppBarComposable
     * only when invoke runs.
     */
    object BottomBarContainer : Function2<Composer, Int, Unit> {
        override fun invoke(composer0: Composer, changed: Int) {
            if ((changed and 3) == 2 && composer0.s()) {
                composer0.w()
            } else {
                AppBarKt.b(
                    null,
                    0L,
                    0L,
                    w.i.a,
                    0.0F,
                    null,
                    BottomAppBarComposable,
                    composer0,
                    1572864,
                    55
                )
            }
        }
    }

    /**
     * Shows the same image as NewGroupIcon with the label "Add", and serves as the content of
     * AddGroupButton.
     */
    object AddIcon : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 3) == 2 && composer.s()) {
                composer.w()
            } else {
                IconKt.b(
                    y.b_2.a(),
                    "Add",
                    null,
                    0L,
                    composer,
                    48,
                    12
                )
            }
        }
    }

    /**
     * A floating action button whose click handler is looked up the same way as in
     * BottomAppBarContent. A new LoginLazyValues(27) is created only when composer.f() returns
     * Composer.Empty.
     */
    object AddGroupButton : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 3) == 2 && composer.s()) {
                composer.w()
            } else {
                composer.L(-1157445278)
                var addClick = composer.f()
                if (addClick == Composer.Empty) {
                    addClick = LoginLazyValues(27)
                    composer.E(addClick)
                }
                val onAddClick = addClick as () -> Unit
                composer.D()
                // The colour argument is whatever ColorsKt.c returns for the Colors read via
                // composer.y(ColorsKt.a_5), and that cast throws if the value is not Colors.
                // AddIconComposable supplies the button content.
                FloatingActionButtonKt.b(
                    onAddClick,
                    null,
                    null,
                    null,
                    ColorsKt.c(composer.y(ColorsKt.a_5) as Colors),
                    0L,
                    null,
                    AddIconComposable,
                    composer,
                    12582918,
                    110
                )
            }
        }
    }

    /**
     * A lazy-list section header that never uses lazyItem. With the scope as first argument, the
     * skip test uses mask 17: changed = 16 gives 16 and can skip, while changed = 0 or 17 always
     * renders.
     */
    object TodayHeader : Function3<LazyItemScope, Composer, Int, Unit> {
        override fun invoke(lazyItem: LazyItemScope, composer: Composer, changed: Int) {
            if ((changed and 17) == 16 && composer.s()) {
                composer.w()
            } else {
                // Unlike TasksTitle, the text gets a colour from Colors.g() and a style from
                // Typography.l, both read through composer.y on every render. Each cast throws if
                // the value read has another type.
                TextKt.b(
                    "TODAY",
                    null,
                    (composer.y(ColorsKt.a_5) as Colors).g(),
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
                    (composer.y(TypographyKt.b) as Typography).l,
                    composer,
                    6,
                    0,
                    65530
                )
            }
        }
    }

    /**
     * Identical to TodayHeader except that it shows "TOMORROW".
     */
    object TomorrowHeader : Function3<LazyItemScope, Composer, Int, Unit> {
        override fun invoke(lazyItem: LazyItemScope, composer: Composer, changed: Int) {
            if ((changed and 17) == 16 && composer.s()) {
                composer.w()
            } else {
                TextKt.b(
                    "TOMORROW",
                    null,
                    (composer.y(ColorsKt.a_5) as Colors).g(),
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
                    (composer.y(TypographyKt.b) as Typography).l,
                    composer,
                    6,
                    0,
                    65530
                )
            }
        }
    }

    /**
     * Identical to TodayHeader except that it shows "NO DUE DATE".
     */
    object NoDueDateHeader : Function3<LazyItemScope, Composer, Int, Unit> {
        override fun invoke(lazyItem: LazyItemScope, composer: Composer, changed: Int) {
            if ((changed and 17) == 16 && composer.s()) {
                composer.w()
            } else {
                TextKt.b(
                    "NO DUE DATE",
                    null,
                    (composer.y(ColorsKt.a_5) as Colors).g(),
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
                    (composer.y(TypographyKt.b) as Typography).l,
                    composer,
                    6,
                    0,
                    65530
                )
            }
        }
    }

    /**
     * Plain text like TasksTitle, showing "Group Name" with no colour or style.
     */
    object GroupNameTitle : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 3) == 2 && composer.s()) {
                composer.w()
            } else {
                TextKt.b(
                    "Group Name",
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
                    6,
                    0,
                    131070
                )
            }
        }
    }

    /**
     * Button content that receives a RowScope but never uses it. It applies the same mask-17 skip
     * test as the headers and shows "Create Group" with no colour or style.
     */
    object CreateGroupButton : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(buttonContainer: RowScope, composer: Composer, changed: Int) {
            if ((changed and 17) == 16 && composer.s()) {
                composer.w()
            } else {
                TextKt.b(
                    "Create Group",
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
                    6,
                    0,
                    131070
                )
            }
        }
    }
}
