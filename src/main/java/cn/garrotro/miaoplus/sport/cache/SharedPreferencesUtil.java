/*
 * Wraps named Android preference files so that each value is stored as a JSON string holding the
 * value under its own key, next to an SPExpirationTime entry. getSharedPreferencesUtil hands out
 * one shared instance per file name. The save overloads build the JSON through getSaveJson and
 * write it with saveJsonObject. The read overloads parse it back through readJsonObject and return
 * the caller's default when the entry is missing, expired or unreadable. clear and
 * clearExpirationTime act on one file, and their static counterparts apply them to every instance
 * created so far.
 */
package cn.garrotro.miaoplus.sport.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 短期保存数据交互类
 **/
public class SharedPreferencesUtil {

    /**
     * Keyed by file name; an instance is added on first request and never removed.
     */
    private static HashMap<String,SharedPreferencesUtil> sharedPreferencesUtils = new HashMap<String,SharedPreferencesUtil>();
    private SharedPreferences sharedPreferences;
    /**
     * One editor is reused for every write through this instance; saveJsonObject and
     * clearExpirationTime commit through it.
     */
    private SharedPreferences.Editor editor;

    public static SharedPreferencesUtil getSharedPreferencesUtil(Context context,String name){
        // Later callers get the existing instance whatever context they pass.
        if(sharedPreferencesUtils.containsKey(name)){
            return sharedPreferencesUtils.get(name);
        }else{
            SharedPreferencesUtil util = new SharedPreferencesUtil(context,name);
            sharedPreferencesUtils.put(name,util);
            return util;
        }
    }

    protected SharedPreferencesUtil(Context context,String name) {
        sharedPreferences=context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor=sharedPreferences.edit();
    }


    private void saveJsonObject(String key,JSONObject jsonObject){
        // commit writes synchronously and its result is ignored.
        editor.remove(key);
        editor.putString(key, jsonObject.toString()).commit();
    }

    /**
     * Starts each record with the expiry derived from liveOutTime, and the caller then adds the
     * value beside it. For example, save("login", true) stores {"SPExpirationTime": t, "login":
     * true}.
     */
    private JSONObject getSaveJson(long liveOutTime) throws Exception{
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("SPExpirationTime",CacheTimeUtil.calculateExpirationTime(liveOutTime));
        return jsonObject;
    }

    public SharedPreferencesUtil save(String key,int value,long liveOutTime ){
        // Any failure is swallowed and the key keeps its previous value. Returning this lets saves
        // be chained.
        try {
            saveJsonObject(key,getSaveJson(liveOutTime).put(key,value));
        } catch (Exception e) {
        }
        return this;
    }

    public SharedPreferencesUtil save(String key, int value){
        // The two-argument overloads pass liveOutTime 0.
        save(key,value,0);
        return this;
    }

    public SharedPreferencesUtil save(String key, String value,long liveOutTime){
        try {
            saveJsonObject(key,getSaveJson(liveOutTime).put(key,value));
        } catch (Exception e) {
        }
        return this;
    }

    public SharedPreferencesUtil save(String key, String value){
        save(key,value,0);
        return this;
    }

    public SharedPreferencesUtil save(String key, boolean value,long liveOutTime){
        try {
            saveJsonObject(key, getSaveJson(liveOutTime).put(key, value));
        } catch (Exception e) {
        }
        return this;
    }

    public SharedPreferencesUtil save(String key, boolean value){
        save(key,value,0);
        return this;
    }

    public SharedPreferencesUtil save(String key, long value,long liveOutTime){
        try {
            saveJsonObject(key,getSaveJson(liveOutTime).put(key,value));
        } catch (Exception e) {
        }
        return this;
    }

    public SharedPreferencesUtil save(String key, long value){
        save(key,value,0);
        return this;
    }

    public SharedPreferencesUtil save(String key, double value,long liveOutTime){
        // JSONObject rejects NaN and infinite doubles, so such values are silently not saved.
        try {
            saveJsonObject(key,getSaveJson(liveOutTime).put(key,value));
        } catch (Exception e) {
        }
        return this;
    }

    public SharedPreferencesUtil save(String key, double value){
        save(key,value,0);
        return this;
    }

    private JSONObject readJsonObject(String key) throws Exception{

        String cache = sharedPreferences.getString(key, null);
        if (TextUtils.isEmpty(cache)) {
            return null;
        } else {
            JSONObject json = new JSONObject(cache);
            // A missing or zero expiry means the record never expires. Otherwise
            // CacheTimeUtil.judgePastDue decides, and a past-due record reads as absent.
            if(!json.has("SPExpirationTime") || json.getLong("SPExpirationTime") == 0L){
                return json;
            }

            if(CacheTimeUtil.judgePastDue(json.getLong("SPExpirationTime"))){
                return null;
            }

            return json;
        }
    }

    public int read(String key, int def){
        try {
            // A null record throws NullPointerException and a value of the wrong type throws
            // JSONException; both reach the catch and return def. For example,
            // read("is_new_register_user_42", -1) on an absent key returns -1.
            return readJsonObject(key).getInt(key);
        } catch (Exception e) {
            return def;
        }
    }

    public boolean read(String key, boolean def){
        try {
            return readJsonObject(key).getBoolean(key);
        } catch (Exception e) {
            return def;
        }
    }

    public long read(String key,long def){
        try {
            return readJsonObject(key).getLong(key);
        } catch (Exception e) {
            return def;
        }
    }

    public double read(String key,double def){
        try {
            return readJsonObject(key).getDouble(key);
        } catch (Exception e) {
            return def;
        }
    }

    public String read(String key,String def){
        try {
            return readJsonObject(key).getString(key);
        } catch (Exception e) {
            return def;
        }
    }

    public void clear(){
        // Removes every key in this file, whether or not it has an expiry.
        sharedPreferences.edit().clear().commit();
    }

    public static void clearAll(){
        if(sharedPreferencesUtils != null){
            // Reaches only files already opened through getSharedPreferencesUtil in this process.
            for(String key : sharedPreferencesUtils.keySet()){
                sharedPreferencesUtils.get(key).clear();
            }
        }
    }

    public void clearExpirationTime(){
        Map<String,?> allDatas = sharedPreferences.getAll();
        for(String key : allDatas.keySet()){
            // Each save here writes a String, and the cast relies on the file holding nothing
            // else.
            String cache = (String) allDatas.get(key);
            if (TextUtils.isEmpty(cache)) {
                continue;
            } else {
                try {
                    JSONObject json = new JSONObject(cache);
                    // An entry is kept when it has no expiry, a zero expiry, or an expiry that
                    // judgePastDue does not report as past. Strings that are not JSON throw and
                    // are kept too.
                    if(!json.has("SPExpirationTime")
                            || json.getLong("SPExpirationTime") == 0L
                            || !CacheTimeUtil.judgePastDue(json.getLong("SPExpirationTime"))){
                        continue;
                    }
                    editor.remove(key);
                } catch (Exception e) {
                    continue;
                }
            }
        }
        // All removals are written in one commit after the loop.
        editor.commit();
    }

    public static void clearAllExpirationTime(){
        if(sharedPreferencesUtils != null) {
            for (String key : sharedPreferencesUtils.keySet()) {
                // Like clearAll, this reaches only instances already cached.
                sharedPreferencesUtils.get(key).clearExpirationTime();
            }
        }
    }

}
