package style

/** The app's button shapes ([theme.ButtonStyles]), as the personalize screen's start button names them. */
typealias ButtonStyles = theme.ButtonStyles
