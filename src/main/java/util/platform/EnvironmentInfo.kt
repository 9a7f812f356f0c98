package util.platform

/** What the code can learn about the platform it runs on. */
object EnvironmentInfo {
    object ApiLevel {
        /**
         * android.os.Build.VERSION.SDK_INT, read by reflection so that it is null where the class
         * is missing (a plain JVM) instead of failing.
         */
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: ReflectiveOperationException) {
            null
        } catch (e: LinkageError) {
            null
        }
    }
}
