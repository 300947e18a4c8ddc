/*
 * Stand-in for React Native (not the real library): JS bridge replaced by a plain in-process host, see README.
 * Holds the modules and view managers of the packages; its public methods beyond React Native's
 * play the JavaScript side: call a @ReactMethod, make a view, set a @ReactProp, send a command, unmount a view,
 * and read what JS received.
 */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.facebook.react.ReactPackage;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

public class ReactApplicationContext extends ReactContext {
    final Set<LifecycleEventListener> mListeners = new CopyOnWriteArraySet<>();
    final List<Object[]> mJsReceived = Collections.synchronizedList(new ArrayList<>());
    Activity mCurrentActivity;
    private final Map<String, NativeModule> mModules = new HashMap<>();
    private final Map<String, ViewManager> mViewManagers = new HashMap<>();
    private final Map<Integer, View> mViews = new HashMap<>();
    private final Map<Integer, ViewManager> mViewOwners = new HashMap<>();

    public ReactApplicationContext(Context context) {
        super(context, null);
    }

    /** Creates every package's modules and view managers, as the bridge does when it starts. */
    public void start(List<ReactPackage> packages, Activity activity) {
        mCurrentActivity = activity;
        for (ReactPackage reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(this)) {
                mModules.put(module.getName(), module);
            }
            for (ViewManager manager : reactPackage.createViewManagers(this)) {
                mViewManagers.put(manager.getName(), manager);
            }
        }
    }

    public NativeModule getNativeModule(String name) {
        return mModules.get(name);
    }

    public ViewManager getViewManager(String name) {
        return mViewManagers.get(name);
    }

    public void onHostResume(Activity activity) {
        mCurrentActivity = activity;
        for (LifecycleEventListener listener : mListeners) {
            listener.onHostResume();
        }
    }

    public void onHostPause() {
        for (LifecycleEventListener listener : mListeners) {
            listener.onHostPause();
        }
    }

    public void onHostDestroy() {
        for (LifecycleEventListener listener : mListeners) {
            listener.onHostDestroy();
        }
        mCurrentActivity = null;
    }

    /** JS: NativeModules[module][method](...args). */
    public void callModule(String module, String method, Object... args) {
        NativeModule target = mModules.get(module);
        for (Method m : target.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method) && m.isAnnotationPresent(ReactMethod.class)) {
                invoke(m, target, args);
                return;
            }
        }
        throw new IllegalArgumentException(module + "." + method + " is not a @ReactMethod");
    }

    /** JS: calls a method whose last parameter is a Callback, and waits up to 5 s for the arguments it is invoked with. */
    public Object[] callModuleForCallback(String module, String method, Object... args) throws Exception {
        CompletableFuture<Object[]> answer = new CompletableFuture<>();
        Object[] withCallback = Arrays.copyOf(args, args.length + 1);
        withCallback[args.length] = (Callback) answer::complete;
        callModule(module, method, withCallback);
        return answer.get(5, TimeUnit.SECONDS);
    }

    /** JS: renders the manager's component; the view gets the React tag as id. */
    public View createView(String manager, int reactTag) {
        ViewManager owner = mViewManagers.get(manager);
        View view = owner.createView(reactTag, new ThemedReactContext(this, mCurrentActivity));
        mViews.put(reactTag, view);
        mViewOwners.put(reactTag, owner);
        return view;
    }

    /** JS: sets a prop of a rendered view. */
    public void setProp(int reactTag, String prop, Object value) {
        ViewManager owner = mViewOwners.get(reactTag);
        for (Method m : owner.getClass().getMethods()) {
            ReactProp reactProp = m.getAnnotation(ReactProp.class);
            if (reactProp != null && reactProp.name().equals(prop)) {
                invoke(m, owner, mViews.get(reactTag), value);
                return;
            }
        }
        throw new IllegalArgumentException("no prop " + prop);
    }

    /** JS: UIManager.dispatchViewManagerCommand(tag, commands[command], args). */
    public void dispatchCommand(int reactTag, String command, Object... args) {
        ViewManager owner = mViewOwners.get(reactTag);
        Integer commandId = (Integer) owner.getCommandsMap().get(command);
        owner.receiveCommand(mViews.get(reactTag), commandId, new ReadableArray(args));
    }

    /** JS: unmounts a rendered view; its manager drops it. */
    public void dropView(int reactTag) {
        mViewOwners.remove(reactTag).onDropViewInstance(mViews.remove(reactTag));
    }

    /** What JS received through its JS modules so far: each call's method name, then its arguments. */
    public List<Object[]> getJsReceived() {
        synchronized (mJsReceived) {
            return new ArrayList<>(mJsReceived);
        }
    }

    private static void invoke(Method method, Object target, Object... args) {
        try {
            method.setAccessible(true);
            method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
