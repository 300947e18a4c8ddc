/* Stand-in for the Tencent player (not the real library): a renderer that shows no video, see README. */
package com.tencent.liteav.demo.superplayer.model.entity;

public class VideoQuality {
}
