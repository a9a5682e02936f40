// Stand-in for the QQ open SDK (not served by Maven Central): the app's listener for a QQ share or sign-in result.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
