// Stand-in back end (see StubServer): what the start of the app asks for.
package stubs.server;

final class StartEndpoints {
    private StartEndpoints() {
    }

    static void register() {
    }
}
