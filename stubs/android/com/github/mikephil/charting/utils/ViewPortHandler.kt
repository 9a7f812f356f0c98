// Stand-in for MPAndroidChart's view-port handler (the library is not served): the drawing area a
// formatter is handed; nothing here reads it.
package com.github.mikephil.charting.utils

class ViewPortHandler
