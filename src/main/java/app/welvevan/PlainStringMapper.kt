package app.welvevan

/** The log config's token mapper: passes text through unchanged both ways. */
object PlainStringMapper : StringMapper {
    override fun fromDisplayText(displayText: String): String = displayText

    override fun toDisplayText(displayText: String): String = displayText
}
