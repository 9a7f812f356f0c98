package autosave

/**
 * Whether screens with a running attempt save it on their periodic timer. On by default; a
 * screen that saves on its own can turn it off.
 */
object AutoSave {
    @Volatile
    private var enabled = true

    @JvmStatic fun isEnabled(): Boolean = enabled

    @JvmStatic fun setEnabled(value: Boolean) {
        enabled = value
    }
}
