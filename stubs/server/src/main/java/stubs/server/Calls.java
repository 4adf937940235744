/* Stand-in for the app's server: its Calls methods (a part of Services; see Services' comment). */
package stubs.server;

final class Calls implements Services.Part {
    private final Services services;

    Calls(Services services) {
        this.services = services;
    }

    @Override
    public byte[] call(String method, Proto req, Services.Caller caller) throws Services.RpcError {
        return null;
    }
}
