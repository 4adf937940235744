package app.im.listener

/** The global IM event listener: told of every received message, signals included. */
interface IMEventListener {
    fun onMessageReceived()
}
