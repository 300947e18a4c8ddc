package com.sylarix.sylarix_youjiankang.huawei;

/**
 * HiHealth data types. HuaWeiQueryImpl answers JS only for the types listed in PERMISSION_POINT
 * (one value each) or PERMISSION_SET (a map of fields each).
 */
public class Config {
    /**
     * 单点数据类型：步数、卡路里、距离、海拔、运动、心率、血压、血糖、体重各项
     */
    public static final int[] PERMISSION_POINT = {
            40002, 40003, 40004, 40005, 47101,
            2000, 2006, 2007, 2008, 2009, 2010, 2011, 2012, 2013, 2014, 2015,
            2022, 2023, 2024, 2025, 2026, 2027, 2028, 2029, 2030, 2031, 2032, 2033
    };
    /**
     * 集合数据类型：血糖、血压、体重、睡眠、心率
     */
    public static final int[] PERMISSION_SET = {10001, 10002, 10006, 10007, 10008};
    /**
     * 申请读取权限的数据类型: every point type, then every set type
     */
    public static final int[] PERMISSION_RED = new int[PERMISSION_POINT.length + PERMISSION_SET.length];

    static {
        System.arraycopy(PERMISSION_POINT, 0, PERMISSION_RED, 0, PERMISSION_POINT.length);
        System.arraycopy(PERMISSION_SET, 0, PERMISSION_RED, PERMISSION_POINT.length, PERMISSION_SET.length);
    }
}
