package config

/** The one [LocalConfig] the app component builds. */
class LocalConfigImpl : LocalConfig
