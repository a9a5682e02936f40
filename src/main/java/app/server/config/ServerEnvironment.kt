package app.server.config

enum class ServerEnvironment(val url: String) {
    /**
     * These URLs carry no trailing slash, so serviceUrl appends "/appservice" itself.
     * ServerManager compares stored URLs against them exactly.
     */
    TEST("https://test-api.shop.example"),
    UAT("https://uat-api.shop.example"),
    PRODUCE("https://api.shop.example")
}
