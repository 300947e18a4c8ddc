/*
 * Connects JavaScript calls to the HiHealth kit. Each method turns its string arguments into a kit
 * request, calls HiHealthAuth or HiHealthDataStore, and answers inside the asynchronous listener.
 * The answer goes through the React Native Callback, usually as a result code plus a Gson JSON
 * string. The streaming methods (heart rate, RRI, sport data) answer the Callback from onResult
 * and send every later update as an "EventReminder" event through MainApplication's React package.
 * No state is kept between calls, and each query rebuilds its own lookup maps.
 */
package com.sylarix.sylarix_youjiankang.huawei;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.hihealth.listener.ResultCallback;
import com.huawei.hihealthkit.HiHealthDataQuery;
import com.huawei.hihealthkit.HiHealthDataQueryOption;
import com.huawei.hihealthkit.auth.HiHealthAuth;
import com.huawei.hihealthkit.auth.IAuthorizationListener;
import com.huawei.hihealthkit.data.HiHealthPointData;
import com.huawei.hihealthkit.data.HiHealthSetData;
import com.huawei.hihealthkit.data.store.HiHealthDataStore;
import com.huawei.hihealthkit.data.store.HiRealTimeListener;
import com.huawei.hihealthkit.data.store.HiSportDataCallback;
import com.sylarix.sylarix_youjiankang.MainApplication;
import com.sylarix.sylarix_youjiankang.huawei.entry.ExecQueryEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields, so each request's state lives only in its parameters and in the anonymous
 * listener it creates.
 */
public class HuaWeiQueryImpl {

    /**
     * 主动发起授权
     * @param context
     * @param resultCallback
     */
    public void requestAuthorization(final Context context, final Callback resultCallback) {
        // Outside a binder transaction, getCallingUid returns this process's own uid, so the log
        // line normally shows the app itself.
        Log.d("uid", Binder.getCallingUid()+"");
        // Passes an empty int array and Config.PERMISSION_RED as the two permission sets; the
        // listener receives the code and payload once the authorization flow ends.
        HiHealthAuth.requestAuthorization(context, new int[]{}, Config.PERMISSION_RED, new IAuthorizationListener() {

            @Override
            public void onResult(int resultCode, Object o) {

                // Only result code 1 shows the on-screen hint, and the JS callback is invoked
                // either way.
                if(1 == resultCode){
                    // A Toast needs a Looper, and the listener thread may not have one, so it is
                    // shown on the main thread while this thread goes on to answer JS.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "没有安装华为运动健康App 或者未启动", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                // The payload is serialized with Gson whatever its runtime type, so JS gets (code,
                // jsonString); a null payload arrives as the string "null".
                resultCallback.invoke(resultCode,new Gson().toJson(o));
            }
        });
    }

    /**
     * 获取指定类型数据当前授权的授权状态
     * @param context
     * @param resultCallback
     */
    public void getDataAuthStatus(Context context,final Callback resultCallback){
        // The data type is fixed at 10001, so JS cannot choose which type's status to read.
        HiHealthAuth.getDataAuthStatus(context, 10001, new IAuthorizationListener() {
            @Override
            public void onResult(int i, Object o) {
                Log.i("HiHealthKit", "getDataAuthStatus onResult:" + i);
                // The payload is treated as a List whose first element is an Integer. A null or
                // empty payload throws here, and then the callback is not invoked.
                List<Integer> result = (List)o;
                int permission = result.get(0);
                Log.i("HiHealthKit", "permission = " + permission);
                resultCallback.invoke(i,new Gson().toJson(o));

            }
        });
    }

    /**
     *  查询指定类型的数据
     */
    public void execQuery(final Integer type, Context context,
                          String startTime,
                          String endTime,String  pageSize, final Callback callback) {
        // Default options are used. The window comes from the two strings parsed with
        // Long.parseLong, so a non-numeric string throws synchronously and no query is sent.
        HiHealthDataQueryOption option = new HiHealthDataQueryOption();//构造查询选项
        HiHealthDataQuery query = new HiHealthDataQuery(type, Long.parseLong(startTime),
                Long.parseLong(endTime), option);
        Log.i("", "sampletype = " + query.getSampleType());

        // Maps each type code in Config.PERMISSION_POINT to its index. Only containsKey is used
        // later, so these maps act as membership sets for choosing how to read the result.
        final HashMap<Integer,Integer> hashMap_point = new HashMap<>();
        for (int i = 0; i < Config.PERMISSION_POINT.length; i++) {
            hashMap_point.put(Config.PERMISSION_POINT[i], i);
        }
        // Same lookup for set-style types. If a code sits in both arrays, the point branch below
        // takes it because it is tested first.
        final HashMap<Integer,Integer> hashMap_set = new HashMap<>();
        for (int i = 0; i<Config.PERMISSION_SET.length; i++) {
            hashMap_set.put(Config.PERMISSION_SET[i], i);
        }

        // pageSize is parsed as an int before the call, with the same synchronous failure on bad
        // input as the times.
        HiHealthDataStore.execQuery(context, query, Integer.parseInt(pageSize), new ResultCallback() {
            @Override //查询结果回调
            public void onResult(int resultCode, Object dataList){

                Log.i("", "enter query onSuccess");

                // A null dataList leaves the JS callback uninvoked, so the caller receives no
                // reply for that query.
                if(dataList != null) {
                    Log.i("", "enter query not null");
                    // The requested type, not the payload, decides the element class. Point types
                    // carry one double value, and set types carry a map. A type in neither set
                    // produces no reply.
                    if (hashMap_point.containsKey(type)) {
                        try {

                            // Any exception in this block, such as a failed cast, ends it through
                            // the empty catch without invoking the callback.
                            ArrayList<HiHealthPointData> list = (ArrayList<HiHealthPointData>) dataList;
                            ArrayList<ExecQueryEntry> entries = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                ExecQueryEntry entry = new ExecQueryEntry();
                                // The double is turned into a string by concatenation, so 72.0
                                // becomes "72.0".
                                entry.setmContentValues(list.get(i).getDoubleValue() + "");
                                entry.setMEndTime(list.get(i).getEndTime());
                                entry.setMStartTime(list.get(i).getStartTime());
                                entry.setMType(list.get(i).getType());
                                entries.add(entry);
                            }
                            // Sends a JSON array of ExecQueryEntry; an empty result list sends
                            // "[]".
                            callback.invoke(resultCode, new Gson().toJson(entries));
                        } catch (Exception e) { }

                    } else if (hashMap_set.containsKey(type)) {
                        try {

                            ArrayList<HiHealthSetData> list = (ArrayList<HiHealthSetData>) dataList;
                            ArrayList<ExecQueryEntry> entries = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                ExecQueryEntry entry = new ExecQueryEntry();
                                // The whole map from the set record is carried over, so its keys
                                // reach JS as they are in the kit's map.
                                entry.setmMap(list.get(i).getMap());
                                entry.setMEndTime(list.get(i).getEndTime());
                                entry.setMStartTime(list.get(i).getStartTime());
                                entry.setMType(list.get(i).getType());
                                entries.add(entry);
                            }
                            // The same JSON is built twice, once for the log and once for the
                            // callback.
                            Log.i("dataList",new Gson().toJson(entries));
                            callback.invoke(resultCode, new Gson().toJson(entries));
                        } catch (Exception e) { }
                    }
                }
            }
        });
    }

    /**
     * 获取计步评估值
     */
    private void getCount(Context context,
                          String startTime,
                          String endTime, final Callback resultCallback) {
        HiHealthDataQueryOption option = new HiHealthDataQueryOption();//构造查询选项
        // Type 40002 is fixed here; only the time window comes from the caller.
        HiHealthDataQuery query = new HiHealthDataQuery(40002, Long.parseLong(startTime),
                Long.parseLong(endTime), option);
        Log.i("", "sampletype = " + query.getSampleType());

        HiHealthDataStore.getCount(context, query, new ResultCallback() {
            @Override
            public void onResult(int i, Object o) {

                // A null result gives no reply.
                if (o != null) {
                    //返回计步结果
                    int result = (int)o;
                    // Only the count is sent, without the result code that the other methods pass
                    // first, so JS gets a single number argument.
                    resultCallback.invoke(result);
                }

            }
        });
    }

    /**
     * 保存血压数据
     */
    private void saveSample(Context context,
                            String high_blood_pressure,
                            String low_blood_pressure,
                            String pulse_rate, final Callback resultCallback) {

        // The three parsed values go under fixed keys. For example, "120", "80" and "70" give
        // {2006:120.0, 2007:80.0, 2018:70.0}. A non-numeric string throws before anything is
        // saved.
        Map<Integer, Object> mapStore = new HashMap<Integer, Object>();

        mapStore.put(2006, Double.parseDouble(high_blood_pressure));
        mapStore.put(2007, Double.parseDouble(low_blood_pressure));
        mapStore.put(2018, Double.parseDouble(pulse_rate));
        // Start and end share one timestamp, so the record is a single instant at the moment of
        // saving.
        long time_current = System.currentTimeMillis();
        // The record is stored as set type 10002 with the map above.
        HiHealthSetData bloodPressure = new HiHealthSetData(10002, mapStore,
                time_current, time_current);
        HiHealthDataStore.saveSample(context, bloodPressure, new ResultCallback() {
            @Override
            public void onResult(int i, Object o) {
                Log.i("HiHealthKit", "saveSample  BloodPressuer onResult" + i);

                // JS receives the save result code and the Gson form of whatever payload the store
                // returns.
                resultCallback.invoke(i,new Gson().toJson(o));
            }
        });
    }

    /**
     * 获取用户性别
     * 相关权限组：权限组2
     */
    private void getGender(Context context, final Callback resultCallback) {
        HiHealthDataStore.getGender(context, new ResultCallback() {
            @Override
            public void onResult(int i, Object o) {
                // Unboxing the payload to int throws on null or on a non-Integer payload, so the
                // callback is reached only when the store returns a number.
                int result = (int) o;
                resultCallback.invoke(i,result);
            }
        });
    }

    /**
     * 获取用户生日
     * 相关权限组：权限组2
     */
    private void getBirthday(Context context,final Callback resultCallback) {
        HiHealthDataStore.getBirthday(context, new ResultCallback() {
            @Override
            public void onResult(int i, Object o) {
                // Same pattern as getGender: the code and the int payload are passed straight to
                // JS with no conversion.
                int result = (int) o;
                resultCallback.invoke(i,result);
            }
        });
    }

    /**
     * 获取用户身高
     * 相关权限组：权限组2
     */
    private void getHeight(Context context, final Callback resultCallback) {
        HiHealthDataStore.getHeight(context, new ResultCallback() {
            @Override
            public void onResult(int i, Object o) {
                // Same int unboxing as getGender; the height arrives in JS as the store's raw
                // integer.
                int result = (int) o;
                resultCallback.invoke(i,result);
            }
        });
    }

    /**
     * 获取用户体重
     * 相关权限组：权限组2
     */
    private void getWeight(Context context, final Callback resultCallback) {
        HiHealthDataStore.getWeight(context, new ResultCallback() {
            @Override
            public void onResult(int i, Object o) {
                // Same int unboxing as getGender; the weight arrives in JS as the store's raw
                // integer.
                int result = (int) o;
                resultCallback.invoke(i,result);
            }
        });
    }


    /**
     * 保存多条数据
     */
    private void saveSamples(Context context, String list_Json, final Callback resultCallback) {
        // list_Json must be a JSON array whose objects match HiHealthSetData's fields as Gson maps
        // them. Malformed JSON throws JsonSyntaxException synchronously, and a null string yields
        // a null list.
        List<HiHealthSetData> list = new Gson().fromJson(list_Json, new TypeToken<ArrayList<HiHealthSetData>>(){}.getType());

        HiHealthDataStore.saveSamples(context, list, new ResultCallback() {
            @Override
            public void onResult(int i, Object o) {
                Log.i("HiHealthKit", "saveSamples BloodPressure onResult" + i);
                // The code and the Gson form of the payload go back to JS together, as in the
                // other save and delete calls.
                resultCallback.invoke(i,new Gson().toJson(o));
            }
        });
    }
    /**
     * 删除一条指定时间范围数据
     */
    private void deleteSample(Context context, String startTime, String endTime, final Callback resultCallback) {
        // The map is empty, so the record to delete is defined only by type 10001 and the parsed
        // start and end times.
        Map<Integer, Object> bloodSugarMap = new HashMap<Integer, Object>();
        HiHealthSetData deleteSugar = new HiHealthSetData(10001, bloodSugarMap, Long.parseLong(startTime), Long.parseLong(endTime));

        HiHealthDataStore.deleteSample(context, deleteSugar, new ResultCallback() {
            @Override
            public void onResult(int i, Object o) {
                Log.i("HiHealthKit", "deleteSample BloodSugar onResult" + i);

                // The code and the Gson form of the payload go back to JS together.
                resultCallback.invoke(i,new Gson().toJson(o));
            }
        });
    }

    /**
     * 删除多条数据
     */
    private void deleteSamples(Context context, String list_Json, final Callback resultCallback) {
        // Parsed by the same rules as saveSamples, so the same JSON shape and failure cases apply.
        List<HiHealthSetData> list = new Gson().fromJson(list_Json, new TypeToken<ArrayList<HiHealthSetData>>(){}.getType());

        HiHealthDataStore.deleteSamples(context, list, new ResultCallback() {
            @Override
            public void onResult(int i, Object o) {
                Log.i("HiHealthKit", "deleteSamplesBloodSugar onResult" + i);
                resultCallback.invoke(i,new Gson().toJson(o));
            }
        });
    }
    /**
     * 启动心率数据实时上报
     */
    private void startReadingHeartRate(Context context, final Callback resultCallback) {
        // onResult answers the JS callback with the start code, where 0 is treated as success.
        // onChange then pushes each reading as an event.
        HiHealthDataStore.startReadingHeartRate(context, new HiRealTimeListener() {
            @Override
            public void onResult(int resultCode) {
                Log.i("HiHealthKit", "startReadingHeartRate onResult state:" + resultCode);
                if (0 == resultCode) {
                    Log.i("HiHealthKit", "startReadingHeartRate onResult SUCCESS");
                } else {
                    Log.i("HiHealthKit", "startReadingHeartRate onResult FAIL");
                }
                resultCallback.invoke(resultCode);
            }

            @Override
            public void onChange(int resultCode, String s) {
                // Updates with a non-zero code are dropped without notice.
                if (0 == resultCode) {
                    try {
                        // The parse checks the format: s must be an array whose first element is
                        // an object with time_info and hr_info. Otherwise a JSONException skips
                        // the event, which carries the raw string s, not the parsed fields.
                        JSONArray dataArray = new JSONArray(s);
                        String data_list = dataArray.getString(0);
                        JSONObject data = new JSONObject(data_list);
                        long time_info = data.getLong("time_info");
                        int heart_rate = data.getInt("hr_info");

                        // Every event map holds three strings: the request name, the code as
                        // decimal text and the raw data. JS tells streams apart by the request
                        // field of "EventReminder".
                        WritableMap map = Arguments.createMap();
                        map.putString("request", "startReadingHeartRate");
                        map.putString("state", resultCode+"");
                        map.putString("data", s);
                        MainApplication.getReactPackage().mApiModule.nativeCallJs("EventReminder", map);
                    } catch (JSONException e) {
                    }
                }
            }
        });
    }

    /**
     * 停止心率数据实时上报
     */
    private void stopReadingHeartRate(Context context,final Callback resultCallback) {
        // Unlike the start listener, onChange here forwards every update whatever its code,
        // without parsing.
        HiHealthDataStore.stopReadingHeartRate(context, new HiRealTimeListener() {
            @Override
            public void onResult(int resultCode) {
                Log.i("HiHealthKit", "stopReadingHeartRate onResult state:" + resultCode);
                if (0 == resultCode) {
                    Log.i("HiHealthKit", "stopReadingHeartRate onResult SUCCESS");
                } else {
                    Log.i("HiHealthKit", "stopReadingHeartRate onResult FAIL");
                }
                resultCallback.invoke(resultCode);
            }

            @Override
            public void onChange(int errCode, String value) {
                Log.i("HiHealthKit", "stopReadingHeartRate onChange errCode: " + errCode + " value: " + value);
                WritableMap map = Arguments.createMap();
                map.putString("request", "stopReadingHeartRate");
                map.putString("state", errCode+"");
                map.putString("data", value);
                MainApplication.getReactPackage().mApiModule.nativeCallJs("EventReminder", map);
            }
        });
    }

    /**
     * 启动平均心率秒级数据上报
     */
    private void startReadingRri(Context context,final Callback resultCallback) {
        // onResult answers JS once with the start code. onChange forwards updates whatever errCode
        // is, but only when value parses as a JSON object holding a "value" key. Otherwise the
        // error is logged and no event is sent.
        HiHealthDataStore.startReadingRri(context, new HiRealTimeListener() {
            @Override
            public void onResult(int resultCode) {
                Log.i("HiHealthKit", "startReadingRRI onResult state:" + resultCode);
                if (0 == resultCode) {
                    Log.i("HiHealthKit", "startReadingRRI onResult SUCCESS");
                } else {
                    Log.i("HiHealthKit", "startReadingRRI onResult FAIL");
                }
                resultCallback.invoke(resultCode );
            }

            @Override
            public void onChange(int errCode, String value) {
                Log.i("HiHealthKit", "startReadingRRI onChange errCode: " + errCode + " value: " + value);
                try {
                    JSONObject result = new JSONObject(value);
                    String rri = result.getString("value");
                    Log.i("HiHealthKit", "RRI result: " + rri);

                    WritableMap map = Arguments.createMap();
                    // The request names differ in case ("startReadingRRI" versus
                    // "stopReadingRri"), so JS must match each exactly.
                    map.putString("request", "startReadingRRI");
                    map.putString("state", errCode+"");
                    map.putString("data", value);
                    MainApplication.getReactPackage().mApiModule.nativeCallJs("EventReminder", map);
                } catch (JSONException e) {
                    Log.e("HiHealthKit", "JSONException e" + e.getMessage());
                }
            }
        });
    }

    /**
     * 停止平均心率秒级数据上报
     */
    private void stopReadingRri(Context context,final Callback resultCallback) {
        // Same shape as stopReadingHeartRate: the stop code goes to the callback, and any later
        // change is forwarded unparsed.
        HiHealthDataStore.stopReadingRri(context, new HiRealTimeListener() {
            @Override
            public void onResult(int resultCode) {
                Log.i("HiHealthKit", "stopReadingRRI onResult state:" + resultCode);
                if (0 == resultCode) {
                    Log.i("HiHealthKit", "stopReadingRri onResult SUCCESS");
                } else {
                    Log.i("HiHealthKit", "stopReadingRri onResult FAIL");
                }
                resultCallback.invoke(resultCode );
            }

            @Override
            public void onChange(int errCode, String value) {
                Log.i("HiHealthKit", "stopReadingRri onChange errCode: " + errCode + " value: " + value);
                WritableMap map = Arguments.createMap();
                map.putString("request", "stopReadingRri");
                map.putString("state", errCode+"");
                map.putString("data", value);
                MainApplication.getReactPackage().mApiModule.nativeCallJs("EventReminder", map);
            }
        });
    }





    /**
     * 开始实时上报运动状态及其信息
     */
    private void startRealTimeSportData(Context context, final Callback resultCallback) {
        // onResult answers the JS callback with the start code. onDataChanged sends every later
        // state change and its Bundle as an event.
        HiHealthDataStore.startRealTimeSportData(context, new HiSportDataCallback() {
            @Override
            public void onResult(int i) {
                Log.i("", "startRealTimeSportData onResult errorCode = " + i);
                resultCallback.invoke(i );
            }

            @Override
            public void onDataChanged(int sportState, Bundle bundle) {
                Log.i("", "startRealTimeSportData onResult sportState = " + sportState);
                Log.i("", "startRealTimeSportData onResult bundle = " + bundle);

                WritableMap map = Arguments.createMap();
                map.putString("request", "startRealTimeSportData");
                map.putString("state", sportState+"");
                // The Bundle is turned into JSON with Gson as a whole, not read key by key, so the
                // data string follows Gson's view of the Bundle object.
                map.putString("data", new Gson().toJson(bundle));
                MainApplication.getReactPackage().mApiModule.nativeCallJs("EventReminder", map);
            }
        });
    }

    /**
     * 停止实时上报运动状态及其信息
     */
    private void stopRealTimeSportData(Context context, final Callback resultCallback) {
        // Mirrors the start call: the stop code goes to the callback, and any data change that
        // still arrives is forwarded in the same event format.
        HiHealthDataStore.stopRealTimeSportData(context, new HiSportDataCallback() {
            @Override
            public void onResult(int i) {
                Log.i("", "stopRealTimeSportData onResult resultCode = " + i);
                resultCallback.invoke(i);
            }

            @Override
            public void onDataChanged(int sportState, Bundle bundle) {
                WritableMap map = Arguments.createMap();
                map.putString("request", "stopRealTimeSportData");
                map.putString("state", sportState+"");
                map.putString("data", new Gson().toJson(bundle));
                MainApplication.getReactPackage().mApiModule.nativeCallJs("EventReminder", map);
            }
        });
    }
}
