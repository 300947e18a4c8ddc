/*
 * Exposes Huawei health data queries to JavaScript as a React Native module named HuaWeiModule.
 * Each query method takes a time type, a start time, an end time and a Callback, and forwards them
 * to one shared HuaWeiQueryImpl. A fixed integer goes with each call, and it is the only thing
 * that differs between the query methods. The authorization and auth-status calls go through the
 * same object. The module listens to host lifecycle events and disposes its CompositeDisposable
 * when the host is destroyed.
 */
package com.sylarix.sylarix_youjiankang.module;

import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.sylarix.sylarix_youjiankang.huawei.HuaWeiQueryImpl;

import io.reactivex.disposables.CompositeDisposable;

public class HuaWeiModule extends ReactContextBaseJavaModule implements LifecycleEventListener {
    private ReactApplicationContext mContext;
    /**
     * onHostDestroy disposes this. Once it is disposed, RxJava disposes anything added to it later
     * straight away, so it can't be reused after the host is destroyed.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * getName also returns this, so the string is the module's name in JavaScript, and changing it
     * renames the module for every JS caller.
     */
    private String TAG = "HuaWeiModule";
    private HuaWeiQueryImpl hwQueryImpl;
    /**
     * Because the Handler is static, every instance of this module shares one main-thread Handler.
     */
    private static Handler mSDKHandler = new Handler(Looper.getMainLooper());
    /**
     * postDelayed with 0 still queues the runnable. It runs on a later turn of the main loop and
     * never inside the calling method, even when called from the main thread.
     */
    private static void runOnMainThread(Runnable runnable) {
        // 执行一个runnable在主线程
        mSDKHandler.postDelayed(runnable, 0);
    }
    @Override
    public String getName() {
        return TAG;
    }

    /**
     * ApiPackage.createNativeModules creates this module. Registering as a lifecycle listener here
     * is what makes onHostDestroy get called.
     */
    public HuaWeiModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
        reactContext.addLifecycleEventListener(this);
        // One query object serves every call of this module, so any state it keeps is shared
        // across queries.
        hwQueryImpl = new HuaWeiQueryImpl();
    }
    /**
     * Resume and pause need no work here; only destroy is handled.
     */
    @Override
    public void onHostResume() {

    }

    @Override
    public void onHostDestroy() {
        mDisposable.dispose();
    }

    @Override
    public void onHostPause() {
    }

    /**
     * Both authorization calls pass the application context and hand the Callback on for the
     * result.
     */
    @ReactMethod
    private void requestAuthorization(Callback callback) {
        hwQueryImpl.requestAuthorization(getReactApplicationContext(),callback);
    }
    @ReactMethod
    private void getDataAuthStatus(Callback callback) {
        hwQueryImpl.getDataAuthStatus(getReactApplicationContext(),callback);
    }
    /**
     * A React Native Callback may be invoked only once, so each query's result has to come back
     * through a single call on it.
     */
    @ReactMethod
    private void queryStep(final String timeType, String startTime, String endTime, final Callback callback){
        // timeType, startTime and endTime are passed on unchanged, with no check or parsing here.
        hwQueryImpl.execQuery(40002,getReactApplicationContext(),timeType,startTime,endTime,callback);
    }
    //距离
    @ReactMethod
    private void queryDistance(final String timeType, String startTime, String endTime, final Callback callback){
        // Steps, distance, calories and altitude use 40002 through 40005, but not in declaration
        // order: distance passes 40004 and calories 40003.
        hwQueryImpl.execQuery(40004,getReactApplicationContext(),timeType,startTime,endTime,callback);
    }
    //卡路里
    @ReactMethod
    private void queryCalories(final String timeType, String startTime, String endTime, final Callback callback){
        hwQueryImpl.execQuery(40003,getReactApplicationContext(),timeType,startTime,endTime,callback);
    }
    //海拔
    @ReactMethod
    private void queryALTITUDE(final String timeType, String startTime, String endTime, final Callback callback){
        hwQueryImpl.execQuery(40005,getReactApplicationContext(),timeType,startTime,endTime,callback);
    }
    //运动
    @ReactMethod
    private void queryExercise(final String timeType, String startTime, String endTime, final Callback callback){
        hwQueryImpl.execQuery(47101,getReactApplicationContext(),timeType,startTime,endTime,callback);
    }
    //心率
    @ReactMethod
    private void queryHealthMin(final String timeType, String startTime, String endTime, final Callback callback){
        // Although commented as heart rate, this passes 2000, not the 10008 that queryHeartRate
        // passes, so the two run different queries.
        hwQueryImpl.execQuery(2000,getReactApplicationContext(),timeType,startTime,endTime,callback);
    }

    /**
     * querySleepDate, queryWeight and queryHeartRate pass 10007, 10006 and 10008. Keep the
     * integers distinct across methods, because two methods passing the same integer would run the
     * same query.
     */
    @ReactMethod
    private void querySleepDate(final String timeType, String startTime, String endTime, final Callback callback){
        hwQueryImpl.execQuery(10007,getReactApplicationContext(),timeType,startTime,endTime,callback);
    }



    /**
     * The blood sugar methods use the consecutive integers 2008 through 2015, one per method in
     * declaration order.
     */
    @ReactMethod
    private void queryBloodsugarBFBefor(final String timeType, String startTime, String endTime, final Callback callback){
        hwQueryImpl.execQuery(2008,getReactApplicationContext(),timeType,startTime,endTime,callback);
    }
    @ReactMethod
    private void queryBloodsugarBFAfter(final String timeType, String startTime, String endTime, final Callback callback){
        hwQueryImpl.execQuery(2009,getReactApplicationContext(),timeType,startTime,endTime,callback);
    }
    @ReactMethod
    private void queryBloodsugarLCBefor(final String timeType, String startTime, String endTime, final Callback callback){
        hwQueryImpl.execQuery(2010,getReactApplicationContext(),timeType,startTime,endTime,callback);
    }
    @ReactMethod
    private void queryBloodsugarLCAfter(final String timeType, String startTime, String endTime, final Callback callback){
        hwQueryImpl.execQuery(2011,getReactApplicationContext(),timeType,startTime,endTime,callback);
    }
    @ReactMethod
    private void queryBloodsugarDNBefor(final String timeType, String startTime, String endTime, final Callback callback){
        hwQueryImpl.execQuery(2012,getReactApplicationContext(),timeType,startTime,endTime,callback);
    }
    @ReactMethod
    private void queryBloodsugarDNAfter(final String timeType, String startTime, String endTime, final Callback callback){
        hwQueryImpl.execQuery(2013,getReactApplicationContext(),timeType,startTime,endTime,callback);
    }
    @ReactMethod
    private void queryBloodsugarSLBefore(final String timeType, String startTime, String endTime, final Callback callback){
        hwQueryImpl.execQuery(2014,getReactApplicationContext(),timeType,startTime,endTime,callback);
    }
    @ReactMethod
    private void queryBloodsugarBeforDawn(final String timeType, String startTime, String endTime, final Callback callback){
        hwQueryImpl.execQuery(2015,getReactApplicationContext(),timeType,startTime,endTime,callback);
    }

    /**
     * Systolic and diastolic are separate queries using 2006 and 2007, so a caller who wants both
     * must make two calls with two Callbacks.
     */
    @ReactMethod
    private void queryBloodpresureSystolic(final String timeType, String startTime, String endTime, final Callback callback){
        hwQueryImpl.execQuery(2006,getReactApplicationContext(),timeType,startTime,endTime,callback);
    }
    @ReactMethod
    private void queryBloodpresureDiastolic(final String timeType, String startTime, String endTime, final Callback callback){
        hwQueryImpl.execQuery(2007,getReactApplicationContext(),timeType,startTime,endTime,callback);
    }
    @ReactMethod
    private void queryHeartRate(final String timeType, String startTime, String endTime, final Callback callback){
        hwQueryImpl.execQuery(10008,getReactApplicationContext(),timeType,startTime,endTime,callback);
    }
    /**
     * queryWeight passes 10006, unlike the other weight methods, which use the consecutive
     * integers 2022 through 2033.
     */
    @ReactMethod
    private void queryWeight(final String timeType, String startTime, String endTime, final Callback callback){
        hwQueryImpl.execQuery(10006,getReactApplicationContext(),timeType,startTime,endTime,callback);
    }
    @ReactMethod
    private void queryWeightBMI(final String timeType, String startTime, String endTime, final Callback callback){
        hwQueryImpl.execQuery(2022,getReactApplicationContext(),timeType,startTime,endTime,callback);
    }
    @ReactMethod
    private void queryWeightMuscles(final String timeType, String startTime, String endTime, final Callback callback){
        hwQueryImpl.execQuery(2023,getReactApplicationContext(),timeType,startTime,endTime,callback);
    }
    @ReactMethod
    private void queryWeightBMR(final String timeType, String startTime, String endTime, final Callback callback){
        hwQueryImpl.execQuery(2024,getReactApplicationContext(),timeType,startTime,endTime,callback);
    }
    @ReactMethod
    private void queryWeightMoistrue(final String timeType, String startTime, String endTime, final Callback callback){
        hwQueryImpl.execQuery(2025,getReactApplicationContext(),timeType,startTime,endTime,callback);
    }
    @ReactMethod
    private void queryWeightFatevel(final String timeType, String startTime, String endTime, final Callback callback){
        hwQueryImpl.execQuery(2026,getReactApplicationContext(),timeType,startTime,endTime,callback);
    }
    @ReactMethod
    private void queryWeightBoneMineral(final String timeType, String startTime, String endTime, final Callback callback){
        hwQueryImpl.execQuery(2027,getReactApplicationContext(),timeType,startTime,endTime,callback);
    }
    @ReactMethod
    private void queryWeightProtein(final String timeType, String startTime, String endTime, final Callback callback){
        hwQueryImpl.execQuery(2028,getReactApplicationContext(),timeType,startTime,endTime,callback);
    }
    @ReactMethod
    private void queryWeightBodyscore(final String timeType, String startTime, String endTime, final Callback callback){
        hwQueryImpl.execQuery(2029,getReactApplicationContext(),timeType,startTime,endTime,callback);
    }
    @ReactMethod
    private void queryWeightBodyage(final String timeType, String startTime, String endTime, final Callback callback){
        hwQueryImpl.execQuery(2030,getReactApplicationContext(),timeType,startTime,endTime,callback);
    }
    @ReactMethod
    private void queryWeightBodyfat(final String timeType, String startTime, String endTime, final Callback callback){
        hwQueryImpl.execQuery(2031,getReactApplicationContext(),timeType,startTime,endTime,callback);
    }
    @ReactMethod
    private void queryWeightImpedance(final String timeType, String startTime, String endTime, final Callback callback){
        hwQueryImpl.execQuery(2032,getReactApplicationContext(),timeType,startTime,endTime,callback);
    }
    /**
     * This is the last of the 2022 to 2033 run, and each integer in that run is used by exactly
     * one weight method.
     */
    @ReactMethod
    private void queryWeightMoisturerate(final String timeType, String startTime, String endTime, final Callback callback){
        hwQueryImpl.execQuery(2033,getReactApplicationContext(),timeType,startTime,endTime,callback);
    }
}
