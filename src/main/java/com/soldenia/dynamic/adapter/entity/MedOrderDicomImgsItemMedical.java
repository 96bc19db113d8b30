package com.soldenia.dynamic.adapter.entity;

import com.soldenia.dynamic.adapter.MedDetailsUserFill;

/**
 * 视频条目：content 为视频地址
 */
public class MedOrderDicomImgsItemMedical extends MedDetailsUserFill implements IMedicalItemData {
}
