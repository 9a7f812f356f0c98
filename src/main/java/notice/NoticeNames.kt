package notice

/** A space's notice ([models.SpaceNotice]) under the name the design lambdas use. */
typealias Notice = models.SpaceNotice
