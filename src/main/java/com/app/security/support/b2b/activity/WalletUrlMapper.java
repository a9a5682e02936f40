package com.app.security.support.b2b.activity;

import com.hikvision.security.support.b2b.activity.TransfarWalletActivity;

import org.json.JSONObject;

import io.reactivex.functions.Function;

/**
 * Takes the wallet page address out of the answer ({code, message, data: {url}}) and keeps it on
 * the screen; an answer without one fails.
 */
public class WalletUrlMapper implements Function<String, String> {
    public final TransfarWalletActivity activity;
    public WalletUrlMapper(TransfarWalletActivity activity) {this.activity=activity;}

    @Override
    public String apply(String json) throws Exception {
        JSONObject result = new JSONObject(json);
        if (result.optInt("code", -1) != 0) {
            throw new IllegalStateException(result.optString("message"));
        }
        activity.walletUrl = result.getJSONObject("data").getString("url");
        return activity.walletUrl;
    }
}
