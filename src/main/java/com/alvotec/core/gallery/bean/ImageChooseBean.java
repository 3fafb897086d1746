/*
 * Pairs an image URL with the index it was chosen at.
 */
package com.alvotec.core.gallery.bean;

public class ImageChooseBean {
    // 图片url
    public String imgUrl;

    public int chooseIndex;
}
