/*
 * Serializable record of one photo directory with its display name, icon URL, image count and
 * selection flag.
 */
package com.alvotec.core.gallery;

import java.io.Serializable;

public class ImageDirBean implements Serializable {

    public static final long serialVersionUID = -158289L;

    public PhotoDirectory directory;
    public boolean isChoosed;
    public String dirName;
    public String iconUrl;
    public int num;
}
