// Stand-in for the Hyphenate IM SDK's com.hyphenate.EMMessageListener (the served SDK needs native libraries).
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
