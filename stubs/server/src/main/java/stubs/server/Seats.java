/*
 * Stand-in for the app's server: its Seats methods (a part of Services; see Services' comment).
 * Field numbers are those of the app's Wire classes (app.proto.*).
 */
package stubs.server;

final class Seats implements Services.Part {
    private final Services services;

    Seats(Services services) {
        this.services = services;
    }

    @Override
    public byte[] call(String method, Proto req, Services.Caller caller) throws Services.RpcError {
        return switch (method) {
            default -> null;
        };
    }
}
