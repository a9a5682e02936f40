// Stand-in for Luban (top.zibin.luban, not served by Maven Central): callbacks of an image compression, called on the main thread.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
