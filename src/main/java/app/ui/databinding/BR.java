package app.ui.databinding;

/**
 * Variable ids of this module's data binding layouts, numbered as the binding compiler does:
 * _all is 0, the others follow in name order.
 */
public class BR {
    public static final int _all = 0;
    public static final int bean = 1;
    public static final int headUrl = 2;
    public static final int order = 3;
    public static final int orderDetail = 4;
    public static final int product = 5;
    public static final int productViewModel = 6;
    public static final int stepPrice = 7;
    public static final int userHeader = 8;
    public static final int voucher = 9;
}
