package scroll

/** [ScrollModifiers] under the name the gift-card redeem form calls. */
typealias ScrollHelpers = ScrollModifiers
