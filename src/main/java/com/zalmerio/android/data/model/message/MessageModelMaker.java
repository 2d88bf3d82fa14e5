/*
 * Turns a raw JSON message into the matching BaseMessageModel subclass. It reads the type field
 * first, then parses the whole string again with Gson into the chosen class.
 */
package com.zalmerio.android.data.model.message;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class MessageModelMaker {

    public static BaseMessageModel fromJson(String response) {
        BaseMessageModel model;
        int type;
        try {
            JSONObject object = NBSJSONObjectInstrumentation.init(response);
            // getInt throws JSONException when type is missing or cannot be read as an int, and
            // the catch turns that into a null result.
            type = object.getInt("type");
            // For example, {"type":2,...} yields a GiftMessageModel and {"type":5} yields null.
            // Gson parse errors are not JSONExceptions, so this method does not catch them.
            switch (type) {
                case 1:
                    model = new Gson().fromJson(response, TextMessageModel.class);
                    break;
                case 2:
                    model = new Gson().fromJson(response, GiftMessageModel.class);
                    break;
                default:
                    model = null;
                    break;
            }
        } catch (JSONException exception) {
            model = null;
        }
        return model;
    }
}
