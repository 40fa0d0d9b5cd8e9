/*
 * The transactions answer: success flag and message as strings, and the record list under the JSON
 * key "data". The message is what the screen shows when there are no records.
 */
package com.lorrator.sihantaias.model.TransactionModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionModel {
    private String success;
    private String message;
    @SerializedName("data")
    private List<TransactionDataModel> transactionDataModels;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<TransactionDataModel> getTransactionDataModels() {
        return transactionDataModels;
    }
}
