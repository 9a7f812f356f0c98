/*
 * Calls the nav item's action if present; a null action makes the call a no-op.
 */
package com.tellefen.android.metadata.ui

import com.tellefen.android.design.navigation.NavigationActivity

class NavigationItemRunnable(val value: NavigationActivity.NavItem) : Function0<Unit> {
    override fun invoke() {
        value.action?.run()
    }
}
