// Stand-in for com.zhihu.matisse.engine.impl.GlideEngine (AVMatisse picker). The stand-in picker
// lists file names without thumbnails, so this engine draws nothing.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
