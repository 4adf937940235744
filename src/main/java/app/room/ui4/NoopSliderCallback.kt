/*
 * Slider callback that ignores both the float value and the position.
 */
package app.room.ui4

object NoopSliderCallback : Function2<Float, Long, Unit> {
    override fun invoke(value: Float, position: Long) {
    }
}
