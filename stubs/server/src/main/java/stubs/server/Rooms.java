/* Stand-in for the app's server: its Rooms methods (a part of Services; see Services' comment). */
package stubs.server;

final class Rooms implements Services.Part {
    private final Services services;

    Rooms(Services services) {
        this.services = services;
    }

    @Override
    public byte[] call(String method, Proto req, Services.Caller caller) throws Services.RpcError {
        return null;
    }
}
