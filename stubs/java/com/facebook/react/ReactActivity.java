/*
 * Stand-in for React Native (not the real library): JS bridge replaced by a plain in-process host, see README.
 * Plays the host's part: builds the React context, takes the packages from the Application's
 * ReactNativeHost, creates their modules and view managers, and forwards the Activity's lifecycle.
 */
package com.facebook.react;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.bridge.ReactApplicationContext;

public abstract class ReactActivity extends AppCompatActivity {
    private ReactApplicationContext mReactContext;

    protected abstract String getMainComponentName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReactNativeHost host = ((ReactApplication) getApplication()).getReactNativeHost();
        mReactContext = new ReactApplicationContext(getApplicationContext());
        mReactContext.start(host.getPackages(), this);
    }

    /** The running React context (in real React Native, ReactInstanceManager.getCurrentReactContext). */
    public ReactApplicationContext getCurrentReactContext() {
        return mReactContext;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mReactContext.onHostResume(this);
    }

    @Override
    protected void onPause() {
        mReactContext.onHostPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mReactContext.onHostDestroy();
        super.onDestroy();
    }
}
