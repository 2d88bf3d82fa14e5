/*
 * The calls a room's user card answers: it loads the relation to another user, shows in-out
 * balance data, reports block results and shows errors and messages, and it supplies the Context
 * that requests need.
 */
package com.zalmerio.android.ui.chatroom.view;

import android.content.Context;

import com.zalmerio.android.data.model.user.UserRelationModel;
import com.zalmerio.android.data.network.response.BaseResponse;
import com.zalmerio.android.data.network.response.balance.InoutResponse;

/** The room's user card as its presenter (ChatRoomPresenter) sees it. */
public interface ChatRoomUserView {
    Context getViewContext();

    void onError(String message);

    void onRelationLoaded(UserRelationModel userRelationModel);

    void onInoutLoaded(InoutResponse response);

    void showMessage(int messageRes);

    void onBlockResponse(BaseResponse response);

    void onBlockStatus(boolean isSucceed);
}
