/*
 * Wraps one proportion model from the "proportion" key; the field is package-private and stays
 * null if the reply omits it.
 */
package com.zalmerio.android.data.network.response.pay;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.pay.MolProportionModel;
import com.zalmerio.android.data.network.response.BaseResponse;

public class MolProportionResponse extends BaseResponse{
    @SerializedName(value = "proportion")
    MolProportionModel proportion;

    public MolProportionModel getProportion() {
        return proportion;
    }

    public void setProportion(MolProportionModel proportion) {
        this.proportion = proportion;
    }
}
