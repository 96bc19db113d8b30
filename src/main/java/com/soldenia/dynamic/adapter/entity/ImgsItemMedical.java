package com.soldenia.dynamic.adapter.entity;

/**
 * 图片条目：value 为图片地址列表
 */
public class ImgsItemMedical extends MedicalUserFill implements IMedicalItemData {
}
