package config

/**
 * The app's local call configuration as the graph hands it out (`AppComponents.localConfig()`);
 * its callers read no member of it yet.
 */
interface LocalConfig
