/*
 * Maps integer item-type codes to the IMedicalItemData entity class used for each item, and back
 * again. Every static lookup scans values() in declaration order. The codes are distinct, so a
 * code finds at most one constant, but a class name shared by several constants resolves to the
 * first of them. Null, negative or unmatched input returns null.
 */
package com.soldenia.dynamic.adapter.enums;

import android.text.TextUtils;

import com.soldenia.dynamic.adapter.entity.IMedicalItemData;
import com.soldenia.dynamic.adapter.entity.MedOrderDicomImgsItemMedical;
import com.soldenia.dynamic.adapter.entity.MedOrderImgsItemMedical;
import com.soldenia.dynamic.adapter.entity.MedOrderLargeTxtMedical;

/**
 * Each constant pairs a numeric code with an entity class; twelve of the fourteen share
 * MedOrderLargeTxtMedical, and only IMAGE and VIDEO map elsewhere.
 */
public enum MedOrderTitleTypeEnum {
    //短文本(单行)
    SHORT_TEXT(10, MedOrderLargeTxtMedical.class),
    //长文本(多行)
    LONG_TEXT(11, MedOrderLargeTxtMedical.class),
    //数字
    NUMBER(20, MedOrderLargeTxtMedical.class),
    //短文本
    SHORT_TEXT2(12, MedOrderLargeTxtMedical.class),
    //下拉框
    DROP_DOWNLIST(30, MedOrderLargeTxtMedical.class),
    //单选按钮
    RADIO_BUTTON(40, MedOrderLargeTxtMedical.class),
    //复选框
    CHECK_BOX(41, MedOrderLargeTxtMedical.class),
    //会诊目的
    CONSULATION_PURPOSE(42, MedOrderLargeTxtMedical.class),
    //标签
    LABEL(50, MedOrderLargeTxtMedical.class),
    //时间选择器
    TIME_PICKER(60, MedOrderLargeTxtMedical.class),
    //文件
    FILE(70, MedOrderLargeTxtMedical.class),
    //图片
    IMAGE(71, MedOrderImgsItemMedical.class),
    //时长
    DURATION(80, MedOrderLargeTxtMedical.class),
    //视频
    VIDEO(101, MedOrderDicomImgsItemMedical.class);

    private Class<? extends IMedicalItemData> desc;
    private Integer value;


    MedOrderTitleTypeEnum(Integer value, Class<? extends IMedicalItemData> desc) {
        this.desc = desc;
        this.value = value;
    }

    /**
     * Finds the class for a code, e.g. 71 gives MedOrderImgsItemMedical.class, 101 gives
     * MedOrderDicomImgsItemMedical.class, and 999 gives null after the loop ends.
     */
    public static Class<? extends IMedicalItemData> getDesc(Integer value) {

        if (value == null || value < 0) {
            return null;
        }

        for (MedOrderTitleTypeEnum medOrderTitleTypeEnum : values()) {
            // Integer.equals compares numeric values rather than references, so boxed codes
            // outside the small-integer cache still match.
            if (medOrderTitleTypeEnum.getValue().equals(value)) {
                return medOrderTitleTypeEnum.getDesc();
            }
        }
        return null;
    }

    public static MedOrderTitleTypeEnum getEnum(Integer value) {

        if (value == null || value < 0) {
            return null;
        }

        for (MedOrderTitleTypeEnum medOrderTitleTypeEnum : values()) {
            if (medOrderTitleTypeEnum.getValue().equals(value)) {
                return medOrderTitleTypeEnum;
            }
        }
        return null;
    }

    /**
     * Matches on the class's simple name, without its package; "MedOrderLargeTxtMedical" returns
     * 10 (SHORT_TEXT, declared first), never 11 or 20.
     */
    public static Integer getValue(String desc) {
        if (TextUtils.isEmpty(desc)) {
            return null;
        }
        for (MedOrderTitleTypeEnum medOrderTitleTypeEnum : values()) {
            if (medOrderTitleTypeEnum.getDesc().getSimpleName().equals(desc)) {
                return medOrderTitleTypeEnum.getValue();
            }
        }
        return null;
    }

    public Class<? extends IMedicalItemData> getDesc() {
        return desc;
    }

    /**
     * Changes the enum constant itself, one instance shared by all callers, so every later static
     * lookup sees the new class.
     */
    public void setDesc(Class<? extends IMedicalItemData> desc) {
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

}
