/*
 * Lets a caller create a text item in code, setting its inherited title and value.
 */
package com.soldenia.dynamic.adapter.entity;

/**
 * 单行文本条目，由调用方自行添加（addItem），在医嘱视图中与 TxtItem 同样显示
 */
public class TxtItem2Medical extends TxtItem {

    public TxtItem2Medical(String titleContent, Object value) {
        this.titleContent = titleContent;
        this.value = value;
    }
}
