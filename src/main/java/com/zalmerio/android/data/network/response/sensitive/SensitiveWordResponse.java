/*
 * Carries three separate string lists from the server on top of BaseResponse, each read by Gson
 * from its own key. The plain list is reached through getSensitiveWords and setSensitiveWords,
 * whose names differ from the field and key. The two spaced variants keep matching names. None of
 * the lists gets a default, so a missing key leaves its getter returning null.
 */
package com.zalmerio.android.data.network.response.sensitive;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.network.response.BaseResponse;

import java.util.List;

public class SensitiveWordResponse extends BaseResponse {

    @SerializedName(value = "sensitive")
    private List<String> sensitive;

    @SerializedName(value = "withoutspace_sensitive")
    private List<String> withoutspaceSensitive;

    @SerializedName(value = "withspace_sensitive")
    private List<String> withspaceSensitive;


    public void setSensitiveWords(List<String> sensitiveWords) {
        this.sensitive = sensitiveWords;
    }

    public List<String> getSensitiveWords() {
        return sensitive;
    }

    public List<String> getWithoutspaceSensitive() {
        return withoutspaceSensitive;
    }

    public void setWithoutspaceSensitive(List<String> withoutspaceSensitive) {
        this.withoutspaceSensitive = withoutspaceSensitive;
    }

    public List<String> getWithspaceSensitive() {
        return withspaceSensitive;
    }

    public void setWithspaceSensitive(List<String> withspaceSensitive) {
        this.withspaceSensitive = withspaceSensitive;
    }

    /**
     * Prints only the plain list, so the two other lists never appear in log output.
     */
    @Override
    public String toString() {
        return "SensitiveWordResponse{" +
                "sensitiveWords=" + sensitive +
                '}';
    }
}
