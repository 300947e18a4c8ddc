/* Stand-in for React Native (not the real library): JS bridge replaced by a plain in-process host, see README. */
package com.facebook.react.bridge;

import java.util.Arrays;
import java.util.List;

/** The arguments of a view command, as JS sent them. */
public class ReadableArray {
    private final List<Object> mValues;

    public ReadableArray(Object... values) {
        mValues = Arrays.asList(values);
    }

    public int getInt(int index) {
        return ((Number) mValues.get(index)).intValue();
    }
}
