package targeting

/** What an app space's notices are narrowed to, beyond the chosen exam. */
object AppSpaceTarget {
    /** Notices about one subject: sent as the notice query's key-value filters. */
    class SubjectTarget(val id: String, val name: String, val slug: String) {
        val keyValuePairs: Map<String, String> get() = mapOf("subject" to slug, "subjectId" to id, "subjectName" to name)
    }
}
