/*
 * Gson-mapped base class holding a response's "code" and "message" fields; it is serializable.
 */
package com.zalmerio.android.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseModel implements Serializable {

    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;
}
