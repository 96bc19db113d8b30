package com.soldenia.dynamic.adapter.entity;

import com.soldenia.dynamic.adapter.MedDetailsUserFill;

/**
 * 图片条目：content 为 [{"url": …}] 的 JSON
 */
public class MedOrderImgsItemMedical extends MedDetailsUserFill implements IMedicalItemData {
}
