/*
 * Exercises HuaWeiModule through the same callModuleForCallback path JS uses. The shown callbacks
 * answer with a code and a string, and code 0 means success. Queries return a JSON array of
 * ExecQueryEntry objects holding only samples inside the range. Point types fill mContentValues
 * and set types fill mMap. The tests also count the module's query methods and check for code 1
 * and a toast when the Health app is missing.
 */
package com.sylarix.sylarix_youjiankang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.huawei.hihealthkit.auth.HiHealthAuth;
import com.huawei.hihealthkit.data.HiHealthPointData;
import com.huawei.hihealthkit.data.HiHealthSetData;
import com.huawei.hihealthkit.data.store.HiHealthDataStore;
import com.sylarix.sylarix_youjiankang.module.HuaWeiModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HuaWeiModuleTest {
    private ReactApplicationContext js;

    @Before
    public void startApp() {
        js = Robolectric.buildActivity(MainActivity.class).setup().get().getCurrentReactContext();
    }

    /** Calls the module as JS does and waits for its callback, which the kit answers from another thread. */
    private Object[] call(String method, Object... args) throws Exception {
        return js.callModuleForCallback("HuaWeiModule", method, args);
    }

    @Test
    public void authorizationGrantsTheReadTypes() throws Exception {
        // Authorization answers 0 with the string null, and the auth status then reports [1].
        assertArrayEquals(new Object[]{0, "null"}, call("requestAuthorization"));
        assertArrayEquals(new Object[]{0, "[1]"}, call("getDataAuthStatus"));
    }

    @Test
    public void queriesAnswerTheKeptSamplesInsideTheRange() throws Exception {
        // Two step samples, of which only the first lies inside 1000 to 3000, plus one weight set
        // sample holding field 2004.
        HiHealthDataStore.saveSample(js, new HiHealthPointData(40002, 1000, 2000, 500), (code, o) -> { });
        HiHealthDataStore.saveSample(js, new HiHealthPointData(40002, 5000, 6000, 800), (code, o) -> { });
        HiHealthDataStore.saveSample(js, new HiHealthSetData(10006, Collections.singletonMap(2004, 65.5), 1500, 1500),
                (code, o) -> { });

        // HuaWeiModule hands (timeType, startTime, endTime) to execQuery's (startTime, endTime, pageSize).
        assertArrayEquals(new Object[]{0, "[{\"mContentValues\":\"500.0\",\"mStartTime\":1000,\"mEndTime\":2000,\"mType\":40002}]"},
                call("queryStep", "1000", "3000", "0"));
        assertArrayEquals(new Object[]{0, "[{\"mStartTime\":1500,\"mEndTime\":1500,\"mType\":10006,\"mMap\":{\"2004\":65.5}}]"},
                call("queryWeight", "1000", "3000", "0"));
        // No heart-rate samples were saved, so JS gets code 0 and an empty array.
        assertArrayEquals(new Object[]{0, "[]"}, call("queryHeartRate", "1000", "3000", "0"));
    }

    @Test
    public void everyQueryOfTheModuleAnswersJs() throws Exception {
        int queries = 0;
        for (Method method : HuaWeiModule.class.getDeclaredMethods()) {
            if (method.isAnnotationPresent(ReactMethod.class) && method.getName().startsWith("query")) {
                // Every query gets the same three string arguments. The method name is the failure
                // message, so a failing query names itself.
                assertEquals(method.getName(), 0, call(method.getName(), "0", "1", "0")[0]);
                queries++;
            }
        }
        // Pins the number of @ReactMethod query methods, so adding or removing one means updating
        // this count.
        assertEquals(31, queries);
    }

    @Test
    public void missingHealthAppShowsToastAndAnswersJs() throws Exception {
        // healthAppInstalled is a static switch, and the finally block restores it so later tests
        // see the app installed.
        HiHealthAuth.healthAppInstalled = false;
        try {
            assertArrayEquals(new Object[]{1, "null"}, call("requestAuthorization"));
            // Runs the main looper's pending work before checking the toast.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ShadowToast.showedToast("没有安装华为运动健康App 或者未启动"));
        } finally {
            HiHealthAuth.healthAppInstalled = true;
        }
    }
}
