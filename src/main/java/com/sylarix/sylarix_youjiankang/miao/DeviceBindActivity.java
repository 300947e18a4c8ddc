/*
 * Shows a device-binding web view for one device and reports the result to React Native. A caller
 * uses start() with an Intent whose extras hold the device JSON under DEVICE_DATA and an id under
 * DEVICE_ID. onCreate parses the JSON into a MyDeviceBean and gives its serial number to the web
 * view. When the web view reports a result, the screen sends an EventReminder event through
 * ApiModule, shows a toast and closes.
 */
package com.sylarix.sylarix_youjiankang.miao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.miao.lib.DeviceBindWebView;
import cn.miao.lib.listeners.WebBindResultListener;
import cn.miao.lib.listeners.WebBindResultNewListener;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.sylarix.sylarix_youjiankang.MainApplication;
import com.sylarix.sylarix_youjiankang.R;

public class DeviceBindActivity extends AppCompatActivity {

    private DeviceBindWebView miao_webview;
    String deviceId;
    String deviceData;
    MyDeviceBean deviceBean;
    /**
     * start() callers and onCreate share these extra keys, and both values must be Strings because
     * onCreate casts them.
     */
    public static String DEVICE_DATA = "deviceData";
    public static String DEVICE_ID = "deviceId";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_bind);

        Bundle bundle = getIntent().getExtras();
        // start() allows no extras; then there is no device to bind and the screen closes.
        if (bundle == null) {
            finish();
            return;
        }
        deviceData =(String) bundle.getSerializable(DEVICE_DATA);
         // deviceBean and its device_sn are used below without checks, so DEVICE_DATA must hold a
         // JSON object with a device_sn field.
         deviceBean = new Gson().fromJson(deviceData,MyDeviceBean.class);
        deviceId = (String) bundle.getSerializable(DEVICE_ID);

        miao_webview = findViewById(R.id.miao_webview);
        Log.d("tag",deviceBean.getDevice_sn());
        miao_webview.setDeviceSn(deviceBean.getDevice_sn());
        // Only the two-argument listener below acts on the result; this one does nothing.
        miao_webview.setBindResultListener(new WebBindResultListener() {
            @Override
            public void setBindResult(int i) {

            }
        });
        miao_webview.setBindResultNewListener(new WebBindResultNewListener() {
            @Override
            public void setBindResult(int i, String s) {
                // A result of 1 counts as success and any other value as failure. Both branches
                // send the same map and close the screen; only the toast text differs. s is sent
                // as device_no.
                if (i==1) {
                    //返回数据样式:{deviceId: "", bindType: "", deviceData: "", device_no: ""}
                    WritableMap params = Arguments.createMap();
                    params.putString("deviceData", deviceData);
                    params.putString("deviceId", deviceId);
                    params.putString("bindType", "miao");
                    params.putString("device_no", s);
                    // mApiModule is assigned in ApiPackage.createNativeModules, so React Native
                    // must have built its modules before a result arrives.
                    MainApplication.getReactPackage().mApiModule.nativeCallJs("EventReminder", params);
                    Toast.makeText(DeviceBindActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                    finish();
                }else {
                    WritableMap params = Arguments.createMap();
                    params.putString("deviceData", deviceData);
                    params.putString("deviceId", deviceId);
                    params.putString("bindType", "miao");
                    params.putString("device_no", s);
                    MainApplication.getReactPackage().mApiModule.nativeCallJs("EventReminder", params);
                    Toast.makeText(DeviceBindActivity.this, "绑定失败", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
        Log.d("333",deviceBean.getDevice_sn());

    }
    /**
     * Callers put DEVICE_DATA and DEVICE_ID on extras, and its extras are copied into the launch
     * Intent.
     */
    public static void start(Context context, Intent extras) {
        Intent intent = new Intent();
        intent.setClass(context, DeviceBindActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (extras != null)
            intent.putExtras(extras);
        // replaces the flags set above
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
