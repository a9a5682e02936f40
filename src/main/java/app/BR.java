package app;

/**
 * Variable ids of this module's data binding layouts, numbered as the binding compiler does:
 * _all is 0, the others follow in name order.
 */
public class BR {
    public static final int _all = 0;
    public static final int payRecord = 1;
    public static final int state = 2;
    public static final int status = 3;
    public static final int viewModel = 4;
}
