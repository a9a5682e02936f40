/*
 * Four integer view-type constants; the values are distinct but not contiguous.
 */
package app.message;

public class MessageType {

    public static final int VIEW_TYPE_NONE = 0;
    public static final int VIEW_TYPE_TITLE = 6;
    public static final int VIEW_TYPE_CONTENT = 16;
    public static final int VIEW_TYPE_FOOTER = 25;
}
