/*
 * The In-App Messaging fetch response stand-in (campaigns.CampaignsResponse) under the second
 * renamed package the merged app routers use, with its proto getter name messagesList().
 */
package inapp

typealias CampaignsResponse = campaigns.CampaignsResponse

fun campaigns.CampaignsResponse.messagesList(): List<Any?> = messages()
