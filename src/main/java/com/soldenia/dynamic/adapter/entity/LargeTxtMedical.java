package com.soldenia.dynamic.adapter.entity;

/**
 * 大文本条目：字符串、字符串列表或选项列表
 */
public class LargeTxtMedical extends MedicalUserFill implements IMedicalItemData {
}
