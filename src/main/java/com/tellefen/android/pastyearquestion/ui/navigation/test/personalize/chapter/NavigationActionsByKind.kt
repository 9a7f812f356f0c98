package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

/** The lambda at [kind] in [NavigationActions], in the one-call form the screens use. */
internal fun NavigationActions(kind: Int): (Any?) -> Any? = NavigationActions()[kind]
