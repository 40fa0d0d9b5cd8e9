/*
 * One banner, holding only the image URL its slider page loads.
 */
package com.lorrator.sihantaias.model.BannersModel;

public class BannersDataModel {
    private String image;

    public String getImage() {
        return image;
    }
}
