package app.global

import app.config3.ConfigManager

/**
 * Holds the one remote-config manager that AppStartup creates; the config models' get() read
 * their values from it.
 */
internal object InitConfigManager {
    lateinit var configManager: ConfigManager
}
