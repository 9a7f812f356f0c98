package state

import config.ExamConfig

/**
 * The state the login prompt of the subscription banner reads (SettingsValueProvider kind 13): the
 * title of the exam chosen now, recomputed by its caller whenever the exam setting changes.
 */
object StateStore {
    fun current(): String = ExamConfig.DefaultSettings.title()
}
