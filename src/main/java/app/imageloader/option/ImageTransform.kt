package app.imageloader.option

/** What ImageLoader does to the picture beyond its scale type (its `transformation`). */
sealed class ImageTransform

/** A circle with a border of [borderWidth] px in [borderColor] (0 = no border). */
data class ImageOptions @JvmOverloads constructor(val borderWidth: Int = 0, val borderColor: Int = 0) : ImageTransform()

/** Rounded corners of [radius] px after the scale-type fit. */
data class ItemSpacing(val radius: Int) : ImageTransform()

/** Rounded corners of [radius] px in place of the scale-type fit. */
data class RoundedCorners(val radius: Int) : ImageTransform()

/** A plain circle crop in place of the scale-type fit. */
object CircleCrop : ImageTransform()
