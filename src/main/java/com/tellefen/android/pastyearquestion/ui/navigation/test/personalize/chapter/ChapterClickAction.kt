package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

/**
 * A [DispatchingAction] as a click handler, the form the tools' buttons name it by: the action of
 * kind [id] on [target] (kind 17 marks a completion state as completed, 100%).
 */
fun ChapterClickAction(id: Int, target: Any?): () -> Unit = { DispatchingAction(id, target)() }
