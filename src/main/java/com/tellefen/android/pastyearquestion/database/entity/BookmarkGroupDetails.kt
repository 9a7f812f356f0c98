package com.tellefen.android.pastyearquestion.database.entity

/** What a bookmark group's page shows above its questions: the group and how many it holds. */
data class BookmarkGroupDetails(
    val groupId: String,
    val title: String,
    val count: Int,
)
