// Stand-in for the Spay pay SDK's network settings (the SDK is not served): the hosts and paths the
// app hands to SpayApi.init; the stand-in SDK keeps them and calls none.
package app.network2

class NetworkSettings {
    var host: String = ""
    var domain: String = ""
    var testApiUrl: String = ""
    var apiUrl: String = ""
    var domainPdUrl: String = ""
    var logUrl: String = ""
    var payConfigPath: String = ""
    var bankCardListPath: String = ""
    var delBankCardPath: String = ""
    var appConfigPath: String = ""
    var logPath: String = ""
    var debug: Boolean = false
}
