/*
 * Checks the UserManager from getInstance against its storage. saveLoginInfo keeps the user in
 * memory and writes it to the "common" preferences file. Its setters update both memory and
 * storage. Logout resets the getters to defaults, clears the sso flag and removes WebView cookies.
 * A second test covers the per-profile is_new_register_user flag: it is written on a profile's
 * first new login, later logins do not overwrite it, and it survives Logout.
 */
package cn.garrotro.miaoplus.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.webkit.CookieManager;

import cn.garrotro.miaoplus.sport.account.User;
import cn.garrotro.miaoplus.sport.account.UserManager;
import cn.garrotro.miaoplus.sport.cache.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Sets only the fields the tests need; the rest keep Java defaults, null strings and zeros.
     */
    private static User user(long profileId, String token, int isNewUser) {
        User user = new User();
        user.setProfile_id(profileId);
        user.setToken(token);
        user.setIs_new_user(isNewUser);
        return user;
    }

    @Test
    public void loginIsKeptInMemoryAndStorageUntilLogout() {
        UserManager manager = UserManager.getInstance(context);
        // Logs out first, so the test starts from a logged-out manager whatever state the instance
        // already holds.
        manager.Logout();
        User login = user(42, "token-42", 0);
        login.setNickname("Ann");
        login.setMobile("13800000000");
        login.setBirth("1990-01-02");
        login.setHeadpic("head.png");
        login.setHeight(170);
        login.setSex(2);
        login.setWeight(61.5);
        login.setReg_time(1600000000000L);
        manager.saveLoginInfo(login);
        manager.setSso_login(true);

        assertTrue(manager.isLogin());
        assertTrue(manager.isSso_login());
        assertEquals(42, manager.getProfile_id());
        assertEquals("token-42", manager.getToken());
        assertEquals("Ann", manager.getNickname());
        assertEquals(61.5, manager.getWeight(), 0);
        // A fresh User read from the same "common" file shows that saveLoginInfo wrote through to
        // storage, not only to memory.
        User stored = new User();
        stored.readUser(SharedPreferencesUtil.getSharedPreferencesUtil(context, "common"));
        assertEquals(42, stored.getProfile_id());
        assertEquals("13800000000", stored.getMobile());
        assertEquals("1990-01-02", stored.getBirth());
        assertEquals("head.png", stored.getHeadpic());
        assertEquals(170, stored.getHeight());
        assertEquals(2, stored.getSex());
        assertEquals(1600000000000L, stored.getReg_time());

        // Manager setters write through as well: rereading the file sees the new nickname and
        // enterprise_id.
        manager.setNickname("Bo");
        manager.setEnterprise_id(9);
        stored.readUser(SharedPreferencesUtil.getSharedPreferencesUtil(context, "common"));
        assertEquals("Bo", manager.getNickname());
        assertEquals("Bo", stored.getNickname());
        assertEquals(9, stored.getEnterprise_id());

        // Sets a cookie so the test can see Logout clear the WebView CookieManager.
        CookieManager.getInstance().setCookie("https://example.com", "session=1");
        assertTrue(CookieManager.getInstance().hasCookies());
        manager.Logout();
        assertFalse(CookieManager.getInstance().hasCookies());
        assertFalse(manager.isLogin());
        assertFalse(manager.isSso_login());
        // After Logout the getters return storage defaults: profile 0, an empty token and weight
        // 0.
        assertEquals(0, manager.getProfile_id());
        assertEquals("", manager.getToken());
        assertEquals(0, manager.getWeight(), 0);
    }

    @Test
    public void newRegisterFlagIsWrittenOncePerProfile() {
        UserManager manager = UserManager.getInstance(context);
        SharedPreferencesUtil flags = SharedPreferencesUtil.getSharedPreferencesUtil(context, "is_new_register_user");
        manager.Logout();
        // Profile 7 logs in as new (1) and then as not new (0). The manager still reports 1 and
        // the flag file holds 1 under is_new_register_user_7, so the second login did not
        // overwrite the flag.
        manager.saveLoginInfo(user(7, "a", 1));
        manager.saveLoginInfo(user(7, "b", 0));
        assertEquals(1, manager.geMLoginInfo().getIs_new_user());
        assertEquals(1, flags.read("is_new_register_user_7", -1));

        // Profile 8 logs in as not new, so no flag is written for it, and the -1 default shows the
        // key is absent.
        manager.saveLoginInfo(user(8, "c", 0));
        assertEquals(-1, flags.read("is_new_register_user_8", -1));
        manager.Logout();
        // Logout leaves the flag file alone, and profile 7's flag is still 1.
        assertEquals(1, flags.read("is_new_register_user_7", -1));
    }
}
