/* Stand-in for the Miao SDK (not the real library): the bind page is not loaded, see README. */
package cn.miao.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import cn.miao.lib.listeners.WebBindResultListener;
import cn.miao.lib.listeners.WebBindResultNewListener;

/** The web view of the bind page for one device. */
public class DeviceBindWebView extends WebView {
    private String mDeviceSn;
    private WebBindResultListener mBindResultListener;
    private WebBindResultNewListener mBindResultNewListener;

    public DeviceBindWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDeviceSn(String deviceSn) {
        mDeviceSn = deviceSn;
    }

    public String getDeviceSn() {
        return mDeviceSn;
    }

    public void setBindResultListener(WebBindResultListener listener) {
        mBindResultListener = listener;
    }

    public void setBindResultNewListener(WebBindResultNewListener listener) {
        mBindResultNewListener = listener;
    }

    /** The bind page's answer: its code and the bound device's number, handed to both listeners. */
    public void onBindResult(int code, String deviceNo) {
        if (mBindResultListener != null) {
            mBindResultListener.setBindResult(code);
        }
        if (mBindResultNewListener != null) {
            mBindResultNewListener.setBindResult(code, deviceNo);
        }
    }
}
