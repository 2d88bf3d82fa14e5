package com.lanvalix.md.feed.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import base.image.widget.MicoImageView;
import base.widget.activity.BaseMixToolbarActivity;
import base.widget.toolbar.ToolbarUtils;

import com.lanvalix.md.dialog.utils.DialogWhich;
import com.lanvalix.md.feed.view.FeedCreateKeyboardLayout;
import com.lanvalix.md.user.search.OnlineSearchingActivity;
import com.zalmerio.android.R;

import widget.nice.common.MentionedEditText;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * The post screen's frame: its title bar with the post button, the text box (where a typed "@"
 * opens the user search for a mention, mode 1) with its emoji panel (FeedCreateKeyboardLayout),
 * and the preview of a shared link's card. A link
 * post's card comes as "extend". The post button hands the trimmed text to publishFeed; back asks
 * confirmDiscard, and a discard confirmed (DialogHelper's request 456) closes the screen.
 */
public abstract class BaseFeedCreateActivity extends BaseMixToolbarActivity {

    private static final int DIALOG_DISCARD = 456;
    /** The user search's mode for an "@" typed in the text. */
    private static final int MENTION_TYPED = 1;

    protected Toolbar toolbarView;
    protected MentionedEditText contentEdit;
    protected View sendView;
    protected View linkPreviewView;
    protected String feedCardJson;
    /** Where the post was started from (the opener's "FROM_TAG"), kept with the post. */
    protected String postExtra;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.md_activity_feed_create);
        initFromIntent(getIntent());
    }

    protected void initFromIntent(Intent intent) {
        toolbarView = fixedToolbar;
        ToolbarUtils.setTitle(toolbarView, getString(R.string.feed_create_title));
        contentEdit = findViewById(R.id.et_feed_content);
        sendView = findViewById(R.id.id_feed_send);
        linkPreviewView = findViewById(R.id.id_feed_link_preview);
        ((FeedCreateKeyboardLayout) findViewById(R.id.id_feed_create_root)).setupWith(this);
        feedCardJson = intent.getStringExtra("extend");
        postExtra = intent.getStringExtra("FROM_TAG");

        sendView.setOnClickListener(v -> publishFeed(contentEdit.getText().toString().trim()));
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1 && s.charAt(start) == '@') {
                    startActivity(new Intent(BaseFeedCreateActivity.this, OnlineSearchingActivity.class)
                            .putExtra("action", MENTION_TYPED));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** Posts the feed of the text (trimmed, maybe empty). */
    protected abstract void publishFeed(@NonNull String feedText);

    /** Leaving with nothing to lose: the screen closes. */
    protected void confirmDiscard() {
        finish();
    }

    /** Shows the shared link's card: its title and picture. */
    protected void bindLinkCard(String title, String imageUrl) {
        ((TextView) findViewById(R.id.id_feed_link_title_tv)).setText(title);
        ((MicoImageView) findViewById(R.id.id_feed_link_cover_miv)).setImageURI(imageUrl);
        ViewVisibleUtils.setVisibleGone(linkPreviewView, true);
    }

    @Override
    public void onPageBack() {
        confirmDiscard();
    }

    @Override
    public void onDialogResult(int requestCode, DialogWhich which, String tag) {
        if (requestCode == DIALOG_DISCARD && which == DialogWhich.DIALOG_POSITIVE) {
            finish();
        }
    }
}
