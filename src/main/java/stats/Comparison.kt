package stats

/**
 * Two counts held side by side, [first] against [second]: the saved-test quota
 * ([userdata.TestKey]: the allowed count first, the used count second). StateUpdateAction kind 13
 * reads it from a retake's loaded state: a test can be saved while the first is greater.
 */
interface Comparison {
    fun first(): Item?

    fun second(): Item?

    /** One side's count. */
    interface Item {
        fun count(): Int
    }
}
