package preferences

/** The name a value is stored under in a preference store. */
class PreferenceKey(val name: String)
