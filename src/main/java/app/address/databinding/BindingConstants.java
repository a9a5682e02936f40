/*
 * Integer variable ids that the item bindings compare in setVariable and pass to
 * notifyPropertyChanged.
 */
package app.address.databinding;

public class BindingConstants {
    public static final int MINE_ADDRESS = 13;

    public static final int SELECT_ADDRESS = 14;
    public static final int bean = 1;
}
