/*
 * Lets JS place a ChatFragment element, and for each one React Native creates an empty
 * FrameLayout; SimpleViewManager handles layout and common props.
 */
package com.sylarix.sylarix_youjiankang.viewmanager;

import android.widget.FrameLayout;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

import javax.annotation.Nonnull;

/**
 * Registered to React Native as "ChatFragment": a plain container view.
 */
public class ChatFragmentViewManager extends SimpleViewManager<FrameLayout> {

    /**
     * Must equal the element name JS uses, and AppStartTest looks the manager up by it.
     */
    public static final String REACT_CLASS = "ChatFragment";

    @Nonnull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Nonnull
    @Override
    protected FrameLayout createViewInstance(@Nonnull ThemedReactContext reactContext) {
        return new FrameLayout(reactContext);
    }
}
