package v2

import config.AppConfig

/** The app's identity as the quiz requests pass it: application id, platform and version code. */
object AppService {
    @JvmStatic fun appId(): String = AppConfig.packageName
    @JvmStatic fun platform(): String = "android"
    @JvmStatic fun version(): String = AppConfig.versionCode.toString()
}
