// Stand-in for PictureSelector's LocalMedia (the served PictureSelector is AndroidX-based): one picked picture file.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String compressPath = "";

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** Empty: pictures are not compressed here. */
    public String getCompressPath() {
        return compressPath;
    }
}
