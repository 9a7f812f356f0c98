/*
 * Stand-in for Firebase Messaging's token fetch step (merged into the app under package tokens): a
 * blocking fetch of a messaging token, run off the main thread by the DeferredTask of taskId 9.
 */
package tokens

fun interface TokenFetcher {
    fun fetch(): String?
}
