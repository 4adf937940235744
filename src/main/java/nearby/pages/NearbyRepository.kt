package nearby.pages

import app.proto.RpcStub

/** The nearby list's repository (NearbyViewModel's): the jobs call the nearby service through its api. */
class NearbyRepository(val api: RpcStub)
