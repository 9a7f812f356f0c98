package app.ui.callbacks

/*
 * Members the kind-switch callbacks call under other names than they are defined by.
 */

/** The question's id, as the callbacks name it. */
internal val app.question.Question.id: String get() = questionId

/**
 * NavController.navigate(route, navOptions) in its compiled static form, `i.q(controller, route,
 * options, mask)` (the mask leaves the navigator extras at their default).
 */
internal fun androidx.navigation.NavController.Companion.q(
    controller: androidx.navigation.NavController,
    route: String,
    navOptions: androidx.navigation.NavOptions?,
    @Suppress("UNUSED_PARAMETER") mask: Int,
) = controller.navigate(route, navOptions)
