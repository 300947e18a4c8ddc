/*
 * Application object that builds the React Native host and gives it a single package. The package
 * is kept in a static field, so native code can reach it through getReactPackage. Tests show its
 * ApiModule is the same instance JS gets.
 */
package com.sylarix.sylarix_youjiankang;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.sylarix.sylarix_youjiankang.module.ApiPackage;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {
    /**
     * The one package the host registers; native code reaches the live ApiModule through it.
     */
    private static ApiPackage mApiPackage = new ApiPackage();

    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
            return Arrays.<ReactPackage>asList(mApiPackage);
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    public static ApiPackage getReactPackage() {
        return mApiPackage;
    }
}
