package nav

/** A fragment's NavController under the name the phone screen's callbacks use. */
typealias NavControllers = app.keys.NavigationHelper
