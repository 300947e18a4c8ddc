/* Stand-in for the Huawei HiHealth kit (not the real library): stands in for the Huawei Health app that holds the data, in memory, see README. */
package com.huawei.hihealthkit;

public class HiHealthDataQueryOption {
}
