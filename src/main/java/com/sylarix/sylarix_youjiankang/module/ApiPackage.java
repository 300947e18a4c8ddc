/*
 * Registers this app's native modules and view managers with React Native. It keeps a handle to
 * the ApiModule it creates so that native code elsewhere can send events through it.
 */
package com.sylarix.sylarix_youjiankang.module;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.sylarix.sylarix_youjiankang.viewmanager.ChatFragmentViewManager;
import com.sylarix.sylarix_youjiankang.viewmanager.NativeVideoViewManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * 和 React Native 进行交互的包
 */
public class ApiPackage implements ReactPackage {
    /**
     * This is null until createNativeModules runs and is replaced with a new ApiModule each time
     * it runs; DeviceBindActivity reads it to send events.
     */
    public ApiModule mApiModule;
    @Override
    @Nonnull
    public List<NativeModule> createNativeModules(@Nonnull ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        mApiModule=new ApiModule(reactContext);
        modules.add(mApiModule);
        //添加分享模块
        modules.add(new ShareModule(reactContext));
        modules.add(new HuaWeiModule(reactContext));
        return modules;
    }

    @Override
    @Nonnull
    public List<ViewManager> createViewManagers(@Nonnull ReactApplicationContext reactContext) {
        return Arrays.<ViewManager>asList(new ChatFragmentViewManager(),new NativeVideoViewManager());
    }
}
