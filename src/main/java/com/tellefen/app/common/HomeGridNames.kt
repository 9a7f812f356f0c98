package com.tellefen.app.common

import com.tellefen.android.design.compose.ComposeLambda

/*
 * The names the home grid (HomeGridContent) gives the shell's grid pieces; each stands for the
 * one class that does that work.
 */

/** Content types of the feature and tool cells (ItemTypeLambda is the same code and stays out). */
internal typealias HomeItemContentType = HomeItemTypeLambda
internal typealias ToolItemContentType = HomeItemTypeLambda

/** Keys of the feature cells (by the analysis key) and of the tool cells (index and entry id). */
internal typealias HomeItemKeyFunction = TestItemKeyFunction
internal typealias ToolItemKeyFunction = ItemKeyFunction

/** The feature cells draw like the tool cells (FeatureItemRenderer is the same code and stays out). */
typealias HomeItemContent = ToolItemRenderer

/** The local-data sync card, and the card asking to allow notifications. */
typealias SyncHeader = ComponentItem
typealias NotificationPermissionCard = HomeSectionItem

/** The subscription card under the page header: the plan, the login prompt, a tap opens the plans. */
typealias PageSubHeader = SubscriptionItem

/** The help card: how local storage mode works (a tap opens the guide). */
typealias HelpItem = NavigateButtonItem

/** The website card: the header text and an orange box that opens the website (HomeHeaderContent). */
typealias WebsiteLinkItem = HomeGridItem

/** The community card at the grid's foot: a tap opens the support chat. */
typealias TelegramHelpItem = PersonalizeButtonItem

/** The notification card's coloured button: ask for the permission, or open the app's settings. */
typealias PermissionButtonAction = NotificationPermissionAction
