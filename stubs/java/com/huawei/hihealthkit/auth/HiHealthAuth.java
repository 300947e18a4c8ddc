/* Stand-in for the Huawei HiHealth kit (not the real library): stands in for the Huawei Health app that holds the data, in memory, see README. */
package com.huawei.hihealthkit.auth;

import android.content.Context;

import com.huawei.hihealthkit.data.store.HiHealthDataStore;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class HiHealthAuth {
    /** Whether the Health app is on the phone; without it every request answers 1. */
    public static volatile boolean healthAppInstalled = true;
    private static final Set<Integer> sGrantedReadTypes = new CopyOnWriteArraySet<>();

    /** Grants the read types asked for and answers 0. */
    public static void requestAuthorization(Context context, int[] writeTypes, final int[] readTypes,
                                            final IAuthorizationListener listener) {
        HiHealthDataStore.runOnServiceThread(() -> {
            if (!healthAppInstalled) {
                listener.onResult(1, null);
                return;
            }
            for (int type : readTypes) {
                sGrantedReadTypes.add(type);
            }
            listener.onResult(0, null);
        });
    }

    /** Answers a one-element list: 1 when reading the type is granted, else 0. */
    public static void getDataAuthStatus(Context context, final int type, final IAuthorizationListener listener) {
        HiHealthDataStore.runOnServiceThread(() -> listener.onResult(healthAppInstalled ? 0 : 1,
                Collections.singletonList(sGrantedReadTypes.contains(type) ? 1 : 0)));
    }
}
