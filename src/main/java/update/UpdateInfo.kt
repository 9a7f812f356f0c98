package update

/**
 * The state of an in-app update as the update prompt reads it: [status] is the install status of
 * the update (11: downloaded and ready to install).
 */
data class UpdateInfo(val status: Int)
