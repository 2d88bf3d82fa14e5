/*
 * Turns a chat-room JSON message into the matching BaseChatModel subclass. It first reads the
 * integer "type" field, then has Gson parse the whole string a second time into the class that the
 * code selects: SysChatModel for 100, PubChatModel for 200, LikeChatModel for 300, GiftChatModel
 * for 400, SharedChatModel for 500, StickerChatModel for 600.
 */
package com.zalmerio.android.data.model.chatroom;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class ChatModelMaker {

    public static BaseChatModel fromJson(String jsonString) {
        Gson gson = new Gson();
        BaseChatModel baseChatModel = null;
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(jsonString);
            int type = jsonObject.getInt("type");
            // Any other type code leaves the result null.
            switch (type) {
                case 100:
                    baseChatModel = gson.fromJson(jsonString, SysChatModel.class);
                    break;
                case 200:
                    baseChatModel = gson.fromJson(jsonString, PubChatModel.class);
                    break;
                case 300:
                    baseChatModel = gson.fromJson(jsonString, LikeChatModel.class);
                    break;
                case 400:
                    baseChatModel = gson.fromJson(jsonString, GiftChatModel.class);
                    break;
                case 500:
                    baseChatModel = gson.fromJson(jsonString, SharedChatModel.class);
                    break;
                case 600:
                    baseChatModel = gson.fromJson(jsonString, StickerChatModel.class);
                    break;
            }
        } catch (JSONException e) {

        } catch (Exception e) {

        }
        // Null is returned for an unknown type, a missing or non-integer "type" field, malformed
        // JSON, or any other exception during parsing, because both catch blocks discard the
        // error.
        return baseChatModel;
    }
}
