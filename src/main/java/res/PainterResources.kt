package res

/** painterResource for the decompiled composables, under the package some of them import. */
typealias PainterResources = resources.PainterResources
