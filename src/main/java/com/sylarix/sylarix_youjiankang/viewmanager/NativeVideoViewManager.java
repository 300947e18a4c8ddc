/*
 * Hosts a video player view inside React Native. Each mounted view gets a new player, rewrites the
 * process-wide player settings, and installs an observer that sends start, buffering, progress and
 * error callbacks to JS as direct events aimed at that view's id. The url prop starts playback at
 * once, using whatever title was stored before it. Commands can replay the stored url, pause,
 * resume, seek or reset the player. The url, title and current-player fields are shared by all
 * views of this manager, and the host Activity's resume, pause and destroy are passed on to
 * whichever player the field holds at that moment.
 */
package com.sylarix.sylarix_youjiankang.viewmanager;

import android.content.Context;
import android.view.View;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.model.SuperPlayerObserver;
import com.tencent.liteav.demo.superplayer.model.entity.PlayImageSpriteInfo;
import com.tencent.liteav.demo.superplayer.model.entity.PlayKeyFrameDescInfo;
import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality;
import com.tencent.rtmp.TXLivePlayer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Registered to React Native as "NativeVideo". The url and title fields belong to this manager,
 * not to each view. The player field holds the player that follows the host Activity: the last one
 * created, or given a url or a command.
 */
public class NativeVideoViewManager extends SimpleViewManager<View> implements LifecycleEventListener {

    public static final String REACT_CLASS = "NativeVideo";
    public static final String PROP_SRC_URL = "url";
    public static final String PROP_TITLE = "title";
    public static final String PROP_SEEK = "seek";
    private static final String EVENT_NAME_ONCLICK = "onClick";
    private static final String EVENT_NAME_ONLOAD = "onLoad";
    private static final String EVENT_NAME_ONPROGRESS = "onProgress";
    private static final String EVENT_NAME_ONERROR = "onError";
    private static final String EVENT_NAME_ONBUFFER = "onBuffer";
    private final String TAG = "react-native-NativeVideo";
    public static  final  String  PROP_PLAY = "play";
    /**
     * The int codes are what getCommandsMap hands to JS; receiveCommand switches on them, and the
     * resetPlayer name maps to PROP_RELEASE_CODE.
     */
    public static final int PROP_PLAY_CODE = 10000;
    public static final String PROP_PAUSE = "pause";
    public static final int PROP_PAUSE_CODE = 10001;
    public static final String PROP_RESETPLAYER = "resetPlayer";
    public static final int PROP_RELEASE_CODE = 10002;
    public static final String PROP_RESUME = "resume";
    public static final int PROP_RESUME_CODE = 10003;
    public static final int PROP_SEEK_CODE = 10004;
    private String url;
    private String title;
    private SuperPlayerView mSuperPlayerView;
    private Context mContext;
    private SuperPlayerModel model;
    @Nonnull
    @Override
    protected SuperPlayerView createViewInstance(@Nonnull final ThemedReactContext reactContext) {
        // The manager adds itself as a lifecycle listener again each time a view is created,
        // because it is the manager, not the view, that listens.
        this.mContext=reactContext;
        reactContext.addLifecycleEventListener(this);

        // The global config is a singleton, so these values apply to every player and are written
        // again on each view creation.
        SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();
        // 开启悬浮窗播放
        prefs.enableFloatWindow = true;
        // 设置悬浮窗的初始位置和宽高
        SuperPlayerGlobalConfig.TXRect rect = new SuperPlayerGlobalConfig.TXRect();
        rect.x = 0;
        rect.y = 0;
        rect.width = 810;
        // 810 by 540 gives the floating window a 3:2 shape, placed at the top-left corner.
        rect.height = 540;
        prefs.floatViewRect = rect;
        //设置播放缓存个数
        prefs.maxCacheItem = 10;
        prefs.enableHWAcceleration = true;
        prefs.renderMode = 1;
        // The player is built on the current Activity rather than on the themed React context.
        mSuperPlayerView = new SuperPlayerView(reactContext.getCurrentActivity());
        // The observer reports for its own view, whichever player the field holds later.
        final SuperPlayerView playerView = mSuperPlayerView;
        // The method name with the double r is the one the player class exposes.
        mSuperPlayerView.setAppObserverr(new SuperPlayerObserver() {
            @Override
            public void onPlayStop() {

            }

            @Override
            public void onPlayPause() {

            }

            @Override
            public void onPlayBegin(String msg) {
                WritableMap event = Arguments.createMap();
                // The start message reaches JS under the key "name".
                event.putString("name", msg);
                reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(
                        playerView.getId(),
                        EVENT_NAME_ONLOAD,
                        event);
            }

            @Override
            public void onPlayLoading() {
                WritableMap event = Arguments.createMap();
                reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(
                        playerView.getId(),
                        EVENT_NAME_ONBUFFER,
                        event);
            }

            @Override
            public void onPlayProgress(long current, long duration) {
                WritableMap event = Arguments.createMap();
                // The long positions become doubles because React Native maps carry numbers as
                // doubles.
                event.putDouble("current", current);
                event.putDouble("duration", duration);
                // Progress stops reaching JS once the resetPlayer command clears the field, until
                // a player is given a url or a command again.
                if (mSuperPlayerView!=null){
                    reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(
                            playerView.getId(),
                            EVENT_NAME_ONPROGRESS,
                            event);
                }

            }

            @Override
            public void onError(int i, String s) {
                WritableMap event = Arguments.createMap();
                event.putInt("code", i);
                event.putString("message", s);
                reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(
                        playerView.getId(),
                        EVENT_NAME_ONERROR,
                        event);
            }

            @Override
            public void onPlayerTypeChange(SuperPlayerDef.PlayerType playerType) {

            }

            @Override
            public void onSwitchStreamStart(boolean b, SuperPlayerDef.PlayerType playerType, VideoQuality videoQuality) {

            }

            @Override
            public void onSwitchStreamEnd(boolean b, SuperPlayerDef.PlayerType playerType, VideoQuality videoQuality) {

            }

            @Override
            public void onSeek(int i) {

            }

            @Override
            public void onVideoImageSpriteAndKeyFrameChanged(PlayImageSpriteInfo playImageSpriteInfo, List<PlayKeyFrameDescInfo> list) {

            }

            @Override
            public void onVideoQualityListChange(List<VideoQuality> list, VideoQuality videoQuality) {

            }

            @Override
            public void onPlayTimeShiftLive(TXLivePlayer txLivePlayer, String s) {

            }
        });
        return mSuperPlayerView;
    }

    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        // Each registrationName equals its event name, so JS subscribes with props named onLoad,
        // onProgress, onError, onBuffer and onClick.
        return MapBuilder.of(
                EVENT_NAME_ONCLICK, MapBuilder.of("registrationName", EVENT_NAME_ONCLICK),
                EVENT_NAME_ONLOAD, MapBuilder.of("registrationName", EVENT_NAME_ONLOAD),
                EVENT_NAME_ONPROGRESS, MapBuilder.of("registrationName", EVENT_NAME_ONPROGRESS),
                EVENT_NAME_ONERROR, MapBuilder.of("registrationName", EVENT_NAME_ONERROR),
                EVENT_NAME_ONBUFFER, MapBuilder.of("registrationName", EVENT_NAME_ONBUFFER)
        );
    }

    @ReactProp(name = PROP_SRC_URL)
    public void setUrl(SuperPlayerView superPlayerView,String url) {
        // The url is kept for the play command, and this view becomes the player that follows the
        // host lifecycle.
        this.url = url;
        mSuperPlayerView = superPlayerView;
        SuperPlayerModel model = new SuperPlayerModel();
        model.url = url;
        // The title is read now, so a title prop that arrives after the url only shows on the next
        // url change or play command.
        model.title = title;
        // Every url change starts playback at once, with no play command needed.
        superPlayerView.playWithModel(model);
    }

    @ReactProp(name = PROP_TITLE)
    public void setTitle(SuperPlayerView superPlayerView,String title) {
        // Only stored; no playing model is updated.
        this.title = title;
    }


    @ReactProp(name = PROP_SEEK)
    public void setSeek(SuperPlayerView superPlayerView,int seek) {
        // Seeking by prop goes straight to the player, bypassing the manager's stored state; the
        // seek command does the same from a numeric argument.
        superPlayerView.seek(seek);
    }

    @Override
    public Map<String, Integer> getCommandsMap() {
        HashMap<String,Integer> map = new HashMap<>();
        map.put(PROP_PLAY,PROP_PLAY_CODE);
        map.put(PROP_PAUSE,PROP_PAUSE_CODE);
        map.put(PROP_RESETPLAYER,PROP_RELEASE_CODE);
        map.put(PROP_RESUME,PROP_RESUME_CODE);
        map.put(PROP_SEEK,PROP_SEEK_CODE);
        return map;
    }

    @Override
    public void receiveCommand(@Nonnull View parent, int commandId, ReadableArray args) {
        // Commands act on the passed view, which becomes the player that follows the host
        // Activity. Unknown ids are ignored.
        mSuperPlayerView = (SuperPlayerView) parent;
        // Codes not in the switch do nothing, though the cast above has already made this view the
        // current player.
        switch (commandId){
            case PROP_PLAY_CODE:
                // Play rebuilds a model from the last url given to any view of this manager. If no
                // url was ever set, nothing happens.
                if (url != null){
                    model = new SuperPlayerModel();
                    model.title = title;
                    model.url = url;
                    mSuperPlayerView.playWithModel(model);
                }
                break;
            case PROP_PAUSE_CODE:
                mSuperPlayerView.onPause();
                break;
            case PROP_RELEASE_CODE:
                mSuperPlayerView.resetPlayer();
                // Clearing the field means the host resume, pause and destroy hooks and the
                // progress events skip this player until it gets a url or a command again.
                mSuperPlayerView = null;
                break;
            case PROP_RESUME_CODE:
                mSuperPlayerView.onResume();
                break;
            case PROP_SEEK_CODE:
                // The seek target must be the first element of the args array.
                mSuperPlayerView.seek(args.getInt(0));
                break;
        }
    }


    @Override
    public void onDropViewInstance(@Nonnull View view) {
        // The dropped view is reset on its own; the current-player field is left as it is.
        super.onDropViewInstance(view);
        // An unmounted player is reset, which releases its decoder and stream.
        ((SuperPlayerView) view).resetPlayer();
    }

    @Override
    public void onHostResume() {
        // Resume runs on every host resume, so a player paused by the pause command starts again
        // when the Activity comes back.
        if (mSuperPlayerView!=null) mSuperPlayerView.onResume();
    }

    @Override
    public void onHostPause() {
        if (mSuperPlayerView!=null) mSuperPlayerView.onPause();
    }

    @Override
    public void onHostDestroy() {
        // Destroy resets the player but keeps the reference in the field.
        if (mSuperPlayerView!=null) mSuperPlayerView.resetPlayer();
    }

    @Nonnull
    @Override
    public String getName() {
        return REACT_CLASS;
    }


}
