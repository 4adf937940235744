package app.codec

/** The characters CryptoKeyManager draws the 16-character AES secret of a request key from. */
object SecretAlphabet {
    val chars: CharArray = (('0'..'9') + ('a'..'z') + ('A'..'Z')).toCharArray()
}
