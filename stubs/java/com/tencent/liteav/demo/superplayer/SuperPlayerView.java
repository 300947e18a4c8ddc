/* Stand-in for the Tencent player (not the real library): a renderer that shows no video, see README. */
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.tencent.liteav.demo.superplayer.model.SuperPlayerObserver;

/** Keeps its state and position, and reports to the observer. */
public class SuperPlayerView extends FrameLayout {
    public static final int ERROR_NO_URL = -1;
    private SuperPlayerObserver mObserver;
    private SuperPlayerDef.PlayerState mState = SuperPlayerDef.PlayerState.END;
    private long mPosition;

    public SuperPlayerView(Context context) {
        super(context);
    }

    public void setAppObserverr(SuperPlayerObserver observer) {
        mObserver = observer;
    }

    public void playWithModel(SuperPlayerModel model) {
        mPosition = 0;
        if (TextUtils.isEmpty(model.url)) {
            mState = SuperPlayerDef.PlayerState.END;
            mObserver.onError(ERROR_NO_URL, "no url to play");
            return;
        }
        mObserver.onPlayLoading();
        mState = SuperPlayerDef.PlayerState.PLAYING;
        mObserver.onPlayBegin(model.title);
    }

    /** A renderer that shows no video knows no duration, so progress reports 0 for it. */
    public void seek(int position) {
        mPosition = position;
        mObserver.onPlayProgress(mPosition, 0);
    }

    public void onPause() {
        if (mState == SuperPlayerDef.PlayerState.PLAYING) {
            mState = SuperPlayerDef.PlayerState.PAUSE;
            mObserver.onPlayPause();
        }
    }

    public void onResume() {
        if (mState == SuperPlayerDef.PlayerState.PAUSE) {
            mState = SuperPlayerDef.PlayerState.PLAYING;
        }
    }

    public void resetPlayer() {
        mState = SuperPlayerDef.PlayerState.END;
        mObserver.onPlayStop();
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return mState;
    }
}
