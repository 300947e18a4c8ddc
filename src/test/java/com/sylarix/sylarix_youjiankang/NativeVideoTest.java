/*
 * Checks the NativeVideo view manager. JS props (title, url, seek) and commands (seek, pause,
 * resume, play, resetPlayer) drive a SuperPlayerView, and the player follows the Activity's pause
 * and resume. Each view's events (onBuffer, onLoad, onProgress, onError) reach JS tagged with its
 * own view tag. After resetPlayer the same view can load and play again. Dropping a view ends its
 * player. With two views, a command addressed to one leaves the other alone.
 */
package com.sylarix.sylarix_youjiankang;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class NativeVideoTest {

    /** The video events JS received since the given count, as "tag event fields". */
    private static List<String> eventsSince(ReactApplicationContext js, int from) {
        List<String> events = new ArrayList<>();
        List<Object[]> received = js.getJsReceived();
        for (Object[] call : received.subList(from, received.size())) {
            // Each entry is tag, event name and payload. The payload goes into a TreeMap so its
            // fields print sorted and the comparison does not depend on map order.
            events.add(call[1] + " " + call[2] + " " + new TreeMap<>(((WritableMap) call[3]).toHashMap()));
        }
        return events;
    }

    @Test
    public void propsAndCommandsDriveThePlayerAndEventsReachJs() {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        ReactApplicationContext js = app.get().getCurrentReactContext();
        SuperPlayerView player = (SuperPlayerView) js.createView("NativeVideo", 11);

        js.setProp(11, "title", "Morning walk");
        js.setProp(11, "url", "file:///sdcard/walk.mp4");
        // Seek as a prop and seek as a command both report onProgress with the new position as a
        // double; duration reads 0.0 here.
        js.setProp(11, "seek", 30);
        js.dispatchCommand(11, "seek", 45.0);
        // Setting url gave onBuffer and then onLoad carrying the title set before it.
        assertEquals(List.of("11 onBuffer {}", "11 onLoad {name=Morning walk}",
                "11 onProgress {current=30.0, duration=0.0}", "11 onProgress {current=45.0, duration=0.0}"),
                eventsSince(js, 0));

        // Activity pause and resume pause and restart the player without any JS command.
        app.pause();
        assertEquals(SuperPlayerDef.PlayerState.PAUSE, player.getPlayerState());
        app.resume();
        assertEquals(SuperPlayerDef.PlayerState.PLAYING, player.getPlayerState());
        js.dispatchCommand(11, "pause");
        assertEquals(SuperPlayerDef.PlayerState.PAUSE, player.getPlayerState());
        js.dispatchCommand(11, "resume");
        assertEquals(SuperPlayerDef.PlayerState.PLAYING, player.getPlayerState());

        // Counting received calls first lets eventsSince show only what the next steps cause.
        int before = js.getJsReceived().size();
        // Together, play and an empty url give a fresh onBuffer and onLoad, then onError with code
        // -1.
        js.dispatchCommand(11, "play");
        js.setProp(11, "url", "");
        assertEquals(List.of("11 onBuffer {}", "11 onLoad {name=Morning walk}", "11 onError {code=-1, message=no url to play}"),
                eventsSince(js, before));

        js.dispatchCommand(11, "play");
        // resetPlayer leaves the player in END, and an Activity pause and resume runs before the
        // view is reused.
        js.dispatchCommand(11, "resetPlayer");
        assertEquals(SuperPlayerDef.PlayerState.END, player.getPlayerState());
        app.pause().resume();

        // After a reset the same view plays again, follows the Activity and takes commands.
        before = js.getJsReceived().size();
        js.setProp(11, "url", "file:///sdcard/walk.mp4");
        // Pausing the Activity pauses the reloaded player, so the reset did not detach it from the
        // Activity.
        app.pause();
        assertEquals(SuperPlayerDef.PlayerState.PAUSE, player.getPlayerState());
        js.dispatchCommand(11, "resetPlayer");
        // After another reset, play starts it again. The expected events are two onBuffer and
        // onLoad pairs, one per load.
        js.dispatchCommand(11, "play");
        assertEquals(SuperPlayerDef.PlayerState.PLAYING, player.getPlayerState());
        assertEquals(List.of("11 onBuffer {}", "11 onLoad {name=Morning walk}", "11 onBuffer {}", "11 onLoad {name=Morning walk}"),
                eventsSince(js, before));
        app.resume().destroy();
    }

    @Test
    public void eachViewGetsItsOwnCommandsAndEventsAndIsResetWhenDropped() {
        ReactApplicationContext js = Robolectric.buildActivity(MainActivity.class).setup().get().getCurrentReactContext();
        SuperPlayerView first = (SuperPlayerView) js.createView("NativeVideo", 11);
        js.setProp(11, "url", "file:///sdcard/a.mp4");
        SuperPlayerView second = (SuperPlayerView) js.createView("NativeVideo", 12);
        js.setProp(12, "url", "file:///sdcard/b.mp4");

        int before = js.getJsReceived().size();
        // Props and commands go only to the view with that tag: tag 11 sends the seek event and
        // pauses while tag 12 keeps playing.
        js.setProp(11, "seek", 7);
        js.dispatchCommand(11, "pause");
        assertEquals(List.of("11 onProgress {current=7.0, duration=0.0}"), eventsSince(js, before));
        assertEquals(SuperPlayerDef.PlayerState.PAUSE, first.getPlayerState());
        assertEquals(SuperPlayerDef.PlayerState.PLAYING, second.getPlayerState());

        // Dropping view 12 leaves its player in END.
        js.dropView(12);
        assertEquals(SuperPlayerDef.PlayerState.END, second.getPlayerState());
    }
}
