/*
 * Adds the items of a lazy grid for one of two layouts fixed at construction: paper groups under
 * headers, or a home page of cards, notices, item and tool cells and help links. Both constructors
 * fill the same untyped fields with different objects and set mode, and invoke casts the fields
 * back by mode. In the papers layout each group adds a keyed header, then one cell per paper whose
 * key, span, content type and content index the same list. The home layout follows a fixed order,
 * with several items added only when state, preferences or the API level allow.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import android.os.Build
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.internal.composableLambdaInstance
import composehelpers.items
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.u1_2
import androidx.navigation.i
import app.dispatch.Dispatcher
import app.navigation.NavRouteLambda
import app.navigation.ScreenConfigurator
import api.ApiClient
import com.tellefen.android.design.compose.GridKeyLambda
import com.tellefen.android.design.compose.addNoticeItems
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizNavLambda
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.AnalysisDispatchFunction
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisChartLambda
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisRouteLambda
import com.tellefen.app.common.CommonComposables
import com.tellefen.app.common.CommonSpanLambda
import com.tellefen.app.common.HelpItem
import com.tellefen.app.common.HomeFragment
import com.tellefen.app.common.HomeItemContent
import com.tellefen.app.common.HomeItemContentType
import com.tellefen.app.common.HomeItemKeyFunction
import com.tellefen.app.common.HomeSpanLambda
import com.tellefen.app.common.NotificationPermissionCard
import com.tellefen.app.common.PageSubHeader
import com.tellefen.app.common.SyncHeader
import com.tellefen.app.common.TelegramHelpItem
import com.tellefen.app.common.ToolItemContentType
import com.tellefen.app.common.ToolItemKeyFunction
import com.tellefen.app.common.ToolItemRenderer
import com.tellefen.app.common.UnfinishedTestCard
import com.tellefen.app.common.WebsiteLinkItem
import exam.content.Paper
import preferences.PreferencesNameProvider

// Mode 0 fills the papers grid, mode 1 fills the home grid.
class HomeGridContent : Function1<LazyGridScope, Unit> {
    /**
     * Only the constructors set this, 0 for papers and 1 for home; invoke treats any value other
     * than 0 as the home layout.
     */
    val mode: Int
    /**
     * Read in both layouts; invoke casts it to a list of space notices, a cast that does not check
     * the elements.
     */
    val notices: List<*>
    /**
     * Grouped-papers state in mode 0, the HomeFragment in mode 1.
     */
    val stateOrFragment: Any
    /**
     * Dense switch handed to GridSpanSelector in mode 0; whether notifications are allowed in mode
     * 1.
     */
    val flag: Boolean
    /**
     * PapersFragment in mode 0, the nullable home item-list state in mode 1.
     */
    val fragmentOrState: Any
    /**
     * Handed to every paper, item and tool cell and to the sub header, sync header, unfinished
     * test card and help item.
     */
    val navController: i

    /**
     * Papers layout: stores the grouped papers, dense flag and fragment where the mode 0 branch of
     * invoke casts them back.
     */
    constructor(
        notices: List<*>,
        papersByGroup: u1_2<Map<String, List<Paper>>>,
        isDense: Boolean,
        actions: PapersFragment,
        navController: i,
    ) {
        mode = 0
        this.notices = notices
        this.stateOrFragment = papersByGroup
        flag = isDense
        this.fragmentOrState = actions
        this.navController = navController
    }

    /**
     * Home layout: the fragment and item-list state occupy the opposite fields from the papers
     * constructor, which the else branch of invoke accounts for.
     */
    constructor(
        notificationsAllowed: Boolean,
        notices: List<*>,
        fragment: HomeFragment,
        items: q0_2<List<*>?>,
        navController: i,
    ) {
        mode = 1
        flag = notificationsAllowed
        this.notices = notices
        this.stateOrFragment = fragment
        this.fragmentOrState = items
        this.navController = navController
    }

    override fun invoke(scope: LazyGridScope) {
        when (mode) {
            0 -> {
                scope.addNoticeItems("notice", notices as List<models.SpaceNotice>)
                // Unchecked cast that holds because only the papers constructor sets mode 0 and
                // stores this state here.
                @Suppress("UNCHECKED_CAST")
                val papersByGroup = stateOrFragment as u1_2<Map<String, List<Paper>>>
                // Groups follow the map's iteration order, and unique map keys give each header a
                // distinct key; an empty map adds only the notices.
                for (entry in papersByGroup.value.entries) {
                    Dispatcher.addKeyedItem(
                        scope,
                        "header-${entry.key}",
                        NavRouteLambda(
                            18
                        ),
                        composableLambdaInstance(
                            -2113090460,
                            true,
                            GroupHeaderItem(
                                entry
                            )
                        ),
                        4
                    )
                    // The key, span, content-type and content lambdas all get this list, so one
                    // index means the same paper in each.
                    val value = entry.value
                    // Adds one cell per paper; an empty group still gets its header but no cells.
                    scope.items(
                        value.size,
                        ItemKeyFunction(
                            ScreenConfigurator(
                                15
                            ) as (Any?) -> Any,
                            value
                        ),
                        GridSpanFunction(
                            GridSpanSelector(
                                flag
                            ) as (androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope, Any?) -> androidx.compose.foundation.lazy.grid.GridItemSpan,
                            value
                        ),
                        ContentTypeFunction(
                            ContentTypeLambda.NullKeyInstance,
                            value
                        ),
                        composableLambdaInstance(
                            699646206,
                            true,
                            PapersGridItemContent(
                                value,
                                fragmentOrState as PapersFragment,
                                navController
                            )
                        )
                    )
                }
            }
            else -> {
                // Home order: permission card, sub header, notices, sync header, unfinished test
                // card, item cells, tools, then the help section.
                val fragment = stateOrFragment as HomeFragment
                // Shown only while notifications are not allowed and the device runs API 33 or
                // higher.
                if (!flag && Build.VERSION.SDK_INT >= 33) {
                    Dispatcher.addKeyedItem(
                        scope,
                        "page-header-notification-permission",
                        HomeSpanLambda(2),
                        composableLambdaInstance(-794836475, true, NotificationPermissionCard(fragment)),
                        4
                    )
                }
                Dispatcher.addKeyedItem(
                    scope,
                    "page-header-sub",
                    TestAnalysisRouteLambda(23),
                    composableLambdaInstance(-221135296, true, PageSubHeader(navController)),
                    4
                )
                scope.addNoticeItems("notice", notices as List<models.SpaceNotice>)
                // Comparing with true lets a null pending-changes value count as no changes.
                if (fragment.syncViewModel.value.hasPendingChanges.value == true) {
                    // Reads the default preferences file in private mode; a missing flag counts as
                    // local storage off, so the sync header still shows.
                    val context = ApiClient.applicationContext()
                    // Sync is not offered while data is kept on the device only.
                    if (!context.getSharedPreferences(PreferencesNameProvider.defaultName(context), 0)
                            .getBoolean("local_storage_mode_enabled", false)
                    ) {
                        Dispatcher.addKeyedItem(
                            scope,
                            "page-header-sync",
                            CommonSpanLambda(0),
                            composableLambdaInstance(697066286, true, SyncHeader(fragment, navController)),
                            4
                        )
                    }
                }
                // The unfinished-test card needs a latest test, a non-empty list of its items and
                // time not yet up.
                if (fragment.testViewModel.latestTest.value != null &&
                    !fragment.testViewModel.latestTestItems.value.isEmpty()
                ) {
                    val value = fragment.testViewModel.latestTest.value
                    if (value != null && !value.isTimesUp) {
                        // Read and null-checked once more, so the card always gets a non-null
                        // test.
                        val latestTest = fragment.testViewModel.latestTest.value
                        if (latestTest != null) {
                            Dispatcher.addKeyedItem(
                                scope,
                                "page-header-test-unfinished-card",
                                HomeSpanLambda(3),
                                composableLambdaInstance(
                                    -1580288751,
                                    true,
                                    UnfinishedTestCard(navController, latestTest, fragment)
                                ),
                                4
                            )
                        }
                    }
                }
                // Unchecked cast that holds because the home constructor stores the item-list
                // state here.
                @Suppress("UNCHECKED_CAST")
                val items = fragmentOrState as q0_2<List<*>?>
                // The !! throws if the list is null, so this state must hold a list before the
                // grid is built; an empty list adds no cells.
                if (!items.value!!.isEmpty()) {
                    val list = items.value!!
                    // Key factory paired with the list by HomeItemKeyFunction; content types come
                    // from the same list, and no span lambda is passed.
                    val keyFactory = AnalysisDispatchFunction(7)
                    val size = list.size
                    scope.items(
                        size,
                        HomeItemKeyFunction(keyFactory, list),
                        null,
                        HomeItemContentType(list),
                        composableLambdaInstance(1229287273, true, HomeItemContent(list, fragment, navController))
                    )
                }
                val tools = fragment.tools
                // Title and tool cells appear only when the tool collection is non-empty; the
                // value is cast to Collection for the check and to List for indexing.
                if (!(tools.value as Collection<*>).isEmpty()) {
                    Dispatcher.addKeyedItem(
                        scope,
                        "tools",
                        TestAnalysisRouteLambda(24),
                        CommonComposables.toolsTitle,
                        4
                    )
                    val toolList = tools.value as List<*>
                    // Key factory for the tool cells; as with the item cells, no span lambda is
                    // passed.
                    val keyFactory = GridKeyLambda(3)
                    val size = toolList.size
                    scope.items(
                        size,
                        ToolItemKeyFunction(keyFactory, toolList),
                        null,
                        ToolItemContentType(toolList),
                        composableLambdaInstance(1229287273, true, ToolItemRenderer(toolList, fragment, navController))
                    )
                }
                // The help section is added on every home build, in the order title, website link,
                // help entry, Telegram help entry.
                Dispatcher.addKeyedItem(scope, "help-title", QuizNavLambda(29), CommonComposables.helpTitle, 4)
                Dispatcher.addKeyedItem(
                    scope,
                    "website-link",
                    HomeSpanLambda(1),
                    composableLambdaInstance(1083010248, true, WebsiteLinkItem(fragment)),
                    4
                )
                Dispatcher.addKeyedItem(
                    scope,
                    "help-1",
                    TestAnalysisRouteLambda(23),
                    composableLambdaInstance(-102064921, true, HelpItem(navController)),
                    4
                )
                Dispatcher.addKeyedItem(
                    scope,
                    "telegram-help",
                    TestAnalysisRouteLambda(24),
                    composableLambdaInstance(-1287140090, true, TelegramHelpItem(fragment)),
                    4
                )
            }
        }
    }
}
