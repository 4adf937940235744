package app.room.ui

/**
 * Groups the self speaking state with the uids of current speakers.
 */
data class MicSpeakFlows(
    val selfSpeakState: u20.q0_2<Boolean>,
    val speakerUids: u20.q0_2<List<Long>>,
)
