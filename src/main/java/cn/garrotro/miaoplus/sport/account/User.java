/*
 * Holds one user's profile and copies it between memory and a SharedPreferencesUtil store.
 * readUser overwrites every field from the store, and the defaults it passes mean an absent key
 * gives 0, 0L, 0d or an empty string instead of null. saveUser writes every field back under the
 * same keys. The getters and setters touch memory only, so a change made through a setter reaches
 * storage only after saveUser runs.
 */
package cn.garrotro.miaoplus.sport.account;

import cn.garrotro.miaoplus.sport.cache.SharedPreferencesUtil;

/**
 * 登录用户信息. Each field is stored under its own name, the key UserManager's setters write.
 */
public class User {
    /**
     * readUser and saveUser both handle all twelve fields, so a new field needs a key in both
     * methods or it will not survive a reload.
     */
    private long profile_id;
    private String token;
    private String headpic;
    private String mobile;
    private String birth;
    private String nickname;
    private int height;
    private int sex;
    private int enterprise_id;
    private int is_new_user;
    private double weight;
    private long reg_time;

    /**
     * 从缓存读取用户信息
     */
    public void readUser(SharedPreferencesUtil util) {
        // The type of each default literal picks which read overload runs, so it must match the
        // type saveUser stored. 0L for a long and 0d for the double keep the stored value from
        // being read as another type.
        profile_id = util.read("profile_id", 0L);
        token = util.read("token", "");
        headpic = util.read("headpic", "");
        mobile = util.read("mobile", "");
        birth = util.read("birth", "");
        nickname = util.read("nickname", "");
        height = util.read("height", 0);
        sex = util.read("sex", 0);
        enterprise_id = util.read("enterprise_id", 0);
        is_new_user = util.read("is_new_user", 0);
        weight = util.read("weight", 0d);
        reg_time = util.read("reg_time", 0L);
    }

    /**
     * 保存用户信息到缓存
     */
    public void saveUser(SharedPreferencesUtil util) {
        // Keys must match readUser exactly, because a key spelled differently here is read back as
        // its default. Each value goes through the overload for its Java type.
        util.save("profile_id", profile_id);
        util.save("token", token);
        util.save("headpic", headpic);
        util.save("mobile", mobile);
        util.save("birth", birth);
        util.save("nickname", nickname);
        util.save("height", height);
        util.save("sex", sex);
        util.save("enterprise_id", enterprise_id);
        util.save("is_new_user", is_new_user);
        util.save("weight", weight);
        util.save("reg_time", reg_time);
    }

    public long getProfile_id() {
        return profile_id;
    }

    public void setProfile_id(long profile_id) {
        this.profile_id = profile_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getEnterprise_id() {
        return enterprise_id;
    }

    public void setEnterprise_id(int enterprise_id) {
        this.enterprise_id = enterprise_id;
    }

    public int getIs_new_user() {
        return is_new_user;
    }

    public void setIs_new_user(int is_new_user) {
        this.is_new_user = is_new_user;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public long getReg_time() {
        return reg_time;
    }

    public void setReg_time(long reg_time) {
        this.reg_time = reg_time;
    }
}
