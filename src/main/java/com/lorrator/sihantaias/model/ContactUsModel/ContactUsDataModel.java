/*
 * Two contact phone numbers, each kept as a string exactly as received.
 */
package com.lorrator.sihantaias.model.ContactUsModel;

public class ContactUsDataModel {
    private String phone;
    private String phone1;

    public String getPhone() {
        return phone;
    }

    public String getPhone1() {
        return phone1;
    }
}
