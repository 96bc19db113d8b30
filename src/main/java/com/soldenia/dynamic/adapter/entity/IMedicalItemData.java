package com.soldenia.dynamic.adapter.entity;

/**
 * An item class that the title type enums map a type code to; one binder renders each.
 */
public interface IMedicalItemData {
}
