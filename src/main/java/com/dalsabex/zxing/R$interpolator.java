/*
 * Holds int identifiers of interpolator resources, which AnimationUtils.loadInterpolator turns
 * into easing curves for animations.
 */
package com.dalsabex.zxing;

public final class R$interpolator {
	public static final int mtrl_fast_out_linear_in = 2131427335;
	public static final int mtrl_fast_out_slow_in = 2131427336;
	public static final int mtrl_linear = 2131427337;
	public static final int mtrl_linear_out_slow_in = 2131427338;
}
