/* Stand-in for React Native (not the real library): JS bridge replaced by a plain in-process host, see README. */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Proxy;
import java.util.Arrays;

public class ReactContext extends ContextWrapper {
    private final ReactApplicationContext mApp;

    protected ReactContext(Context base, ReactApplicationContext app) {
        super(base);
        mApp = app == null ? (ReactApplicationContext) this : app;
    }

    public void addLifecycleEventListener(LifecycleEventListener listener) {
        mApp.mListeners.add(listener);
    }

    public Activity getCurrentActivity() {
        return mApp.mCurrentActivity;
    }

    /** Each call made on the returned JS module is what JS receives: its method name, then its arguments. */
    public <T> T getJSModule(Class<T> jsInterface) {
        return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[]{jsInterface},
                (proxy, method, args) -> {
                    Object[] call = new Object[args.length + 1];
                    call[0] = method.getName();
                    System.arraycopy(args, 0, call, 1, args.length);
                    mApp.mJsReceived.add(call);
                    return null;
                }));
    }
}
