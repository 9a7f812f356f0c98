// Stand-in for MPAndroidChart's chart components (the library is not served): the enabled flag that
// the app switches off on a chart's description and legend.
package com.github.mikephil.charting.components

open class ComponentBase {
    var isEnabled: Boolean = true
        private set

    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }
}

class Description : ComponentBase()

class Legend : ComponentBase()
