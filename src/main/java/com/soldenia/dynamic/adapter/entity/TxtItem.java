package com.soldenia.dynamic.adapter.entity;

/**
 * 单行文本条目
 */
public class TxtItem extends MedicalUserFill implements IMedicalItemData {
}
