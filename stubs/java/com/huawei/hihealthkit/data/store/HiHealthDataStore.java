/* Stand-in for the Huawei HiHealth kit (not the real library): stands in for the Huawei Health app that holds the data, in memory, see README. */
package com.huawei.hihealthkit.data.store;

import android.content.Context;

import com.huawei.hihealth.listener.ResultCallback;
import com.huawei.hihealthkit.HiHealthDataQuery;
import com.huawei.hihealthkit.data.HiHealthData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the saved samples; every answer comes from another thread, as the real service's do. */
public class HiHealthDataStore {
    private static final int SUCCESS = 0;
    /** Answer for what the stand-in does not hold: the user's profile. */
    private static final int NO_DATA = 1;
    private static final List<HiHealthData> sSamples = new CopyOnWriteArrayList<>();

    public static void runOnServiceThread(Runnable answer) {
        Thread thread = new Thread(answer, "HiHealthService");
        thread.setDaemon(true);
        thread.start();
    }

    /** Answers an ArrayList of the kept samples of the query's type inside its time range, at most count of them when count is above 0. */
    public static void execQuery(Context context, final HiHealthDataQuery query, final int count, final ResultCallback callback) {
        runOnServiceThread(() -> {
            ArrayList<HiHealthData> found = new ArrayList<>();
            for (HiHealthData sample : sSamples) {
                if ((count <= 0 || found.size() < count) && matches(sample, query.getSampleType(), query.getStartTime(), query.getEndTime())) {
                    found.add(sample);
                }
            }
            callback.onResult(SUCCESS, found);
        });
    }

    public static void getCount(Context context, final HiHealthDataQuery query, final ResultCallback callback) {
        execQuery(context, query, 0, (resultCode, found) -> callback.onResult(resultCode, ((List) found).size()));
    }

    public static void saveSample(Context context, final HiHealthData sample, final ResultCallback callback) {
        sSamples.add(sample);
        runOnServiceThread(() -> callback.onResult(SUCCESS, null));
    }

    public static void saveSamples(Context context, final List samples, final ResultCallback callback) {
        sSamples.addAll(samples);
        runOnServiceThread(() -> callback.onResult(SUCCESS, null));
    }

    /** Removes the kept samples of the given sample's type inside its time range. */
    public static void deleteSample(Context context, final HiHealthData sample, final ResultCallback callback) {
        remove(sample);
        runOnServiceThread(() -> callback.onResult(SUCCESS, null));
    }

    public static void deleteSamples(Context context, final List samples, final ResultCallback callback) {
        for (Object sample : samples) {
            remove((HiHealthData) sample);
        }
        runOnServiceThread(() -> callback.onResult(SUCCESS, null));
    }

    public static void getGender(Context context, ResultCallback callback) {
        answerNoProfile(callback);
    }

    public static void getBirthday(Context context, ResultCallback callback) {
        answerNoProfile(callback);
    }

    public static void getHeight(Context context, ResultCallback callback) {
        answerNoProfile(callback);
    }

    public static void getWeight(Context context, ResultCallback callback) {
        answerNoProfile(callback);
    }

    /** No wearable sends readings here: streams start and stop, and no change follows. */
    public static void startReadingHeartRate(Context context, HiRealTimeListener listener) {
        runOnServiceThread(() -> listener.onResult(SUCCESS));
    }

    public static void stopReadingHeartRate(Context context, HiRealTimeListener listener) {
        runOnServiceThread(() -> listener.onResult(SUCCESS));
    }

    public static void startReadingRri(Context context, HiRealTimeListener listener) {
        runOnServiceThread(() -> listener.onResult(SUCCESS));
    }

    public static void stopReadingRri(Context context, HiRealTimeListener listener) {
        runOnServiceThread(() -> listener.onResult(SUCCESS));
    }

    public static void startRealTimeSportData(Context context, HiSportDataCallback callback) {
        runOnServiceThread(() -> callback.onResult(SUCCESS));
    }

    public static void stopRealTimeSportData(Context context, HiSportDataCallback callback) {
        runOnServiceThread(() -> callback.onResult(SUCCESS));
    }

    private static void answerNoProfile(ResultCallback callback) {
        runOnServiceThread(() -> callback.onResult(NO_DATA, null));
    }

    private static void remove(HiHealthData sample) {
        sSamples.removeIf(kept -> matches(kept, sample.getType(), sample.getStartTime(), sample.getEndTime()));
    }

    private static boolean matches(HiHealthData sample, int type, long startTime, long endTime) {
        return sample.getType() == type && sample.getStartTime() >= startTime && sample.getEndTime() <= endTime;
    }
}
