/*
 * Native module that JS reaches as ApiModule, with traffic in both directions. JS calls
 * bindDevice, which packs the device id and its JSON data into an intent and opens the Miao
 * binding screen. Native code calls nativeCallJs to push named events back to JS.
 */
package com.sylarix.sylarix_youjiankang.module;

import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.sylarix.sylarix_youjiankang.miao.DeviceBindActivity;

/**
 * React Native module exposed to JS as "ApiModule".
 */
public class ApiModule extends ReactContextBaseJavaModule {

    public ApiModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ApiModule";
    }

    /**
     * 原生向 JS 发送事件
     */
    public void nativeCallJs(String eventName, WritableMap params) {
        // Sends a named event through the JS device event emitter with params as its payload. For
        // example, AppStartTest emits EventMessage with state "0" and finds it as the last call JS
        // received.
        getReactApplicationContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    /**
     * 打开妙健康设备绑定页面
     */
    @ReactMethod
    public void bindDevice(String deviceId, String deviceData) {
        Intent extras = new Intent();
        // DeviceBindActivity reads these two extras. Started with no extras at all, that screen
        // closes at once.
        extras.putExtra(DeviceBindActivity.DEVICE_ID, deviceId);
        extras.putExtra(DeviceBindActivity.DEVICE_DATA, deviceData);
        DeviceBindActivity.start(getReactApplicationContext().getApplicationContext(), extras);
    }
}
