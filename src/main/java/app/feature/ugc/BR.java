package app.feature.ugc;

/**
 * Variable ids of this module's data binding layouts, numbered as the binding compiler does:
 * _all is 0, the others follow in name order.
 */
public class BR {
    public static final int _all = 0;
    public static final int bean = 1;
    public static final int clickHandler = 2;
    public static final int comment = 3;
    public static final int handler = 4;
    public static final int isLogin = 5;
    public static final int item = 6;
    public static final int itemClickListener = 7;
    public static final int itemHelper = 8;
    public static final int listener = 9;
    public static final int postItemViewModel = 10;
    public static final int product = 11;
    public static final int text = 12;
    public static final int user = 13;
    public static final int userBean = 14;
}
