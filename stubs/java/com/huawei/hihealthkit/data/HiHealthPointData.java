/* Stand-in for the Huawei HiHealth kit (not the real library): stands in for the Huawei Health app that holds the data, in memory, see README. */
package com.huawei.hihealthkit.data;

/** A sample holding one value. */
public class HiHealthPointData extends HiHealthData {
    private final double mValue;

    public HiHealthPointData(int type, long startTime, long endTime, double value) {
        super(type, startTime, endTime);
        mValue = value;
    }

    public double getDoubleValue() {
        return mValue;
    }
}
