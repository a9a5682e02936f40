package app.server.config

enum class ServerEnvironment(defaultUrl: String) {
    /**
     * These URLs carry no trailing slash, so serviceUrl appends "/appservice" itself.
     * ServerManager compares stored URLs against them exactly.
     */
    TEST("https://test-api.shop.example"),
    UAT("https://uat-api.shop.example"),
    PRODUCE("https://api.shop.example");

    /**
     * The setting app.server.url (a system property) points every environment at another server,
     * such as the local stand-in back end on this machine.
     */
    val url: String = System.getProperty("app.server.url") ?: defaultUrl
}
