/*
 * Stand-in for the app's server: its Games methods (a part of Services; see Services' comment).
 * Field numbers are those of the app's Wire classes (app.proto.*).
 */
package stubs.server;

final class Games implements Services.Part {
    private final Services services;

    Games(Services services) {
        this.services = services;
    }

    @Override
    public byte[] call(String method, Proto req, Services.Caller caller) throws Services.RpcError {
        return switch (method) {
            default -> null;
        };
    }
}
