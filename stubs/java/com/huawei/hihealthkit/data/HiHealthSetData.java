/* Stand-in for the Huawei HiHealth kit (not the real library): stands in for the Huawei Health app that holds the data, in memory, see README. */
package com.huawei.hihealthkit.data;

import java.util.Map;

/** A sample holding several fields, keyed by their data type. */
public class HiHealthSetData extends HiHealthData {
    private final Map mMap;

    public HiHealthSetData(int type, Map map, long startTime, long endTime) {
        super(type, startTime, endTime);
        mMap = map;
    }

    public Map getMap() {
        return mMap;
    }
}
