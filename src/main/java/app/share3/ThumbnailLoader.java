/*
 * Source for the asynchronous WeChat share. On subscription it opens the share content's image URL
 * and decodes the stream into a bitmap. It then converts the bitmap to bytes with BitmapSaver
 * (passing 32), emits them and recycles the bitmap. Exceptions from the download or the decode
 * reach the subscriber's error handler.
 */
package app.share3;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.image.BitmapSaver;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.net.URL;

public class ThumbnailLoader implements ObservableOnSubscribe<byte[]> {

    public final WeChatShareHelper shareHelper;

    public ThumbnailLoader(WeChatShareHelper weChatShareHelper) {
        this.shareHelper = weChatShareHelper;
    }

    @Override
    public void subscribe(ObservableEmitter<byte[]> emitter) throws Exception {

        Bitmap decodeStream = BitmapFactory.decodeStream(new URL(WeChatShareHelper.getShareInfo(this.shareHelper).getImageUrl()).openStream());
        emitter.onNext(BitmapSaver.toByteArray(decodeStream, 32));
        decodeStream.recycle();

    }


}
