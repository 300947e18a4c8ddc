/* Stand-in for React Native (not the real library): JS bridge replaced by a plain in-process host, see README. */
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
