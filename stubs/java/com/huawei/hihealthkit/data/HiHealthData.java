/* Stand-in for the Huawei HiHealth kit (not the real library): stands in for the Huawei Health app that holds the data, in memory, see README. */
package com.huawei.hihealthkit.data;

/** One sample of a data type over a time span. */
public class HiHealthData {
    private final int mType;
    private final long mStartTime;
    private final long mEndTime;

    protected HiHealthData(int type, long startTime, long endTime) {
        mType = type;
        mStartTime = startTime;
        mEndTime = endTime;
    }

    public int getType() {
        return mType;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public long getEndTime() {
        return mEndTime;
    }
}
