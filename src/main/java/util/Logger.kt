package util

import app.logging.AppLogger
import app.logging.Logger2

/** The app's logger, for a class that logs under its own tags (EmojiView). */
fun Any.logger(): Logger2 = AppLogger
