package easteregg

/**
 * The easter egg's shake count (EasterEggViewModel counts quick shakes and fires [onTriggered]
 * once [triggered]; a reset clears both and calls [onReset]).
 */
class ShakeDetector(
    val onTriggered: () -> Unit,
    val onReset: () -> Unit,
) {
    var triggered = false
    var shakeCount = 0
    var lastShakeTime = 0L
}
