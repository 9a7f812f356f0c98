package com.tellefen.android.metadata.ui.common

// Content-type function for lazy lists; every item gets a null content type.
class NullContentTypeLambda(
    arity: Int,
    @JvmField val id: Int,
) : (Any?) -> Any? {
    /**
     * The argument is ignored, so every item shares the same null content type.
     */
    override fun invoke(p1: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val CONTENT_TYPE_NULL: NullContentTypeLambda = NullContentTypeLambda(1, 0)

        @JvmField
        val NULL_CONTENT: NullContentTypeLambda = NullContentTypeLambda(1, 1)
    }
}
