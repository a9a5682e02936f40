/*
 * Integer codes named for the none, empty, error and loading types.
 */
package app.ui.databinding2;

public class BindingIds {
   public static final int NO_TYPE = 0;
   public static final int EMPTY_TYPE = 7;
   public static final int ERROR_TYPE = 8;
   public static final int LOADING_TYPE = 14;
}
