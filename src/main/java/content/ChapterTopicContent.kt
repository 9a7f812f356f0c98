package content

/** The chapter-tracking screen's name for the chapter's metadata it shows (title, subject, group). */
typealias ChapterTopicContent = exam.content.Chapter
