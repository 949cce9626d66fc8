/*
 * Holds a bank account number, its owner and a branch id as a Gson request body; each field is set
 * once, in the constructor.
 */
package com.velterix.common.rest.param;

import com.google.gson.annotations.SerializedName;

public class CreateBankParam {

    @SerializedName("number")
    private String number;
    @SerializedName("owner")
    private String owner;
    @SerializedName("branchId")
    private Long branchId;

    /**
     * The owner comes before the number here, so swapping the two strings still compiles but sends
     * them under the wrong keys.
     */
    public CreateBankParam(String owner, String number, Long branchId) {
        this.number = number;
        this.owner = owner;
        this.branchId = branchId;
    }

    public String getNumber() {
        return number;
    }

    public String getOwner() {
        return owner;
    }

    public Long getBranchId() {
        return branchId;
    }
}
