/* Stand-in for the app's server: its Relations methods (a part of Services; see Services' comment). */
package stubs.server;

final class Relations implements Services.Part {
    private final Services services;

    Relations(Services services) {
        this.services = services;
    }

    @Override
    public byte[] call(String method, Proto req, Services.Caller caller) throws Services.RpcError {
        return null;
    }
}
