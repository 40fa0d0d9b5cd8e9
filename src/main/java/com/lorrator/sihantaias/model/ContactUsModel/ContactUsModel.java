/*
 * The contact answer: a success flag kept as a string, and the list of number pairs under the JSON
 * key "data".
 */
package com.lorrator.sihantaias.model.ContactUsModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactUsModel {
    private String success;
    @SerializedName("data")
    private List<ContactUsDataModel> contactUsDataModels;

    public String getSuccess() {
        return success;
    }

    public List<ContactUsDataModel> getContactUsDataModels() {
        return contactUsDataModels;
    }
}
