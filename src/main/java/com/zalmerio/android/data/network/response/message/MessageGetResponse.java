/*
 * Holds the list of message models returned under the "messages" key, with a getter, a setter
 * whose name differs from the getter's, and a debug string.
 */
package com.zalmerio.android.data.network.response.message;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.message.BaseMessageModel;
import com.zalmerio.android.data.network.response.BaseResponse;

import java.util.ArrayList;

public class MessageGetResponse extends BaseResponse {

    @SerializedName(value = "messages")
    private ArrayList<BaseMessageModel> messages = new ArrayList<>();

    public ArrayList<BaseMessageModel> getMessages() {
        return messages;
    }

    public void setMessageModels(ArrayList<BaseMessageModel> messageModels) {
        this.messages = messageModels;
    }

    @Override
    public String toString(){
        return "MessageGetResponse{" +
                "messages=" + messages +
                "}";

    }
}
