package com.tellefen.app.common.dialogs

/**
 * The pass dialog's gift-card links, by [kind]: 1 ("I have a gift card") opens the redeem screen,
 * 2 (the "more" link under the listed cards) opens the gift cards list. The dialog closes first.
 */
class InfoTypeAccess(val dialog: PassRequiredDialog, val kind: Int) : () -> Unit {
    override fun invoke() {
        val route = if (kind == 1) "subscription-gift-cards-redeem" else "subscription-gift-cards"
        val navController = dialog.navController.value
        dialog.dismissAllowingStateLoss()
        navController.navigate(route)
    }
}
