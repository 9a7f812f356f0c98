/*
 * Stand-in for Firebase In-App Messaging's campaign message proto (not served on Maven Central),
 * merged into the app under package messages: a message's content and which kind of details it
 * carries (banner, modal, image only, card, or none set).
 */
package messages

class CampaignMessage(private val content: MessageContent) {
    fun content(): MessageContent = content
}

class MessageContent(private val detailsCase: DetailsCase) {
    fun detailsCase(): DetailsCase = detailsCase
}

enum class DetailsCase { BANNER, MODAL, IMAGE_ONLY, CARD, DETAILS_NOT_SET }
