// Stand-in for MPAndroidChart's chart legend (the library is not served): enabled flag and text colour.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    private int textColor = 0xFF000000;

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
