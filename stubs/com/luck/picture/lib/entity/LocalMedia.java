// Stand-in for PictureSelector's LocalMedia (the served PictureSelector is AndroidX-based): one picked picture file.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String compressPath = "";

    /** getPath */
    public String b() {
        return path;
    }

    /** setPath */
    public void b(String path) {
        this.path = path;
    }

    /** Empty: pictures are not compressed here. */
    public String getCompressPath() {
        return compressPath;
    }
}
