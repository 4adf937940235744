package app.net

/** Receives the pushes of one "Svc.Method" (NetworkManager.registerPush, PushHandler's subscribers). */
interface PushListener {
    fun onMessage(info: PersistentConnectionInfo, message: PushMessage)
}
