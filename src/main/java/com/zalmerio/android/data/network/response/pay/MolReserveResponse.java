/*
 * Returns the "bill_id" from a reserve call as an int, which reads 0 when the key is missing.
 */
package com.zalmerio.android.data.network.response.pay;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.network.response.BaseResponse;

public class MolReserveResponse extends BaseResponse{
    @SerializedName(value = "bill_id")
    int bill_id;

    public int getBill_id() {
        return bill_id;
    }

    public void setBill_id(int bill_id) {
        this.bill_id = bill_id;
    }
}
