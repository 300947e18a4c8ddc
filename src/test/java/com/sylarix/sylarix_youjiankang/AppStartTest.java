/*
 * Launches MainActivity under Robolectric and checks the result. The application is
 * MainApplication. The app's modules and view managers are registered with the host. The ApiModule
 * JS sees is the very instance getReactPackage holds. An event sent through that module's
 * nativeCallJs arrives at JS as an emit call.
 */
package com.sylarix.sylarix_youjiankang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartsHostWithApiPackageAndEventsReachJs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ReactApplicationContext js = activity.getCurrentReactContext();

        assertSame(MainApplication.class, activity.getApplication().getClass());
        // Uses assertSame rather than equality, because native code calling through
        // getReactPackage must reach the module JS talks to.
        assertSame(MainApplication.getReactPackage().mApiModule, js.getNativeModule("ApiModule"));
        assertNotNull(js.getNativeModule("ShareModule"));
        assertNotNull(js.getNativeModule("HuaWeiModule"));
        assertNotNull(js.getViewManager("ChatFragment"));
        assertNotNull(js.getViewManager("NativeVideo"));

        WritableMap params = Arguments.createMap();
        params.putString("state", "0");
        MainApplication.getReactPackage().mApiModule.nativeCallJs("EventMessage", params);

        List<Object[]> received = js.getJsReceived();
        // The last received call is the emit. Its entries are the method, the event name and the
        // payload map.
        Object[] last = received.get(received.size() - 1);
        assertEquals("emit", last[0]);
        assertEquals("EventMessage", last[1]);
        assertEquals("0", ((WritableMap) last[2]).toHashMap().get("state"));
    }
}
