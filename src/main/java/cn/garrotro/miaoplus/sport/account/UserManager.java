/*
 * Keeps the signed-in user's profile in one process-wide instance, backed by the "common"
 * preferences store. The constructor loads a User from that store through geMLoginInfo and logs
 * out when no positive profile id is found. After that, each getter reloads through geMLoginInfo
 * whenever the in-memory user has been dropped, and each setter updates that user and writes the
 * one matching key to the store. saveLoginInfo replaces the whole user and marks the session as
 * logged in. Logout resets those markers, drops the user, removes cookies and clears the "common"
 * and "synchronizedData" stores.
 */
package cn.garrotro.miaoplus.sport.account;

import android.content.Context;
import android.webkit.CookieManager;

import cn.garrotro.miaoplus.sport.cache.SharedPreferencesUtil;

/**
 * 用户登入信息管理类
 */
public class UserManager {
    /**
     * Created on the first getInstance call and then shared by every caller.
     */
    private static UserManager instance = null;
    /**
     * Static and set once by the constructor; used to open stores and by Logout.
     */
    private static Context mContext;
    private SharedPreferencesUtil userCentertCacheManager;
    private User user;

    private UserManager(Context context){
        // Keeping the application context means the static field holds no Activity. It must be set
        // before iniMLoginInfo, which opens the store with it.
        mContext=context.getApplicationContext();
        iniMLoginInfo();
    }

    /**
     * Lazy singleton: the context argument is used only on the first call and ignored afterwards.
     */
    public static UserManager getInstance(Context context){
        if(instance==null){
            instance=new UserManager(context);
        }
        return instance;
    }

    /**
     * 获取用户信息的sp对象
     */
    private SharedPreferencesUtil getCacheManagerInterface(){
        if(userCentertCacheManager==null){
            // This is the same cached instance every other caller gets for "common", so a clear of
            // that store through any reference is seen here too.
            userCentertCacheManager=SharedPreferencesUtil.getSharedPreferencesUtil(mContext,"common");
        }
        return userCentertCacheManager;
    }

    /**
     * 初始化登陆信息
     */
    public void iniMLoginInfo() {
        user= geMLoginInfo();
        // A stored profile id of 0 or below means there is no usable login, so the stored state is
        // wiped. Logout also leaves user null, so the next getter rebuilds an empty User from the
        // cleared store.
        if(user==null||user.getProfile_id()<=0){
            Logout();
        }
    }

    /**
     * Returns the cached user, or builds one from the store when none is cached. The new User is
     * assigned before readUser runs, so a returned value is never null.
     */
    public User geMLoginInfo(){
        if(user==null){//初始化登陆用户信息
            if(userCentertCacheManager ==null){
                userCentertCacheManager=getCacheManagerInterface();
            }
            user=new User();
            if(userCentertCacheManager !=null) {
                user.readUser(userCentertCacheManager);
            }
        }
        return user;
    }

    /**
     * 退出登录
     */
    public void Logout(){
        userCentertCacheManager=getCacheManagerInterface();
        if(userCentertCacheManager !=null) {
            // Both markers land in "common", which is cleared in full just below. Afterwards
            // readers fall back to their defaults, such as false for login.
            userCentertCacheManager.save("profile_id", 0L);
            userCentertCacheManager.save("login", false);
            user=null;
            // WebView cookies go away with the session.
            removeCookies(mContext);
            SharedPreferencesUtil.getSharedPreferencesUtil(mContext, "synchronizedData").clear();
            SharedPreferencesUtil.getSharedPreferencesUtil(mContext, "common").clear();
        }
    }

    /**
     * 获取是否登录的登录状态
     */
    public boolean isLogin(){
        if(userCentertCacheManager==null){
            userCentertCacheManager=getCacheManagerInterface();
        }
        // A missing or expired "login" entry yields the default false.
        return userCentertCacheManager.read("login",false);
    }

    /**
     * 获取接口使用的验证tokon
     */
    public String getToken(){
        if(user==null){
            user= geMLoginInfo();
        }
        // user is non-null here because geMLoginInfo always returns an instance.
        return user.getToken();
    }

    /**
     * 保存登录信息
     */
    public void saveLoginInfo(User loginInfo){
        // When the same profile logs in again, the is_new_user value already held overrides the
        // one on the incoming object.
        if (user != null && loginInfo != null && loginInfo.getProfile_id() == user.getProfile_id()) {
            loginInfo.setIs_new_user(user.getIs_new_user());
        }
        user=loginInfo;
        if(userCentertCacheManager==null){
            userCentertCacheManager=getCacheManagerInterface();
        }
        if(userCentertCacheManager!=null){
            // loginInfo must be non-null, because it has become user and is dereferenced here and
            // below.
            user.saveUser(userCentertCacheManager);
            //标记为登录状态
            userCentertCacheManager.save("login",true);

            // This flag lives in its own store, which Logout does not clear, so it survives
            // logging out.
            SharedPreferencesUtil util = SharedPreferencesUtil.getSharedPreferencesUtil(mContext,"is_new_register_user");
            int isNew = util.read("is_new_register_user_"+loginInfo.getProfile_id(),-1);
            // The flag is written at most once per profile id, since -1 means no record yet. For
            // example, profile 42 logging in with is_new_user 1 stores is_new_register_user_42 =
            // 1, and later logins leave that value untouched.
            if (isNew == -1 && loginInfo.getIs_new_user() == 1) {
                util.save("is_new_register_user_"+loginInfo.getProfile_id(),1);
            }
        }
    }

    public String getHeadpic() {
        if(user==null){
            user= geMLoginInfo();
        }
        return user.getHeadpic();
    }

    /**
     * Every setter follows this pattern: update the in-memory user, then save the single key to
     * "common" with liveOutTime 0.
     */
    public void setHeadpic(String headpic){
        if(user==null){
            user= geMLoginInfo();
        }
        user.setHeadpic(headpic);
        userCentertCacheManager=getCacheManagerInterface();
        if(userCentertCacheManager !=null) {
            userCentertCacheManager.save("headpic", headpic);
        }
    }

    public void setToken(String token){
        if(user==null){
            user= geMLoginInfo();
        }
        user.setToken(token);
        userCentertCacheManager=getCacheManagerInterface();
        if(userCentertCacheManager !=null) {
            userCentertCacheManager.save("token", token);
        }
    }

    public long getProfile_id() {
        if(user==null){
            user= geMLoginInfo();
        }
        return user.getProfile_id();
    }

    public void setProfile_id(long profile_id){
        if(user==null){
            user= geMLoginInfo();
        }
        user.setProfile_id(profile_id);
        userCentertCacheManager=getCacheManagerInterface();
        if(userCentertCacheManager !=null) {
            // Setting 0 or a negative id makes the next iniMLoginInfo call log out.
            userCentertCacheManager.save("profile_id", profile_id);
        }
    }

    public String getMobile() {
        if(user==null){
            user= geMLoginInfo();
        }
        return user.getMobile();
    }

    public void setMobile(String mobile){
        if(user==null){
            user= geMLoginInfo();
        }
        user.setMobile(mobile);
        userCentertCacheManager=getCacheManagerInterface();
        if(userCentertCacheManager !=null) {
            userCentertCacheManager.save("mobile", mobile);
        }
    }

    public int getHeight() {
        if(user==null){
            user= geMLoginInfo();
        }
        return user.getHeight();
    }

    public void setHeight(int height){
        if(user==null){
            user= geMLoginInfo();
        }
        user.setHeight(height);
        userCentertCacheManager=getCacheManagerInterface();
        if(userCentertCacheManager !=null) {
            userCentertCacheManager.save("height", height);
        }
    }

    public double getWeight() {
        if(user==null){
            user= geMLoginInfo();
        }
        return user.getWeight();
    }

    public void setWeight(double weight){
        if(user==null){
            user= geMLoginInfo();
        }
        user.setWeight(weight);
        userCentertCacheManager=getCacheManagerInterface();
        if(userCentertCacheManager !=null) {
            // A NaN or infinite weight is not persisted, because the store silently drops doubles
            // that JSON cannot hold.
            userCentertCacheManager.save("weight", weight);
        }
    }

    public long getReg_time() {
        if(user==null){
            user= geMLoginInfo();
        }
        return user.getReg_time();
    }

    public void setReg_time(long reg_time){
        if(user==null){
            user= geMLoginInfo();
        }
        user.setReg_time(reg_time);
        userCentertCacheManager=getCacheManagerInterface();
        if(userCentertCacheManager !=null) {
            userCentertCacheManager.save("reg_time", reg_time);
        }
    }

    /**
     * The SSO flag is kept only in the store, not on User. It reads false when absent or after
     * Logout clears "common".
     */
    public boolean isSso_login() {
        userCentertCacheManager=getCacheManagerInterface();
        if(userCentertCacheManager !=null) {
            return userCentertCacheManager.read("is_sso_login",false);
        }
        return false;
    }

    public void setSso_login(boolean login) {
        userCentertCacheManager=getCacheManagerInterface();
        if(userCentertCacheManager !=null) {
            userCentertCacheManager.save("is_sso_login",login);
        }
    }

    public String getBirth() {
        if(user==null){
            user= geMLoginInfo();
        }
        return user.getBirth();
    }

    public void setBirth(String birth){
        if(user==null){
            user= geMLoginInfo();
        }
        user.setBirth(birth);
        userCentertCacheManager=getCacheManagerInterface();
        if(userCentertCacheManager !=null) {
            userCentertCacheManager.save("birth", birth);
        }
    }

    public int getSex() {
        if(user==null){
            user= geMLoginInfo();
        }
        return user.getSex();
    }

    public void setSex(int sex){
        if(user==null){
            user= geMLoginInfo();
        }
        user.setSex(sex);
        userCentertCacheManager=getCacheManagerInterface();
        if(userCentertCacheManager !=null) {
            userCentertCacheManager.save("sex", sex);
        }
    }

    public String getNickname() {
        if(user==null){
            user= geMLoginInfo();
        }
        return user.getNickname();
    }

    public void setNickname(String nickname){
        if(user==null){
            user= geMLoginInfo();
        }
        user.setNickname(nickname);
        userCentertCacheManager=getCacheManagerInterface();
        if(userCentertCacheManager !=null) {
            userCentertCacheManager.save("nickname", nickname);
        }
    }

    /**
     * There is no matching getter here; the value is kept on the user and in "common".
     */
    public void setEnterprise_id(int enterprise_id){
        if(user==null){
            user= geMLoginInfo();
        }
        user.setEnterprise_id(enterprise_id);
        userCentertCacheManager=getCacheManagerInterface();
        if(userCentertCacheManager !=null) {
            userCentertCacheManager.save("enterprise_id", enterprise_id);
        }
    }

    public void removeCookies(Context context) {
        // A null callback means no notification when the removal finishes.
        CookieManager.getInstance().removeAllCookies(null);
    }

}
