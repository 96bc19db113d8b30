/*
 * Links integer title-type codes to the IMedicalItemData entity class used for each title. The
 * static methods search values() linearly: by code for the class or the constant, or by a class's
 * simple name for the first code declared with it. Null, negative, empty or unmatched input
 * returns null.
 */
package com.soldenia.dynamic.adapter.enums;

import android.text.TextUtils;

import com.soldenia.dynamic.adapter.entity.IMedicalItemData;
import com.soldenia.dynamic.adapter.entity.ImgsItemMedical;
import com.soldenia.dynamic.adapter.entity.LargeTxtMedical;
import com.soldenia.dynamic.adapter.entity.TagsItemMedical;
import com.soldenia.dynamic.adapter.entity.TxtItem;

/**
 * Nine constants share TxtItem, and CHECK_BOX shares LargeTxtMedical with LONG_TEXT. No constant
 * holds code 101, so both code lookups return null for it here.
 */
public enum MedicalTitleTypeEnum {
    //标题类型(10,短文本 11,长文本  20,数字 40,单选按钮  41,复选框 42会诊目的)
    //短文本
    SHORT_TEXT(10, TxtItem.class),
    //长文本
    LONG_TEXT(11, LargeTxtMedical.class),
    //数字
    NUMBER(20, TxtItem.class),
    //短文本
    SHORT_TEXT2(12, TxtItem.class),
    //下拉框
    DROP_DOWNLIST(30, TxtItem.class),
    //单选按钮
    RADIO_BUTTON(40, TxtItem.class),
    //复选框
    CHECK_BOX(41, LargeTxtMedical.class),
    //会诊目的
    CONSULATION_PURPOSE(42, TxtItem.class),
    //标签
    LABEL(50, TagsItemMedical.class),
    //时间选择器
    TIME_PICKER(60, TxtItem.class),
    //文件
    FILE(70, TxtItem.class),
    //图片
    IMAGE(71, ImgsItemMedical.class),
    //时长
    DURATION(80, TxtItem.class);

    private Class<? extends IMedicalItemData> desc;
    private Integer value;


    MedicalTitleTypeEnum(Integer value, Class<? extends IMedicalItemData> desc) {
        this.desc = desc;
        this.value = value;
    }

    /**
     * E.g. 41 yields LargeTxtMedical.class and 50 yields TagsItemMedical.class.
     */
    public static Class<? extends IMedicalItemData> getDesc(Integer value) {

        if (value == null || value < 0) {
            return null;
        }

        for (MedicalTitleTypeEnum medicalTitleTypeEnum : values()) {
            if (medicalTitleTypeEnum.getValue().equals(value)) {
                return medicalTitleTypeEnum.getDesc();
            }
        }
        return null;
    }

    public static MedicalTitleTypeEnum getEnum(Integer value) {

        if (value == null || value < 0) {
            return null;
        }

        // Codes are distinct, so the first match is the only one.
        for (MedicalTitleTypeEnum medicalTitleTypeEnum : values()) {
            if (medicalTitleTypeEnum.getValue().equals(value)) {
                return medicalTitleTypeEnum;
            }
        }
        return null;
    }

    /**
     * TextUtils.isEmpty returns null for both null and "". "TxtItem" gives 10 and
     * "LargeTxtMedical" gives 11, so 41 is never reached.
     */
    public static Integer getValue(String desc) {
        if (TextUtils.isEmpty(desc)) {
            return null;
        }
        for (MedicalTitleTypeEnum medicalTitleTypeEnum : values()) {
            if (medicalTitleTypeEnum.getDesc().getSimpleName().equals(desc)) {
                return medicalTitleTypeEnum.getValue();
            }
        }
        return null;
    }

    public Class<? extends IMedicalItemData> getDesc() {
        return desc;
    }

    public void setDesc(Class<? extends IMedicalItemData> desc) {
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }

    /**
     * Writes to the shared constant, so getDesc(Integer) and getEnum then match on the new code
     * everywhere.
     */
    public void setValue(Integer value) {
        this.value = value;
    }

}
