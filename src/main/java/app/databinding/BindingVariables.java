package app.databinding;

/**
 * Variable ids of this module's data binding layouts, numbered as the binding compiler does:
 * _all is 0, the others follow in name order.
 */
public class BindingVariables {
    public static final int _all = 0;
    public static final int bean = 1;
    public static final int item = 2;
    public static final int product = 3;
    public static final int scale = 4;
}
