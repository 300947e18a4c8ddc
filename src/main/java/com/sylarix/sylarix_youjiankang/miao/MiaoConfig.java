/*
 * Holds the open app ID and secret as public, non-final static strings.
 */
package com.sylarix.sylarix_youjiankang.miao;

public class MiaoConfig {
    //APPID
    public static String OPENAPPID="YOUR_MIAO_APP_ID";
    //APPSECRET
    public static String OPENAPPSECRET="YOUR_MIAO_APP_SECRET";


}
