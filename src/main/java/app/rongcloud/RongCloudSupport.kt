package app.rongcloud

/** RongImClient's support part; nothing in the tree calls a member of it. */
class RongCloudSupport
