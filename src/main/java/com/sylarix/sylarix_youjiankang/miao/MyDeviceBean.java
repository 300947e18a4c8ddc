/*
 * Plain data holder that Gson fills from the device JSON passed to DeviceBindActivity. Field names
 * match the JSON keys exactly, snake case included, because no renaming annotations are used. Gson
 * sets the fields directly, so the getters and setters only serve code that reads or builds beans
 * by hand. A nested type describes each entry of the function_info array.
 */
package com.sylarix.sylarix_youjiankang.miao;

import java.util.List;

public class MyDeviceBean {

    /**
     * An int field stays 0 when its key is missing, so a missing key and an explicit 0 look the
     * same. A JSON number with a fraction in an int field makes Gson fail the whole parse.
     */
    private int bind_status;
    private int bindnum;
    private String connect_name;
    private int connect_type;
    private String des_url;
    private String device_name;
    /**
     * DeviceBindActivity reads only this field, and it becomes the web view's device serial
     * number.
     */
    private String device_sn;
    private int isbind;
    private int ishot;
    private int link_type;
    private String logo;
    private int sort_no;
    private int type_id;

    /**
     * This is null, not an empty list, when the JSON has no function_info key.
     */
    private List<FunctionInfoBean> function_info;

    public int getBind_status() {
        return bind_status;
    }

    public void setBind_status(int bind_status) {
        this.bind_status = bind_status;
    }

    public int getBindnum() {
        return bindnum;
    }

    public void setBindnum(int bindnum) {
        this.bindnum = bindnum;
    }

    public String getConnect_name() {
        return connect_name;
    }

    public void setConnect_name(String connect_name) {
        this.connect_name = connect_name;
    }

    public int getConnect_type() {
        return connect_type;
    }

    public void setConnect_type(int connect_type) {
        this.connect_type = connect_type;
    }

    public String getDes_url() {
        return des_url;
    }

    public void setDes_url(String des_url) {
        this.des_url = des_url;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getDevice_sn() {
        return device_sn;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

    public int getIsbind() {
        return isbind;
    }

    public void setIsbind(int isbind) {
        this.isbind = isbind;
    }

    public int getIshot() {
        return ishot;
    }

    public void setIshot(int ishot) {
        this.ishot = ishot;
    }

    public int getLink_type() {
        return link_type;
    }

    public void setLink_type(int link_type) {
        this.link_type = link_type;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getSort_no() {
        return sort_no;
    }

    public void setSort_no(int sort_no) {
        this.sort_no = sort_no;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public List<FunctionInfoBean> getFunction_info() {
        return function_info;
    }

    public void setFunction_info(List<FunctionInfoBean> function_info) {
        this.function_info = function_info;
    }

    /**
     * The class is static so Gson can create it without an enclosing MyDeviceBean instance; each
     * object in function_info maps to one of these.
     */
    public static class FunctionInfoBean {
        private int data_source;
        private int functional_id;
        private String functional_name;

        public int getData_source() {
            return data_source;
        }

        public void setData_source(int data_source) {
            this.data_source = data_source;
        }

        public int getFunctional_id() {
            return functional_id;
        }

        public void setFunctional_id(int functional_id) {
            this.functional_id = functional_id;
        }

        public String getFunctional_name() {
            return functional_name;
        }

        public void setFunctional_name(String functional_name) {
            this.functional_name = functional_name;
        }
    }
}
