/*
 * Maps each service to a service name plus default inconstant and persistent URLs read from
 * ApiHostConfig. Those defaults are evaluated when the enum class initialises. Touching any entry
 * therefore first resolves the registered ApiHostConfig, which throws if none is registered, and
 * fixes both URLs.
 */
package com.live.darling.data.network

enum class ServiceHost(val serviceName: String, val inconstant: String = ApiHostConfig.ApiHosts.getApiUrl().url,val persistent: String = ApiHostConfig.ApiHosts.getWsUrl().url) {
    Wallet("api.micro.social.revenue"),
    Gift("api.micro.social.revenue"),
    User("rpc.social.account"),
    /**
     * Many entries share this service name and differ only as enum constants.
     */
    BizUser("darling-api"),
    FileUpload("darling-api"),
    Room("darling-api"),
    Menu("darling-api"),
    RoomList("darling-api"),
    ReportService("darling-api"),
    RecommendService("darling-api"),
    Call("darling-api"),
    FakeCall("darling-api"),
    IM("darling-api"),
    ClientConfig("darling-api"),
    Match("darling-api"),
    Anchor("darling-api"),

    DarlingApi("darling-api"),
    RelationApi("relation-api"),
    Privilege("privilege-api"),
}
