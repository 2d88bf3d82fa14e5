/*
 * Parses literal JSON replies with a plain Gson and checks the fields each response class exposes.
 * It also covers how a reply holding only a code reads, and whether a parsed settings model
 * survives Java serialization.
 */
package com.zalmerio.android.data.network.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.zalmerio.android.data.model.setting.SettingActionModel;
import com.zalmerio.android.data.network.response.user.UserListResponse;
import com.zalmerio.android.data.network.response.user.UserRelationListResponse;
import com.zalmerio.android.data.network.response.user.UserSettingActionResponse;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** The API's replies as Gson reads them: the common result code, and each reply's own fields. */
public class ResponseParseTest {

    @Test
    public void aListReplyKeepsItsCodeAndItems() {
        // The second user has only user_id, yet it still counts as an item.
        UserListResponse reply = new Gson().fromJson(
                "{\"code\":1,\"total\":2,\"users\":[{\"user_id\":7,\"nickname\":\"a\"},{\"user_id\":8}]}",
                UserListResponse.class);
        assertEquals(1, reply.getCode());
        assertEquals(2, reply.getTotal());
        assertEquals(2, reply.getUserModels().size());
    }

    @Test
    public void aFailedReplyHasItsCodeAndAnEmptyList() {
        // The reply has no list field at all, so isEmpty has to treat the missing list as empty
        // rather than fail.
        UserRelationListResponse reply = new Gson().fromJson("{\"code\":3002}", UserRelationListResponse.class);
        assertEquals(3002, reply.getCode());
        assertTrue(reply.isEmpty());
    }

    @Test
    public void settingsWithResourceVersionsSurviveSerialization() throws Exception {
        SettingActionModel settings = new Gson().fromJson(
                "{\"code\":1,\"setting\":{\"resource_version\":{\"gift_version_code\":3}}}",
                UserSettingActionResponse.class).getUserSettingModel();
        // A Java serialization round trip, which throws NotSerializableException unless both the
        // settings model and its nested resource version model are serializable.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(settings);
        SettingActionModel copy = (SettingActionModel) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // The 3 comes from the nested gift_version_code in the JSON above.
        assertEquals(3, copy.getResourceVersionModel().getGiftVersionCode());
    }
}
