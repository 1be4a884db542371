package com.taltator.guides.data.model;

/**
 * What an issue report is about: the city and, when known, the narrative and the POI.
 */
public class ReportInfoModel {

    private final String cityId;
    private final String narrativeId;
    private final String poiId;

    public ReportInfoModel(String cityId, String narrativeId, String poiId) {
        this.cityId = cityId;
        this.narrativeId = narrativeId;
        this.poiId = poiId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getNarrativeId() {
        return narrativeId;
    }

    public String getPoiId() {
        return poiId;
    }
}
