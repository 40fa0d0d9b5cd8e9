/*
 * One transaction. Title, amount and date are all strings, so none is parsed or formatted.
 */
package com.lorrator.sihantaias.model.TransactionModel;

public class TransactionDataModel {
    private String title;
    private String amount;
    private String date;

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }
}
