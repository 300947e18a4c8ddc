/* Stand-in for the Huawei HiHealth kit (not the real library): stands in for the Huawei Health app that holds the data, in memory, see README. */
package com.huawei.hihealthkit;

public class HiHealthDataQuery {
    private final int mSampleType;
    private final long mStartTime;
    private final long mEndTime;

    public HiHealthDataQuery(int sampleType, long startTime, long endTime, HiHealthDataQueryOption option) {
        mSampleType = sampleType;
        mStartTime = startTime;
        mEndTime = endTime;
    }

    public int getSampleType() {
        return mSampleType;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public long getEndTime() {
        return mEndTime;
    }
}
