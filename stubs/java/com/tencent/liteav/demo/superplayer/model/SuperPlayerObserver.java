/* Stand-in for the Tencent player (not the real library): a renderer that shows no video, see README. */
package com.tencent.liteav.demo.superplayer.model;

import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.model.entity.PlayImageSpriteInfo;
import com.tencent.liteav.demo.superplayer.model.entity.PlayKeyFrameDescInfo;
import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality;
import com.tencent.rtmp.TXLivePlayer;

import java.util.List;

/**
 * Receives a player's events as callbacks; of these, SuperPlayerView calls only the loading,
 * begin, progress, pause, stop and error ones.
 */
public interface SuperPlayerObserver {
    void onPlayStop();

    void onPlayPause();

    void onPlayBegin(String name);

    void onPlayLoading();

    void onPlayProgress(long current, long duration);

    void onError(int code, String message);

    void onPlayerTypeChange(SuperPlayerDef.PlayerType playerType);

    void onSwitchStreamStart(boolean success, SuperPlayerDef.PlayerType playerType, VideoQuality quality);

    void onSwitchStreamEnd(boolean success, SuperPlayerDef.PlayerType playerType, VideoQuality quality);

    void onSeek(int position);

    void onVideoImageSpriteAndKeyFrameChanged(PlayImageSpriteInfo info, List<PlayKeyFrameDescInfo> list);

    void onVideoQualityListChange(List<VideoQuality> list, VideoQuality defaultQuality);

    void onPlayTimeShiftLive(TXLivePlayer player, String url);
}
