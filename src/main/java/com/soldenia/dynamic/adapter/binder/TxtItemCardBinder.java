/*
 * Shows a TxtItem's title and value in the card layout, under that layout's own view ids.
 */
package com.soldenia.dynamic.adapter.binder;

import com.soldenia.dynamic.adapter.R;

/**
 * 短文本样式适配器-卡片
 */
public class TxtItemCardBinder extends TxtItem3MedicalBinder {

    public TxtItemCardBinder() {
        super(R.layout.dynamic_inc_card_largetxtitem, R.id.largeLabel, R.id.condition_result);
    }
}
