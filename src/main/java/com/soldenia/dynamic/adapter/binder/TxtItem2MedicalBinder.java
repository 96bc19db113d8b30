package com.soldenia.dynamic.adapter.binder;

/**
 * 调用方添加的短文本条目（TxtItem2Medical），与 TxtItem 同样显示
 */
public class TxtItem2MedicalBinder extends TxtItem3MedicalBinder {
}
