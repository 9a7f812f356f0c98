/*
 * Stand-in for Firebase In-App Messaging's cached-campaigns envelope (not served on Maven Central),
 * merged into the app under package campaigns: holds the content it wraps.
 */
package campaigns

class CampaignsEnvelope(private val content: Any?) {
    fun content(): Any? = content
}
