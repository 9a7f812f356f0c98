package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

/**
 * The type of one lambda of [NavigationActions] (a key selector of a lazy list, for one), as the
 * tracker's item keys (`tools/ui/navigation/tracking/ItemKeyLambda`) take it.
 */
typealias NavigationActions = (Any?) -> Any?
