package app.cart.manage

object StateFactory : () -> CartProductAdapter {
    /**
     * Each call creates a new adapter instance with no shared state.
     */
    override fun invoke(): CartProductAdapter {
        return CartProductAdapter()
    }
}
