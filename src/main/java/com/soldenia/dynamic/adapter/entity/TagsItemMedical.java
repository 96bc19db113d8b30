package com.soldenia.dynamic.adapter.entity;

/**
 * 标签条目
 */
public class TagsItemMedical extends MedicalUserFill implements IMedicalItemData {
}
