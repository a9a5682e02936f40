/*
 * Error handler for the asynchronous WeChat share. When the thumbnail download or decode throws,
 * it logs the error's string form, then its message, then the throwable itself.
 */
package app.share3;

import app.log.Logger;

import io.reactivex.functions.Consumer;

public class ShareErrorConsumer implements Consumer<Throwable> {
    public final WeChatShareHelper shareHelper;

    public ShareErrorConsumer(WeChatShareHelper weChatShareHelper) {
        this.shareHelper = weChatShareHelper;
    }

    @Override
    public void accept(Throwable error) throws Exception {
        Logger.logError(error.toString());
        Logger.logError(error.getMessage());
        Logger.logThrowable(error);
    }
}
