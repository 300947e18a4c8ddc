package cn.garrotro.miaoplus.sport.cache;

/**
 * 缓存过期时间计算
 */
public class CacheTimeUtil {

    /**
     * The time, in milliseconds since the epoch, at which a value saved now with the given
     * lifetime (in milliseconds) expires. A lifetime of 0 gives 0, which means "never expires".
     */
    public static long calculateExpirationTime(long liveOutTime) {
        if (liveOutTime == 0) {
            return 0;
        }
        return System.currentTimeMillis() + liveOutTime;
    }

    /**
     * True once the given expiration time has passed.
     */
    public static boolean judgePastDue(long time) {
        return System.currentTimeMillis() > time;
    }
}
