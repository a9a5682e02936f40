/*
 * Holds the ids of four interpolator resources; 2131427335 is 0x7F0B0007. Each value only names an
 * interpolator.
 */
package com.dalsabex.share;

public final class R$interpolator {
    public static final int mtrl_fast_out_linear_in = 2131427335;
    public static final int mtrl_fast_out_slow_in = 2131427336;
    public static final int mtrl_linear = 2131427337;
    public static final int mtrl_linear_out_slow_in = 2131427338;
}
