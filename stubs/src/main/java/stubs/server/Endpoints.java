// Stand-in back end (see StubServer): the list of endpoint groups, one line a part.
package stubs.server;

final class Endpoints {
    private Endpoints() {
    }

    static void registerAll() {
        StartEndpoints.register();
        ShopEndpoints.register();
        UgcEndpoints.register();
        AccountEndpoints.register();
        PointsEndpoints.register();
        HomeEndpoints.register();
        B2bEndpoints.register();
        ShopEndpoints.register();
        UgcEndpoints.register();
        AccountEndpoints.register();
        PointsEndpoints.register();
        ShopEndpoints.register();
        UgcEndpoints.register();
        AccountEndpoints.register();
        PointsEndpoints.register();
        TradeEndpoints.register();
        ContentEndpoints.register();
        MessageEndpoints.register();
        SupportEndpoints.register();
        AddressEndpoints.register();
        MineEndpoints.register();
        ToolsEndpoints.register();
    }
}
