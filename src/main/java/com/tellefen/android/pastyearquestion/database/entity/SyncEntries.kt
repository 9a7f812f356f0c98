package com.tellefen.android.pastyearquestion.database.entity

/**
 * A bookmark group kept on the device, as the sync screen lists it: [count] is the number of its
 * questions, filled in after the group is read.
 */
class BookmarkGroupWithCount(val id: String, val name: String, var count: Int = 0) {
    constructor(group: PastYearQuestionBookmarkGroup) : this(group.groupId, group.title)
}

/** A test kept on the device, as the sync screen lists it. */
class TestEntry(val id: String, val name: String) {
    constructor(test: PastYearQuestionTest) : this(test.testId, test.title)
}
