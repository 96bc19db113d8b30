package com.soldenia.dynamic.adapter.entity;

import com.soldenia.dynamic.adapter.MedDetailsUserFill;

/**
 * 医嘱/病情文本条目
 */
public class MedOrderLargeTxtMedical extends MedDetailsUserFill implements IMedicalItemData {
}
