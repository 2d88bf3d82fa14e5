/*
 * Chat background grid for one user. The empty item opens the photo picker and an image item opens
 * the browser at that position. A filtered photo from the picker is uploaded as the chat
 * background. When a ChatBgEvent carries a url, the selected mark refreshes for the user's own
 * uid, and the screen closes for any other uid.
 */
package base.biz.image.bg.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.biz.image.bg.utils.ChatBgEvent;
import base.biz.image.bg.utils.ChatBgStore;
import base.biz.image.bg.utils.ImageBgType;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.okhttp.api.biz.service.ImageBgResult;
import base.sys.utils.MDImageFilterEvent;
import base.widget.toolbar.ToolbarUtils;

import com.lanvalix.launch.ChatImageSender;
import com.lanvalix.biz.user.profile.ProfileSourceHelper;

import event.bus.annotation.EventSubscribe;

import app.res.StringRes;

import lib.basement.databinding.ActivityImageBgSelectBinding;

public class ImageBgSelectChatActivity extends ImageBgSelectActivity<ActivityImageBgSelectBinding> {
    private long uid;

    @Override
    protected String getBgTag() {
        String bg = ChatBgStore.getBg(uid);
        // With no stored background, the built-in default tag is returned so the default item is
        // marked.
        return ObjectUtils.isEmpty(bg) ? "DEFAULT_BG_CHAT" : bg;
    }

    @Override
    protected ImageBgType getBgType() {
        return ImageBgType.BG_CHAT;
    }

    @Override
    protected void onItemClick(boolean isEmpty, int position) {
        if (isEmpty) {
            ChatImageSender.openPhotoPicker(this, getPageTag(), uid);
        } else {
            ChatImageSender.openBgPreview(this, position, uid);
        }
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivityImageBgSelectBinding binding, @Nullable Bundle savedInstanceState) {
        // Assigned before super, because the base init uses it at once.
        refreshLayout = binding.idPullRefreshLayout;
        super.onViewBindingCreated(binding, savedInstanceState);
    }

    @Override
    protected void initData() {
        // The title is set here, before the grid is built.
        ToolbarUtils.setTitle(toolbar, ResourceUtils.getString(StringRes.string_select_bg));
        uid = getIntent().getLongExtra("uid", 0);

        if (ObjectUtils.isInvalidId(uid)) {
            finish();
        }
    }

    @Override
    @EventSubscribe
    public void onBgLoadResult(ImageBgResult result) {
        super.onBgLoadResult(result);
    }

    @EventSubscribe
    public void onImageFilterEvent(MDImageFilterEvent filterEvent) {
        // Reacts only to filter results carrying this page's tag, the one passed to the photo
        // picker.
        if (MDImageFilterEvent.isMatch(filterEvent, getPageTag())) {
            ChatBgEvent.uploadChatBg(filterEvent.newImagePath, uid);
        }
    }

    @EventSubscribe
    public void onMDChatBgLoadEvent(ChatBgEvent event) {
        if (!ObjectUtils.isEmpty(event.url)) {
            if (ProfileSourceHelper.isSelf(event.uid)) {
                if (ObjectUtils.allNotNull(adapter)) {
                    // Reads ChatBgStore again through getBgTag so the mark follows the stored
                    // value; events with an empty url are ignored.
                    adapter.setSelectedTag(getBgTag());
                    adapter.notifyDataSetChanged();
                }
            } else {
                finish();
            }
        }
    }
}
