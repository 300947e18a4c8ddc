/*
 * Drives device binding end to end. JS calls ApiModule.bindDevice, the started intent is built
 * into a DeviceBindActivity, and the page's bind answer is fed into its web view. For either
 * answer, JS gets an EventReminder with the device data, the id, bind type miao and the device
 * number. A toast then reports success or failure and the screen finishes. The other tests check
 * that a start with no extras closes at once and that every DataTypeEnum name maps back to its
 * constant.
 */
package com.sylarix.sylarix_youjiankang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.miao.lib.DeviceBindWebView;
import cn.miao.lib.enums.DataTypeEnum;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.sylarix.sylarix_youjiankang.miao.DeviceBindActivity;
import com.sylarix.sylarix_youjiankang.miao.StringtoTypeEnumUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DeviceBindTest {
    /**
     * The bind screen takes device_sn from this JSON, which is why the web view is expected to
     * show SN-42.
     */
    private static final String DEVICE_DATA = "{\"device_sn\":\"SN-42\",\"device_name\":\"BP monitor\"}";

    /** JS asks to bind; the bind page answers with the given code; returns the screen after it. */
    private DeviceBindActivity bind(ReactApplicationContext js, int code) {
        js.callModule("ApiModule", "bindDevice", "dev-7", DEVICE_DATA);
        // Robolectric records the intent bindDevice started, and the next line checks that it
        // targets the bind screen before building it.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DeviceBindActivity.class.getName(), started.getComponent().getClassName());
        DeviceBindActivity screen = Robolectric.buildActivity(DeviceBindActivity.class, started).setup().get();
        DeviceBindWebView webView = screen.findViewById(R.id.miao_webview);
        assertEquals("SN-42", webView.getDeviceSn());
        // NO-9 is the device number the page reports, and it comes back to JS as device_no.
        webView.onBindResult(code, "NO-9");
        return screen;
    }

    private static void assertEventReminder(ReactApplicationContext js) {
        List<Object[]> received = js.getJsReceived();
        // Only the newest received call is checked, so each bind must be asserted before the next
        // one starts.
        Object[] last = received.get(received.size() - 1);
        assertEquals("EventReminder", last[1]);
        // The whole payload map is compared, so an added or missing key fails the test.
        assertEquals(Map.of("deviceData", DEVICE_DATA, "deviceId", "dev-7", "bindType", "miao", "device_no", "NO-9"),
                ((WritableMap) last[2]).toHashMap());
    }

    @Test
    public void bindAnswersJsAndClosesOnSuccessAndFailure() {
        ReactApplicationContext js = Robolectric.buildActivity(MainActivity.class).setup().get().getCurrentReactContext();

        DeviceBindActivity success = bind(js, 1);
        assertEventReminder(js);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(success.isFinishing());

        // Code 0 is a failure, yet JS gets the same EventReminder payload and only the toast text
        // differs.
        DeviceBindActivity failure = bind(js, 0);
        assertEventReminder(js);
        assertEquals("绑定失败", ShadowToast.getTextOfLatestToast());
        assertTrue(failure.isFinishing());
    }

    @Test
    public void startWithoutExtrasClosesTheScreen() {
        DeviceBindActivity.start(RuntimeEnvironment.getApplication(), null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(Robolectric.buildActivity(DeviceBindActivity.class, started).setup().get().isFinishing());
    }

    @Test
    public void dataTypeNamesMapToTheirConstants() {
        for (DataTypeEnum type : DataTypeEnum.values()) {
            assertSame(type, StringtoTypeEnumUtil.getdata(type.name()));
        }
        // A name that is not spelled as a constant gives null rather than an exception.
        assertNull(StringtoTypeEnumUtil.getdata("data_sport"));
    }
}
