package gift

import app.proto.GiftStub

/**
 * The gift service as the graph hands it out (`AppComponents.giftRepository()`), over the gift
 * client it is built with.
 */
class GiftRepository(val client: GiftStub)
