/*
 * A plain public-field record for one image: id, thumbnail path, full path, and a selection flag
 * that starts false.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    private static final long serialVersionUID = 6488040895593373419L;
    public String imageId;
    public String thumbnailPath;
    public String imagePath;
    public boolean isSelected = false;
}
