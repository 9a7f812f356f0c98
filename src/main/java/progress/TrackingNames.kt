package progress

/*
 * The names the tracking lists give the tracking models: a subject's progress row, and a chapter's
 * tracking entry (its revision record, which the chapter rows show as their tracking item).
 */

typealias SubjectProgress = models.SubjectProgress

typealias TrackingEntry = models.ChapterRevision

typealias TrackingItem = models.ChapterRevision
