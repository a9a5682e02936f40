/*
 * Wraps one mutable String so it can be passed around and read back through getValue.
 */
package app.network;

@Deprecated
public class ValueHolder {
    public String value;

    public ValueHolder(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
