// Stand-in back end (see StubServer): the list of endpoint groups, one line a part.
package stubs.server;

final class Endpoints {
    private Endpoints() {
    }

    static void registerAll() {
        StartEndpoints.register();
        ContentEndpoints.register();
    }
}
