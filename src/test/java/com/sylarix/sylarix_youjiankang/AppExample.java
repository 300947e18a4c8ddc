/*
 * Its single run method goes through four features in order: Huawei Health queries, a NativeVideo
 * view, Miao device binding and a data-type name lookup. callAndPrint prints callback arguments
 * and printEvents prints received events. It asserts nothing, so it shows behavior rather than
 * checking it. The printed field counts the received JS calls already shown, so each printEvents
 * call shows only calls that arrived since the previous one.
 */
package com.sylarix.sylarix_youjiankang;

import static org.robolectric.Shadows.shadowOf;

import com.facebook.react.bridge.ReactApplicationContext;
import com.huawei.hihealthkit.data.HiHealthPointData;
import com.huawei.hihealthkit.data.store.HiHealthDataStore;
import com.sylarix.sylarix_youjiankang.miao.DeviceBindActivity;
import com.sylarix.sylarix_youjiankang.miao.StringtoTypeEnumUtil;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import cn.miao.lib.DeviceBindWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * Starts the app under Robolectric and plays its JavaScript side once through each job, printing
 * what JS receives. Run: mvn -B -q test -Dtest=AppExample
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {
    /**
     * Set in run; both helpers read it, so they work only after the app has started.
     */
    private ReactApplicationContext js;
    private int printed;

    private void callAndPrint(String module, String method, Object... args) throws Exception {
        // callModuleForCallback returns the arguments the module passed to its JS callback,
        // printed as an array such as [0, "[1]"].
        System.out.println("JS callback " + method + ": " + Arrays.toString(js.callModuleForCallback(module, method, args)));
    }

    private void printEvents() {
        // Starts at printed, so calls already shown are skipped; printed advances once per printed
        // call.
        for (Object[] call : js.getJsReceived().subList(printed, js.getJsReceived().size())) {
            System.out.println("JS event: " + Arrays.toString(call));
            printed++;
        }
    }

    @Test
    public void run() throws Exception {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        js = app.get().getCurrentReactContext();
        System.out.println("started " + app.get().getLocalClassName() + " with " + MainApplication.getReactPackage().mApiModule.getName());

        // Huawei Health: the Health app holds 3200 steps walked this morning.
        HiHealthDataStore.saveSample(js, new HiHealthPointData(40002, 1700000000000L, 1700003600000L, 3200), (c, o) -> { });
        // Authorization runs before the queries. The three query strings reach the kit as start,
        // end and page size. The range starts 1 ms before the 3200-step sample and ends 86400000
        // ms after 1700000000000, so the step query covers the sample. No weight sample was saved,
        // so the weight query finds none.
        callAndPrint("HuaWeiModule", "requestAuthorization");
        callAndPrint("HuaWeiModule", "getDataAuthStatus");
        callAndPrint("HuaWeiModule", "queryStep", "1699999999999", "1700086400000", "10");
        callAndPrint("HuaWeiModule", "queryWeight", "1699999999999", "1700086400000", "10");

        // A NativeVideo view plays, seeks, pauses with the Activity.
        SuperPlayerView player = (SuperPlayerView) js.createView("NativeVideo", 21);
        js.setProp(21, "title", "Stretching");
        js.setProp(21, "url", "file:///sdcard/stretching.mp4");
        js.dispatchCommand(21, "seek", 90);
        // The player follows the Activity, so pausing the Activity pauses playback and resuming
        // plays again; the two lines print these states.
        app.pause();
        System.out.println("Activity paused, player " + player.getPlayerState());
        app.resume();
        System.out.println("Activity resumed, player " + player.getPlayerState());
        js.setProp(21, "url", "");
        printEvents();

        // Bind a Miao blood pressure monitor; the bind page answers success.
        js.callModule("ApiModule", "bindDevice", "bp-1", "{\"device_sn\":\"SN-2024\",\"device_name\":\"BP\"}");
        // bindDevice does not hand back the screen. getNextStartedActivity fetches the intent it
        // started, so Robolectric can build that screen.
        DeviceBindActivity bind = Robolectric.buildActivity(DeviceBindActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        DeviceBindWebView webView = bind.findViewById(R.id.miao_webview);
        System.out.println("bind page for " + webView.getDeviceSn());
        // Code 1 is the success answer, after which JS gets an EventReminder, a toast appears and
        // the screen finishes.
        webView.onBindResult(1, "NO-778");
        printEvents();
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast() + ", bind screen finishing: " + bind.isFinishing());

        // Miao data-type names
        System.out.println("DATA_SLEEP -> " + StringtoTypeEnumUtil.getdata("DATA_SLEEP"));
    }
}
