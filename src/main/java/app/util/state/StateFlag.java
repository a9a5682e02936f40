/*
 * Wraps one mutable boolean flag that callers read and set directly.
 */
package app.util.state;

/**
 * 功能描述:状态标识对象
 */
public class StateFlag {
    public boolean enabled;
}
