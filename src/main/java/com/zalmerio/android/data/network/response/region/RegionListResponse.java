/*
 * Gson target for a region list: the array under the key region becomes an ArrayList of
 * RegionModel.
 */
package com.zalmerio.android.data.network.response.region;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.region.RegionModel;
import com.zalmerio.android.data.network.response.BaseResponse;

import java.util.ArrayList;

public class RegionListResponse extends BaseResponse {


    /**
     * Package-private rather than private, so classes in this package can read it directly; null
     * when the key is missing.
     */
    @SerializedName(value = "region")
    ArrayList<RegionModel> regionModels;

    public ArrayList<RegionModel> getRegionModels() {
        return regionModels;
    }

    public void setRegionModels(ArrayList<RegionModel> regionModels) {
        this.regionModels = regionModels;
    }
}
