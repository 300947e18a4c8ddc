/*
 * Turns a data-type name string into the matching DataTypeEnum constant from the Miao SDK, or null
 * when no name matches.
 */
package com.sylarix.sylarix_youjiankang.miao;

import cn.miao.lib.enums.DataTypeEnum;

public class StringtoTypeEnumUtil {
    /**
     * Matches are exact and case-sensitive: "DATA_SPO2" gives DataTypeEnum.DATA_SPO2, while
     * "data_spo2" or " DATA_SPO2" falls through to null. data must not be null, because the first
     * check calls data.equals.
     */
    public static DataTypeEnum getdata(String data){
        DataTypeEnum dataTypeEnum;

        if (data.equals("DATA_SPORT")){//运动
            dataTypeEnum = DataTypeEnum.DATA_SPORT;
        }else if (data.equals("DATA_SLEEP")){//睡眠
            dataTypeEnum = DataTypeEnum.DATA_SLEEP;
        }else if (data.equals("DATA_BLOOD_PRESSURE")){//血压
            dataTypeEnum = DataTypeEnum.DATA_BLOOD_PRESSURE;
        }else if (data.equals("DATA_BLOOD_GLUCOSE")){//血糖
            dataTypeEnum = DataTypeEnum.DATA_BLOOD_GLUCOSE;
        }else if (data.equals("DATA_TEMPERATURE")){//体温
            dataTypeEnum = DataTypeEnum.DATA_TEMPERATURE;
        }else if (data.equals("DATA_ELDER")){//老人机
            dataTypeEnum = DataTypeEnum.DATA_ELDER;
        }else if (data.equals("DATA_SLIMMING")){//体脂
            dataTypeEnum = DataTypeEnum.DATA_SLIMMING;
        }else if (data.equals("DATA_HEART")){//心跳
            dataTypeEnum = DataTypeEnum.DATA_HEART;
        }else if (data.equals("DATA_SPO2")){//血氧
            dataTypeEnum = DataTypeEnum.DATA_SPO2;
        }else if (data.equals("DATA_URINALYSIS")){//尿检
            dataTypeEnum = DataTypeEnum.DATA_URINALYSIS;
        }else if (data.equals("DATA_SLEEP_PRO")){//睡眠仪
            dataTypeEnum = DataTypeEnum.DATA_SLEEP_PRO;
        }else if (data.equals("DATA_FETAL_HR")){//胎心
            dataTypeEnum = DataTypeEnum.DATA_FETAL_HR;
        }else if (data.equals("DATA_ECG_DATA")){//心电仪
            dataTypeEnum = DataTypeEnum.DATA_ECG_DATA;
        }else if (data.equals("DATA_ALL")){//**一次推送上述所有数据类型**
            dataTypeEnum = DataTypeEnum.DATA_ALL;
        }else if (data.equals("SEND_DATA_SPO2")){//云数据推送类型，设备返回的原始数据
            dataTypeEnum = DataTypeEnum.SEND_DATA_SPO2;
        }else {
            dataTypeEnum = null;
        }
        return dataTypeEnum;
    }
}
