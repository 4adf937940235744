package app.helpers

/** What an AI chat SSE stream reports back on the UI thread (AiSseCallback, ChannelTask): a status code with its message. */
interface SseCallbackWrapper {
    fun onMessage(code: Int, message: String)
}
