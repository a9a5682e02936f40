package app.state;

import app.account.LoginStatus;

// Case tables for switches over LoginStatus, indexed by the constant's ordinal
public final class LoginStateSwitchMap {
    public static final int[] LOGIN_STATUS_CASES = new int[LoginStatus.values().length];
    /**
     * Both tables hold 1 only at NOT_LOGIN's ordinal; every other status reads 0, the default
     * case.
     */
    public static final int[] OTHER_LOGIN_STATUS_CASES;

    static {
        LOGIN_STATUS_CASES[LoginStatus.NOT_LOGIN.ordinal()] = 1;
        OTHER_LOGIN_STATUS_CASES = new int[LoginStatus.values().length];
        OTHER_LOGIN_STATUS_CASES[LoginStatus.NOT_LOGIN.ordinal()] = 1;
    }
}
