// Stand-in for MPAndroidChart's chart description label (the library is not served).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
