package app.im.listener

/** Kept by RongCloudMessageImpl's add/removePendingListener. */
interface PendingMessageListener
