package app.files

import android.net.Uri

/**
 * A picker's three steps as its activity hands them over: [onPreparePick] makes the uri the picker
 * writes to (kept in [uri]), [onResult] gets that uri after a successful pick, [onNull] runs when
 * the pick gave nothing.
 */
class PickCallbacks(
    val onNull: () -> Unit,
    val onPreparePick: suspend () -> Uri?,
    val onResult: (Uri) -> Unit,
) {
    var uri: Uri? = null
}
