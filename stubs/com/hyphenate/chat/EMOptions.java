// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMOptions; the stand-in runs with the defaults.
package com.hyphenate.chat;

public class EMOptions {
}
