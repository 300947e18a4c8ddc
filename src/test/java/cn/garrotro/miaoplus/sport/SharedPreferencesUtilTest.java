/*
 * Checks SharedPreferencesUtil under Robolectric against real SharedPreferences files. A value
 * saved with a lifetime reads back as the default once that lifetime has passed, but it stays in
 * the file until clearExpirationTime removes it. Each value type round-trips, and a failed save
 * keeps the old value. Reading with the wrong type or a missing key gives the default. clear
 * empties one file, while clearAll empties every file.
 */
package cn.garrotro.miaoplus.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import cn.garrotro.miaoplus.sport.cache.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesExpireAfterTheirLifetimeAndOnlyExpiredOnesAreCleared() throws Exception {
        SharedPreferencesUtil cache = SharedPreferencesUtil.getSharedPreferencesUtil(context, "expiring");
        cache.clear();
        // code lives 500 ms, forever is saved with no lifetime, and fresh lives 60000 ms. save
        // returns the util, which lets these calls chain.
        cache.save("code", "1234", 500).save("forever", 7).save("fresh", true, 60000);
        assertEquals("1234", cache.read("code", ""));

        // 600 ms is past code's 500 ms lifetime but well short of fresh's 60000 ms.
        Thread.sleep(600);
        assertEquals("", cache.read("code", ""));
        assertEquals(7, cache.read("forever", 0));
        assertTrue(cache.read("fresh", false));

        // Reads the raw file to show that expiry only hides a value from read. The entry itself
        // remains until clearExpirationTime, which leaves unexpired and lifetime-free keys in
        // place.
        SharedPreferences file = context.getSharedPreferences("expiring", Context.MODE_PRIVATE);
        assertTrue(file.contains("code"));
        cache.clearExpirationTime();
        assertFalse(file.contains("code"));
        assertTrue(file.contains("forever"));
        assertTrue(file.contains("fresh"));
    }

    @Test
    public void eachTypeReadsBackAndFailuresKeepTheOldValue() {
        SharedPreferencesUtil cache = SharedPreferencesUtil.getSharedPreferencesUtil(context, "typed");
        cache.save("long", 1600000000000L).save("double", 60.5).save("bool", true).save("text", "x");
        assertEquals(1600000000000L, cache.read("long", 0L));
        assertTrue(cache.read("bool", false));
        assertEquals("x", cache.read("text", ""));

        // NaN is not stored, so the earlier 60.5 remains. The following lines show that a string
        // key read as an int and an absent key both give the supplied default.
        cache.save("double", Double.NaN);
        assertEquals(60.5, cache.read("double", 0d), 0);
        assertEquals(-1, cache.read("text", -1));
        assertEquals(-1, cache.read("missing", -1));
    }

    @Test
    public void clearAndClearAllEmptyTheFiles() {
        SharedPreferencesUtil first = SharedPreferencesUtil.getSharedPreferencesUtil(context, "first");
        SharedPreferencesUtil second = SharedPreferencesUtil.getSharedPreferencesUtil(context, "second");
        first.save("a", 1);
        second.save("b", 2);
        first.clear();
        assertEquals(0, first.read("a", 0));
        assertEquals(2, second.read("b", 0));

        first.save("a", 1);
        // clearAll also empties second, which clear on first had left untouched.
        SharedPreferencesUtil.clearAll();
        assertEquals(0, first.read("a", 0));
        assertEquals(0, second.read("b", 0));
    }
}
