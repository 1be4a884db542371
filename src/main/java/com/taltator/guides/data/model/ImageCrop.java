package com.taltator.guides.data.model;

import java.io.Serializable;

/**
 * One crop of an image: cropType names the crop's size (e.g. "1440x576"), cropDetails the part of the
 * image it cuts out.
 */
public class ImageCrop implements Serializable {
    private String imageId;
    private String cropDetails;
    private String cropType;

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getCropDetails() {
        return cropDetails;
    }

    public void setCropDetails(String cropDetails) {
        this.cropDetails = cropDetails;
    }

    public String getCropType() {
        return cropType;
    }

    public void setCropType(String cropType) {
        this.cropType = cropType;
    }
}
