package com.soldenia.dynamic.adapter;

/**
 * One record of an order's or a patient's details, as the server sends it. keyType picks the
 * item class (MedOrderTitleTypeEnum); content is a string, JSON for lists and images.
 */
public class MedDetailsUserFill {

    /**
     * Boxed, so a record without keyType reads as null, and the enum lookups map null to no class.
     */
    protected Integer keyType;

    protected String keyName;

    protected String content;

    public Integer getKeyType() {
        return keyType;
    }

    public String getKeyName() {
        return keyName;
    }

    public String getContent() {
        return content;
    }
}
