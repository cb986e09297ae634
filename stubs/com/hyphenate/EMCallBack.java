// Stand-in for the Hyphenate IM SDK's com.hyphenate.EMCallBack (the served SDK needs native libraries).
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);
}
