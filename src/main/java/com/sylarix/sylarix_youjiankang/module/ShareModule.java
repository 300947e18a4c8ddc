/*
 * Registers a native module under the name ShareModule that offers JS no methods, so JS can only
 * find that it exists.
 */
package com.sylarix.sylarix_youjiankang.module;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * 分享模块
 */
public class ShareModule extends ReactContextBaseJavaModule {

    public ShareModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ShareModule";
    }
}
