/*
 * The banner answer: a success flag kept as a string, and the banner list read from the JSON key
 * "data".
 */
package com.lorrator.sihantaias.model.BannersModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannersModel {
    private String success;
    @SerializedName("data")
    private List<BannersDataModel> bannersDataModels;

    public String getSuccess() {
        return success;
    }

    public List<BannersDataModel> getBannersDataModels() {
        return bannersDataModels;
    }
}
