package com.soldenia.dynamic.adapter.entity;

/**
 * 病情图片 JSON 中的一项，与 ImageItemEntity 同形
 */
public class ImagePatInfoItemEntity extends ImageItemEntity {
}
