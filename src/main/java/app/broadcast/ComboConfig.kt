package app.broadcast

/**
 * Carries a combo's key, count and level as nullable strings, for onCombo.
 */
data class ComboConfig(val comboKey: String?, val comboNum: String?, val comboLevel: String?)
