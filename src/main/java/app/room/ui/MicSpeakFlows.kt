/*
 * Groups two state flows that MicPanelLambda hands together to RoomPageUi.SeatOccupant.
 */
package app.room.ui

data class MicSpeakFlows(
    val selfSpeakState: kotlinx.coroutines.flow.StateFlow<Boolean>,
    val speakerUids: kotlinx.coroutines.flow.StateFlow<List<Long>>,
)
