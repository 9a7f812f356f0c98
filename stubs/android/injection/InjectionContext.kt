/*
 * Stand-in for the injection scope of Firebase In-App Messaging (not served; see campaigns/,
 * headless/) in which the merged app router MultiCallback is made for its cache-read and message
 * filtering callbacks (kind 27). The callback keeps nothing from it, so it has no members.
 */
package injection

class InjectionContext
