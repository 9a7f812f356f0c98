// Stand-in for MPAndroidChart's chart components (the library is not served): the enabled flag that
// the app switches off on a chart's description, legend and axes. Java, so that Kotlin callers see
// `isEnabled` as a property and Java-style callers keep the accessors.
package com.github.mikephil.charting.components;

public class ComponentBase {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
