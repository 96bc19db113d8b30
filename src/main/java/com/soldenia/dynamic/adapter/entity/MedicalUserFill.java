package com.soldenia.dynamic.adapter.entity;

/**
 * One filled-in record of a medical-record form, as the server sends it. titleType picks the item
 * class (MedicalTitleTypeEnum); value is left as Gson reads it: a String, a number, a List or a
 * LinkedTreeMap.
 */
public class MedicalUserFill {

    protected Integer titleType;

    protected String titleContent;

    /**
     * Gson reads an untyped JSON number as a Double, so 38 arrives as 38.0.
     */
    protected Object value;

    public Integer getTitleType() {
        return titleType;
    }

    public String getTitleContent() {
        return titleContent;
    }

    public Object getValue() {
        return value;
    }
}
