/*
 * Stand-in for Firebase In-App Messaging's FetchEligibleCampaignsResponse (not served on Maven
 * Central), merged into the app under package campaigns: the campaign messages a fetch returned.
 */
package campaigns

class CampaignsResponse(private val messages: List<Any?>) {
    fun messages(): List<Any?> = messages
}
