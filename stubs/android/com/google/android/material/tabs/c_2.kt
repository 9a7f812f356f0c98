/*
 * Stand-in for material's TabLayoutMediator under its minified name c_2, for the nested role the
 * merged app classes implement: b_2 is TabLayoutMediator.TabConfigurationStrategy, f(tab, position)
 * its onConfigureTab. The mediator itself is used by its served name.
 */
package com.google.android.material.tabs

object c_2 {
    interface b_2 : TabLayoutMediator.TabConfigurationStrategy {
        fun f(tab: TabLayout.Tab, position: Int)

        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) = f(tab, position)
    }
}
