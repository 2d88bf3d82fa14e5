/*
 * A plain message with no extra fields, constructed with type 1 so that it matches
 * MessageModelMaker.
 */
package com.zalmerio.android.data.model.message;

public class TextMessageModel extends BaseMessageModel {

    public TextMessageModel() {
        type = 1;
    }
}
