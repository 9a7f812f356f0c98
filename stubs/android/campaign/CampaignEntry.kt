/*
 * Stand-in for a Firebase In-App Messaging campaign proto (not served on Maven Central), merged into
 * the app under package campaign: a campaign's name and the content whose text it shows. The
 * dispatcher's filter (app.dispatch.Dispatcher.test) keeps only entries with both.
 */
package campaign

class CampaignEntry(private val name: String?, private val content: EntryContent) {
    fun name(): String? = name

    fun content(): EntryContent = content
}

class EntryContent(private val text: String?) {
    fun text(): String? = text
}
