/*
 * Reads float attributes from a TypedArray guarded by a check on the XML parser. It also collects
 * every array's changing-configuration bits into config.
 */
package K

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import k8.f_2
import q0.g_2

data class AndroidVectorParser(
    val xmlParser: XmlResourceParser,
    var config: Int = 0
) {
    val floatBuffer = f_2(13, false).apply {
        b = FloatArray(64)
    }

    /**
     * Returns value unchanged unless g_2.e(xmlParser, name) is true. The config bits are merged on
     * both paths.
     */
    fun getNamedFloat(a: TypedArray, name: String, idx: Int, value: Float): Float {
        val hasAttr = g_2.e(xmlParser, name)
        var f = value
        if (hasAttr) {
            f = a.getFloat(idx, value)
        }
        addConfig(a.changingConfigurations)
        return f
    }

    /**
     * Merges by bitwise OR, so bits are never cleared. For example, 0b01 and then 0b10 leaves
     * 0b11.
     */
    fun addConfig(config: Int) {
        this.config = config or this.config
    }
}
