package com.taltator.guides.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An image of a city or POI (parentId) with its crops; a crop's details are added to the url so the
 * image host returns that part of the picture at the width asked for.
 */
public class Image implements Serializable {
    private String id;
    private String parentId;
    private String url;
    private String strapline;
    private List<ImageCrop> imageCrops = new ArrayList<>();

    /**
     * The url of an image scaled to width, cut by cropDetails when there are any.
     */
    public static String getImageUrlForWidth(String url, String cropDetails, int width) {
        if (url == null) {
            return null;
        }
        String separator = url.contains("?") ? "&" : "?";
        String crop = (cropDetails == null || cropDetails.isEmpty()) ? "" : "&crop=" + cropDetails;
        return url + separator + "width=" + width + crop;
    }

    /**
     * The url for width, cut by the crop of cropType (e.g. "1440x576"); the whole image when this
     * image has no such crop.
     */
    public String getImageUrlForWidth(int width, String cropType) {
        String cropDetails = null;
        for (ImageCrop crop : imageCrops) {
            if (cropType.equals(crop.getCropType())) {
                cropDetails = crop.getCropDetails();
            }
        }
        return getImageUrlForWidth(url, cropDetails, width);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStrapline() {
        return strapline;
    }

    public void setStrapline(String strapline) {
        this.strapline = strapline;
    }

    public void setImageCrops(List<ImageCrop> imageCrops) {
        this.imageCrops = imageCrops;
    }
}
