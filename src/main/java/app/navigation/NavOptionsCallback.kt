package app.navigation

/**
 * The sign-up form's navigation options, under the name its router (SwitchingCallback kind 2)
 * calls them: [ScreenActionHandler] kind 6, on to the email's verification with the form popped.
 */
typealias NavOptionsCallback = ScreenActionHandler
