/*
 * Packs a Size (Compose ui-geometry) into its Long form under the renamed holder the merged app
 * routers call: width's Float bits high, height's low.
 */
package sizes

object Sizes {
    @JvmStatic
    fun of(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
}
