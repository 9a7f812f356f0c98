/*
 * Packs a Size (Compose ui-geometry) into its Long form under the renamed package the merged app
 * routers use: width's Float bits high, height's low.
 */
package sizing

object SizePacker {
    fun pack(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
}
