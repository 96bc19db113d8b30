/*
 * Holds the address of one image from an image list's JSON.
 */
package com.soldenia.dynamic.adapter.entity;

/**
 * 图片 JSON 中的一项
 */
public class ImageItemEntity {

    private String url;

    public String getUrl() {
        return url;
    }
}
