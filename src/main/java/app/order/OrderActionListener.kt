package app.order

/**
 * Interface for order action callbacks from the list UI.
 */
interface OrderActionListener {
    /** Open a specific order detail. */
    fun openDetail(position: Int)

    /** Pay immediately for an order. */
    fun payOrder(position: Int)

    /** Cancel an order. */
    fun cancelOrder(position: Int)

    /** Create another similar order. */
    fun buyAgain(position: Int)

    /** Review an order. */
    fun reviewOrder(position: Int)

    /** Confirm receipt of products. */
    fun confirmReceipt(position: Int)
}
