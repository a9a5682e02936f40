package app.state;

import user.login.LoginState;

// Case tables for switches over LoginState, indexed by the constant's ordinal
public final class LoginStateSwitchMap {
    public static final int[] LOGIN_STATUS_CASES = new int[LoginState.values().length];
    /**
     * Both tables hold 1 only at NOT_LOGIN's ordinal; every other status reads 0, the default
     * case.
     */
    public static final int[] OTHER_LOGIN_STATUS_CASES;

    static {
        LOGIN_STATUS_CASES[LoginState.NOT_LOGIN.ordinal()] = 1;
        OTHER_LOGIN_STATUS_CASES = new int[LoginState.values().length];
        OTHER_LOGIN_STATUS_CASES[LoginState.NOT_LOGIN.ordinal()] = 1;
    }
}
