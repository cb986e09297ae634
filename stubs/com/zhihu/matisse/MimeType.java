// Stand-in for com.zhihu.matisse.MimeType (AVMatisse picker): media types known by extension.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
  JPEG("jpg", "jpeg"), PNG("png"), GIF("gif"), WEBP("webp"),
  MP4("mp4", "m4v"), QUICKTIME("mov"), THREEGPP("3gp"), MKV("mkv");

  final String[] extensions;

  MimeType(String... extensions) {
    this.extensions = extensions;
  }

  public static Set<MimeType> ofAll() {
    return EnumSet.allOf(MimeType.class);
  }
}
