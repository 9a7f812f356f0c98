/*
 * Receives Firebase push messages, turns each data map into a Message with Gson, and routes it.
 * onCreate creates the built-in channels and loads the NotificationProvider classes named in the
 * manifest meta-data into providers, which onMessageReceived needs, so onCreate must run first. A
 * message with a background action is first broadcast as an intent. A message whose serviceId
 * matches a provider goes only to the matching providers. Every other message goes to
 * Message.show, which builds and posts the notification. onNewToken only schedules the periodic
 * token sync.
 */
package com.tellefen.android.core.notification

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.graphics.drawable.IconCompat
import api.ApiClient
import com.tellefen.android.core.extensions.toBundle
import com.tellefen.android.core.services.notification.NotificationProvider
import com.tellefen.android.core.services.notification.workers.SyncFCMTokenWorker
import com.google.firebase.messaging.FirebaseMessagingService
import preferences.preferencesName
import java.io.IOException
import java.net.URL
import java.util.UUID
import com.google.firebase.messaging.RemoteMessage as x_2
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat as u_2
import androidx.core.text.HtmlCompat
import org.json.JSONObject
import com.tellefen.android.core.notification.NotificationCancelBroadcastReceiver as NotificationDismissReceiver

class EGMessagingService : FirebaseMessagingService() {
	// Channel id to (importance, (name, description))
	private val channels: Map<String, Pair<Int, Pair<String, String>>> =
		mapOf(
			"general" to (NotificationManager.IMPORTANCE_HIGH to ("General" to "General App Notifications")),
			"accounts" to (NotificationManager.IMPORTANCE_HIGH to ("Accounts" to "Account Related Updates")),
			"subscriptions" to (NotificationManager.IMPORTANCE_HIGH to ("Subscriptions" to "Subscription Related Updates, Reminders"))
		)

	/**
	 * Resolved on first access and then reused; it holds the meta-data entries declared on the
	 * application element of the manifest.
	 */
	private val metaDataBundle: Bundle by lazy {
		packageManager.getApplicationInfo(
			packageName,
			PackageManager.GET_META_DATA
		).metaData
	}

	/**
	 * Assigned at the end of onCreate; reading it earlier throws
	 * UninitializedPropertyAccessException, so onMessageReceived depends on onCreate having run.
	 */
	lateinit var providers: ArrayList<NotificationProvider>

	override fun onCreate() {
		super.onCreate()
		// Channels exist only from API 26. Below that the map goes unused and NotificationCompat
		// ignores the channel id given to the builder.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val nm = u_2.from(this)
			channels.forEach { (channelId, data) ->
				val importance = data.first
				val name = data.second.first
				val desc = data.second.second
				// Creating a channel whose id already exists only updates its name and description
				// and keeps the importance the user chose, so this can run on every service start.
				val notificationChannel = NotificationChannel(channelId, name, importance)
				notificationChannel.description = desc
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					nm.createNotificationChannel(notificationChannel)
				}
			}
		}

		// Providers are declared as meta-data entries whose key is the class name and value is "provider"
		val providers = ArrayList<NotificationProvider>()
		// A key whose value is not a string gives null from getString and is skipped. A string
		// value matches "provider" in any letter case.
		metaDataBundle.keySet().forEach { key ->
			val value = metaDataBundle.getString(key)
			if (value != null) {
				try {
					if (value.equals("provider", true)) {
						// The named class needs a public no-argument constructor and must
						// implement NotificationProvider. Otherwise reflection or the cast throws,
						// and the catch logs it and skips just that key.
						val cls = Class.forName(key)
						val provider =
							cls.getConstructor().newInstance() as NotificationProvider
						// Set before getChannels is called, so a provider already has its service
						// and context when it supplies its channels.
						provider.service = this
						provider.context = this
						provider.getChannels().forEach {
							u_2.from(
								this
							).createNotificationChannel(it)
						}
						providers.add(provider)
					}
				} catch (exception: Exception) {
					ApiClient.ErrorLogger.log(exception)
				}
			}
		}

		// Assigned only after the loop, so the field holds every provider that loaded and none
		// that failed.
		this.providers = providers
	}

	override fun onMessageReceived(message: x_2) {
		try {
			// The data map is serialized back to JSON so Gson can map its keys through
			// @SerializedName. Every constructor parameter has a default, so Kotlin emits a
			// no-argument constructor that Gson calls. As a result, a payload without id or
			// messageId gets a random UUID as its id.
			val parsedMessage = ApiClient.gson.fromJson<Message>(
				ApiClient.gson.toJson(message.data),
				MessageTypeToken().type
			)
			// Kept so that show can read the FCM delivery priority from the original message.
			parsedMessage!!.remoteMessage = message
			// The action string becomes an implicit broadcast intent. A missing or malformed
			// extras JSON only drops the extras inside runCatching, and the broadcast is still
			// sent.
			parsedMessage.backgroundAction?.let {
				val intent = Intent(it)
				runCatching {
					intent.putExtras(
						toBundle(
							JSONObject(
								parsedMessage.extras!!
							)
						)
					)
				}
				sendBroadcast(
					intent
				)
			}
			// If at least one provider has the same serviceId, only those providers see the
			// message. The return then skips show, even when each of them declined through
			// isEnabled or threw. With no serviceId or no match, the default notification is
			// shown.
			if (parsedMessage.serviceId != null) {
				providers.filter {
					it.serviceId == parsedMessage.serviceId
				}.also { filteredProviders ->
					if (filteredProviders.isNotEmpty()) {
						filteredProviders.forEach {
							// Each provider is guarded on its own, so one that throws does not
							// stop the rest.
							try {
								if (it.isEnabled(parsedMessage)) {
									it.handleMessage(parsedMessage)
								}
							} catch (exception: Exception) {
								ApiClient.ErrorLogger.log(exception)
							}
						}

						return
					}
				}
			}

			Message.show(
				parsedMessage,
				this
			)
		} catch (exception: Exception) {
			// A parse or display failure is logged and the message is dropped.
			ApiClient.ErrorLogger.log(
				exception
			)
		}
	}

	override fun onNewToken(token: String) {
		// The token argument is not passed on; only the periodic sync is scheduled.
		SyncFCMTokenWorker.Scheduler.schedulePeriodicSync()
	}

	/**
	 * Every payload field is a string. extras and actions hold JSON text of their own, which is
	 * parsed only when it is used.
	 */
	class Message constructor(
		@SerializedName(
			"id", alternate = [
				"messageId"
			]
		) val id: String = UUID.randomUUID().toString(),
		@SerializedName("title") val title: String? = null,
		@SerializedName("body") val body: String? = null,
		@SerializedName("serviceId") val serviceId: String? = null,
		@SerializedName("type") val type: String? = null,
		@SerializedName("avatar") val avatar: String? = null,
		@SerializedName("image") val image: String? = null,
		@SerializedName("channelId") var channelId: String? = null,
		@SerializedName("link") var link: String? = null,
		@SerializedName("extras") val extras: String? = null,
		@SerializedName(
			"backgroundAction", alternate = [
				"bgAction"
			]
		) val backgroundAction: String? = null,
		@SerializedName("actions") val actions: String? = null,
		@SerializedName(
			"httpLog", alternate = [
				"openHttpLog"
			]
		) val httpLog: String? = null,
		@SerializedName("dismissHttpLog") val dismissHttpLog: String? = null
	) {
		// Not part of the payload: Gson leaves it out of the fields it reads and writes.
		@Transient var remoteMessage: x_2? = null

		companion object {
			/**
			 * Copies every field except channelId, which is set to "pyq_quiz_reminder".
			 * remoteMessage is not copied, so show on the copy skips the priority step.
			 */
			fun asQuizReminder(message: Message): Message {
				return Message(
					message.id,
					message.title,
					message.body,
					message.serviceId,
					message.type,
					message.avatar,
					message.image,
					"pyq_quiz_reminder",
					message.link,
					message.extras,
					message.backgroundAction,
					message.actions,
					message.httpLog,
					message.dismissHttpLog
				)
			}

			/**
			 * Returns false and posts nothing in any of these cases: notifications are blocked for
			 * the app, the push_notification_enabled preference (default true) is false, or the
			 * title or body is null or empty. Otherwise it posts and returns true. It downloads
			 * images synchronously, so it must run off the main thread.
			 */
			fun show(message: Message, context: Context): Boolean {
				if (!u_2.from(
						context
					).areNotificationsEnabled()
				) {
					return false
				}

				val preferences = context.getSharedPreferences(
					context.preferencesName,
					Context.MODE_PRIVATE
				)
				val enabled = preferences.getBoolean(
					"push_notification_enabled",
					true
				)
				if (!enabled) {
					return false
				}

				if (message.body.isNullOrEmpty()) {
					return false
				}

				if (message.title.isNullOrEmpty()) {
					return false
				}

				// Without a channelId, the "general" channel created in onCreate is used.
				val builder = NotificationCompat.Builder(
					context,
					message.channelId ?: "general"
				)
				var icon: Bitmap? = null
				// The avatar is fetched up to 3 times until a bitmap decodes. A null from
				// decodeStream counts as a failed try, like an IOException. On success, run ends
				// early. Otherwise the large icon falls back to the "icon" meta-data resource, or
				// to the app icon when that value is 0 or absent.
				run {
					if (message.avatar != null) {
						var attempt = 0
						while (attempt < 3 && icon == null) {
							try {
								val connection = URL(message.avatar).openConnection()
								icon = connection.getInputStream().use { BitmapFactory.decodeStream(it) }
							} catch (error: IOException) {
								ApiClient.ErrorLogger.log(
									error
								)
							}

							attempt++
						}

						if (icon != null) {
							return@run
						}
					}

					val metaBundle = NotificationHelper.metaData.value as Bundle
					var iconResId = metaBundle.getInt("icon")
					if (iconResId == 0) {
						iconResId = ApiClient.appContext().applicationInfo.icon
					}

					val noImg: Bitmap = BitmapFactory.decodeResource(
						ApiClient.appContext().resources,
						iconResId
					)
					icon = noImg
				}

				var image: Bitmap? = null
				// The picture gets the same three tries. If all of them fail, image stays null and
				// the big-text style below is used.
				if (message.image != null) {
					var attempt = 0
					while (attempt < 3 && image == null) {
						try {
							val connection = URL(message.image).openConnection()
							image = connection.getInputStream().use { BitmapFactory.decodeStream(it) }
						} catch (error: IOException) {
							ApiClient.ErrorLogger.log(
								error
							)
						}

						++attempt
					}
				}

				val metaBundle1 = NotificationHelper.metaData.value as Bundle
				// A value of 0, which is what getInt returns for an absent key, falls back to the
				// app icon.
				val smallIcon: Int =
					metaBundle1.getInt("small_icon")
						.takeIf {
							it != 0
						} ?: ApiClient.appContext().applicationInfo.icon

				builder.setSmallIcon(smallIcon)
				builder.setContentTitle(message.title)
				builder.setContentText(message.body)
				builder.setLargeIcon(
					icon
				)
				// A decoded image gets the big-picture style with avatar and image. Otherwise the
				// big-text style carries only the body.
				if (image != null) {
					builder.setStyle(
						NotificationCompat.BigPictureStyle()
							.setSummaryText(message.body)
							.bigLargeIcon(icon)
							.bigPicture(image)
					)
				}

				if (image == null) {
					builder.setStyle(
						NotificationCompat.BigTextStyle().bigText(message.body)
					)
				}

				// Priority as delivered by FCM: 1 high, 2 normal, 0 unknown
				message.remoteMessage?.let {
					val extras = it.toIntent().extras ?: Bundle()
					var priority = 2

					// delivered_priority takes precedence. Without it, a priority_reduced of "1"
					// leaves priority at 2, and otherwise google.priority decides. For example,
					// "high" gives 1 and PRIORITY_HIGH, and "normal" gives 2. Anything else gives
					// 0, which maps to PRIORITY_DEFAULT just as 2 does.
					extras.getString("google.delivered_priority").let { delivered ->
						var realPriority = delivered
						if (delivered == null) {
							if ("1" == extras.getString("google.priority_reduced")) {
								return@let
							}

							realPriority = extras.getString("google.priority")
						}

						priority = if ("high" == realPriority) 1 else if ("normal" == realPriority) 2 else 0
					}

					builder.priority = if (priority == 1) NotificationCompat.PRIORITY_HIGH else NotificationCompat.PRIORITY_DEFAULT
				}
				// Request code for the dismiss broadcast: an id of "42" gives 52. The action
				// buttons below use notificationId plus 1, 2 and so on.
				val actionId = message.notificationId() + 10
				val dismissHttp =
					if (message.dismissHttpLog != null) NotificationHelper.replaceApplicationId(
						message.dismissHttpLog
					) else null
				// Built only when dismissHttpLog is set. FLAG_CANCEL_CURRENT replaces an earlier
				// pending intent with the same request code, so the receiver sees these extras.
				// FLAG_IMMUTABLE is added from API 23.
				val pIntent = if (dismissHttp != null) PendingIntent.getBroadcast(
					ApiClient.appContext(),
					actionId,
					Intent(
						ApiClient.appContext(),
						NotificationDismissReceiver::class.java
					).also {
						// The receiver gets the same tag and id pair that notify uses below,
						// together with the URL.
						it.putExtra("eg_notification_tag", message.id)
						it.putExtra("eg_notification_id", message.notificationId())
						it.putExtra("eg_notification_http", dismissHttp)
					},
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_CANCEL_CURRENT
				) else null
				if (pIntent != null) {
					builder.setDeleteIntent(pIntent)
				}

				builder.setAutoCancel(true)
				// The tap intent opens the message's link and carries its httpLog, both with the
				// application id filled in, as the dismiss URL above.
				builder.setContentIntent(NotificationHelper.createContentIntent(
					message,
					null
				) { intent ->
					app.ui.callbacks.SwitchCallback(25, message).invoke(intent)
				})
				// Malformed actions JSON, or a failing entry, stops adding buttons at that point,
				// but the notification is still posted.
				runCatching {
					val actions =
						message.actions?.let {
							ApiClient.gson.fromJson<List<Action>>(it, object : TypeToken<List<Action>>() {}.type)
						} ?: return@runCatching

					// Button i uses request code notificationId + i + 1, so id 42 gives buttons
					// 43, 44 and so on. A button whose link parses opens it through a content
					// intent, and one without a link sends a cancel intent. Both kinds carry the
					// action's http value.
					actions.forEachIndexed { index, action ->
						val link = action.link?.let { NotificationHelper.replaceApplicationId(it) }?.let { url ->
							try {
								Uri.parse(url)
							} catch (exception: Exception) {
								null
							}
						}

						// A color wraps the title in a font tag that HtmlCompat renders. An icon
						// of 0 means the button has no icon.
						builder.addAction(
							0,
							action.color?.let {
								"<font color=\"$it\">${action.title}</font>".let { html -> HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY) }
							} ?: action.title,
							if (link != null) NotificationHelper.createContentIntent(
								message,
								(message.notificationId() + index + 1)
							) { intent ->
								intent.data = link
								intent.putExtra("eg_notification_http", action.http)
							} else NotificationHelper.createCancelIntent(
								message,
								message.notificationId() + index + 1
							) {
								putExtra("eg_notification_http", action.http)
							}
						)
					}
				}

				val manager = u_2.from(
					context
				)
				// The tag and numeric id both come from the message id, so a later message with
				// the same id replaces the earlier notification.
				val tag = message.id
				val notificationId = message.notificationId()
				val notification = builder.build()
				val notificationExtras = notification.extras
				val notificationManager = context.getSystemService(NotificationManager::class.java)!!
				// Notifications that ask for the side channel are posted through it instead of directly
				if (notificationExtras != null && notificationExtras.getBoolean("android.support.useSideChannel")) {
					// The compat manager queues it to the side channel and cancels the direct one.
					manager.notify(tag, notificationId, notification)
					return true
				}
				// Otherwise the notification goes straight to the platform manager under the same
				// tag and id.
				notificationManager.notify(tag, notificationId, notification)
				return true
			}
		}

		/**
		 * Compares all fourteen payload fields. remoteMessage is left out, as it is in hashCode.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			} else if (other !is Message) {
				return false
			} else {
				if (id != other.id) {
					return false
				} else if (title != other.title) {
					return false
				} else if (body != other.body) {
					return false
				} else if (serviceId != other.serviceId) {
					return false
				} else if (type != other.type) {
					return false
				} else if (avatar != other.avatar) {
					return false
				} else if (image != other.image) {
					return false
				} else if (channelId != other.channelId) {
					return false
				} else if (link != other.link) {
					return false
				} else if (extras != other.extras) {
					return false
				} else if (backgroundAction != other.backgroundAction) {
					return false
				} else if (actions != other.actions) {
					return false
				} else if (httpLog != other.httpLog) {
					return false
				} else if (dismissHttpLog != other.dismissHttpLog) {
					return false
				} else {
					return true
				}
			}
		}

		override fun hashCode(): Int {
			// Folds the same fourteen fields with multiplier 31, counting null as 0, so equal
			// messages always hash equally.
			var result = id.hashCode()
			result = result * 31 + (title?.hashCode() ?: 0)
			result = result * 31 + (body?.hashCode() ?: 0)
			result = result * 31 + (serviceId?.hashCode() ?: 0)
			result = result * 31 + (type?.hashCode() ?: 0)
			result = result * 31 + (avatar?.hashCode() ?: 0)
			result = result * 31 + (image?.hashCode() ?: 0)
			result = result * 31 + (channelId?.hashCode() ?: 0)
			result = result * 31 + (link?.hashCode() ?: 0)
			result = result * 31 + (extras?.hashCode() ?: 0)
			result = result * 31 + (backgroundAction?.hashCode() ?: 0)
			result = result * 31 + (actions?.hashCode() ?: 0)
			result = result * 31 + (httpLog?.hashCode() ?: 0)
			result = result * 31 + (dismissHttpLog?.hashCode() ?: 0)
			return result
		}

		// Numeric ids are used as they are, other ids fall back to their hash
		fun notificationId(): Int {
			// For example, "1234" gives 1234 and "-5" gives -5. "abc" and "99999999999", which
			// overflows Int, both use hashCode.
			return id.toIntOrNull() ?: id.hashCode()
		}

		override fun toString(): String {
			return "Message(id=$id, title=$title, body=$body, serviceId=$serviceId, type=$type, avatar=$avatar, image=$image, channelId=$channelId, link=$link, extras=$extras, backgroundAction=$backgroundAction, actions=$actions, httpLog=$httpLog, dismissHttpLog=$dismissHttpLog)"
		}

		/**
		 * One entry of the actions JSON array. link is opened when the button is tapped, and http
		 * travels as the eg_notification_http extra.
		 */
		class Action(
			@SerializedName("title") val title: String,
			@SerializedName("link") val link: String?,
			@SerializedName(
				"http", alternate = [
					"logHttp"
				]
			) val http: String? = null,
			@SerializedName("color") val color: String? = null
		) {
			/** The address pinged when the action is tapped ("http", or "logHttp" in older payloads). */
			val httpUrl: String?
				get() = http

			/**
			 * Checks the same four fields that hashCode folds.
			 */
			override fun equals(other: Any?): Boolean {
				if (this === other) {
					return true
				} else if (other !is Action) {
					return false
				} else if (title != other.title) {
					return false
				} else if (link != other.link) {
					return false
				} else if (http != other.http) {
					return false
				} else if (color != other.color) {
					return false
				} else {
					return true
				}
			}

			override fun hashCode(): Int {
				var result = title.hashCode()
				result = result * 31 + (link?.hashCode() ?: 0)
				result = result * 31 + (http?.hashCode() ?: 0)
				result = result * 31 + (color?.hashCode() ?: 0)
				return result
			}

			override fun toString(): String {
				return "Action(title=$title, link=$link, http=$http, color=$color)"
			}
		}
	}
}
