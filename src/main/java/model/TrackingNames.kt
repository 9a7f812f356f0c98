package model

/*
 * The names the chapter-tracking dialogs give the tracking models: a chapter's tracking is its
 * revision record, a topic's tracking its stage record.
 */

typealias ChapterTracking = models.ChapterRevision

typealias TopicTracking = models.ChapterTopic

typealias TrackingStage = models.Stage
