package app.network

import app.proto.LiveRpcService

/** What the ApiClientProvider entry point hands out: the live-room RPC service (RtmManager asks it for the RTM token). */
class ApiClient(val api: LiveRpcService)
