package com.sylarix.sylarix_youjiankang.huawei.entry;

import java.util.Map;

/**
 * One query result as JS receives it through Gson: point data fills mContentValues, set data
 * fills mMap.
 */
public class ExecQueryEntry {
    private String mContentValues;
    private long mStartTime;
    private long mEndTime;
    private int mType;
    private Map mMap;

    public void setmContentValues(String mContentValues) {
        this.mContentValues = mContentValues;
    }

    public void setMStartTime(long mStartTime) {
        this.mStartTime = mStartTime;
    }

    public void setMEndTime(long mEndTime) {
        this.mEndTime = mEndTime;
    }

    public void setMType(int mType) {
        this.mType = mType;
    }

    public void setmMap(Map mMap) {
        this.mMap = mMap;
    }
}
