package com.tellefen.app.common

internal class HomeItemTypeLambda(private val items: List<*>) : Function1<Int, Any?> {
    
    // Every item uses the default content type
    public operator override fun invoke(i: Int): Any? {
        // The result is unused, but get still throws for an index outside items.
        items.get(i)
        return null
    }
}
