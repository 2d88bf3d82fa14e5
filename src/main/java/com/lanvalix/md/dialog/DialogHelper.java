package com.lanvalix.md.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

import base.syncbox.model.live.msg.LiveMsgEntity;
import base.widget.activity.BaseActivity;

import com.live.common.ui.adapter.MsgListAdapter;

import com.lanvalix.md.dialog.extend.GuideLiveAnchorGiftActivity;
import com.lanvalix.md.dialog.extend.GuideLiveSlideGestureActivity;
import com.lanvalix.md.dialog.extend.GuideTranslationActivity;
import com.lanvalix.md.dialog.utils.DialogWhich;
import com.zalmerio.android.R;

/**
 * The app's alert dialogs. Each reports the button that closed it to its screen's
 * onDialogResult, with the request code it was shown with.
 */
public class DialogHelper {

    private static final int DIALOG_CONTENT = 0;
    private static final int DIALOG_DISCARD = 456;
    private static final int DIALOG_PERMISSION = 422;
    private static final int DIALOG_PK_PUNISH = 457;
    private static final int DIALOG_PK_LIMIT = 458;
    /** A viewer asks the presenter to link (the tag: the viewer's uid); OK takes the viewer. */
    public static final int DIALOG_LINK_APPLY = 459;
    /** The presenter is to confirm a link invite to a viewer (the tag: the viewer's uid). */
    public static final int DIALOG_LINK_INVITE = 460;
    private static final int DIALOG_LINK_CLOSED = 461;
    public static final int DIALOG_WORLD_MESSAGE = 462;
    private static final int DIALOG_GAME_RULE = 463;
    /** The family's members ticked on the member list are to be removed; OK removes them. */
    private static final int DIALOG_REMOVE_MEMBER = 441;

    /** Asks to remove the ticked members from the family; OK comes back as request 441. */
    public static void showRemoveMemberDialog(BaseActivity activity) {
        showAlert(activity, DIALOG_REMOVE_MEMBER, activity.getString(R.string.string_family_remove_member_confirm), true, true);
    }

    /** The same question from the member search's results. */
    public static void showRemoveMemberConfirmDialog(BaseActivity activity) {
        showRemoveMemberDialog(activity);
    }

    /** A message with an OK button. */
    public static void showContent(BaseActivity activity, String content) {
        showAlert(activity, DIALOG_CONTENT, content, true, false);
    }

    /** The live room's guides: receiving gifts, the exit gesture, translating messages. */
    public static void showGiftGuide(BaseActivity activity) {
        activity.startActivity(new Intent(activity, GuideLiveAnchorGiftActivity.class));
    }

    public static void showExitGesture(BaseActivity activity) {
        activity.startActivity(new Intent(activity, GuideLiveSlideGestureActivity.class));
    }

    public static void showTranslateGuide(BaseActivity activity) {
        activity.startActivity(new Intent(activity, GuideTranslationActivity.class));
    }

    /** The host's live was stopped; the button comes back as requestCode. */
    public static void showLiveStopped(BaseActivity activity, int requestCode) {
        showAlert(activity, requestCode, activity.getString(R.string.live_stopped), false, false);
    }

    /** The host may not go live now; the button comes back as requestCode. */
    public static void showLiveStoppedBlock(BaseActivity activity, int requestCode) {
        showAlert(activity, requestCode, activity.getString(R.string.live_refuse_start, activity.getString(R.string.app_contact_email)), false, false);
    }

    /** Asks for the permission to show over other apps; OK comes back as request 422. */
    public static void showPermissionDialog(BaseActivity activity) {
        showAlert(activity, DIALOG_PERMISSION, activity.getString(R.string.string_overlay_permission_tip), true, true);
    }

    /** Asks whether to leave a screen and lose its unsaved edits. */
    public static void showDiscardConfirm(BaseActivity activity) {
        showAlert(activity, DIALOG_DISCARD, activity.getString(R.string.string_discard_confirm), true, true);
    }

    /** The presenter asked to invite a viewer while the PK's punishment runs. */
    public static void showPkPunishDialog(BaseActivity activity) {
        showAlert(activity, DIALOG_PK_PUNISH, activity.getString(R.string.string_pk_punish_no_invite), true, false);
    }

    /** A game room's rules (the room is the one the user is in; listener: none is told of the dialog's end). */
    public static void showGameRuleDialog(BaseActivity activity, base.syncbox.model.live.room.RoomEntityUtils.RoomEntityWrapper room, Object listener) {
        showAlert(activity, DIALOG_GAME_RULE, activity.getString(R.string.string_game_rule), true, false);
    }

    /** The presenter reached the day's limit of PKs (the server's 2032). */
    public static void showLimitDialog(BaseActivity activity) {
        showAlert(activity, DIALOG_PK_LIMIT, activity.getString(R.string.string_pk_limit_tip), true, false);
    }

    /** A viewer asks to link with the presenter (asked of the presenter) or the presenter invites the viewer. */
    public static void showLinkApplyDialog(BaseActivity activity, long applicantId, String applicantName, String applicantAvatar, boolean isAnchor) {
        showAlert(activity, DIALOG_LINK_APPLY, activity.getString(isAnchor ? R.string.string_link_apply_tip : R.string.string_link_invited_tip,
                applicantName == null ? "" : applicantName), true, true, String.valueOf(applicantId));
    }

    /** The presenter confirms the link invite to a viewer. */
    public static void showLinkInviteDialog(BaseActivity activity, long uid, String name, String avatar) {
        showAlert(activity, DIALOG_LINK_INVITE, activity.getString(R.string.string_link_invite_confirm, name == null ? "" : name),
                true, true, String.valueOf(uid));
    }

    /** The link was closed by the room's side (an admin, or the presenter), with the reason given. */
    public static void showAdminCloseLinkDialog(BaseActivity activity, String reason, boolean isPresenter) {
        showAlert(activity, DIALOG_LINK_CLOSED, activity.getString(isPresenter ? R.string.string_link_closed_by_presenter
                : R.string.string_link_closed_by_admin, reason == null ? "" : reason), true, false);
    }

    /** What a hang-up of a linked user names: the user and the link's stream, as handleHungUpLink reads it. */
    public static String createHungUpInfo(long uid, String streamId) {
        try {
            return new JSONObject().put("uid", uid).put("streamId", streamId == null ? "" : streamId).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Asks before a world message goes to every room. The screen's onDialogResult gets JSON with
     * "input" (the text, URL-encoded) and "extendInfo" (don't ask again ticked), which the room's
     * input panel takes (LiveInputPanel.onInputDialogResult).
     */
    public static void showWorldMessageDialog(final BaseActivity activity, final String content) {
        final boolean[] noRemind = new boolean[1];
        new AlertDialog.Builder(activity)
                .setTitle(R.string.string_live_world_message_confirm)
                .setMultiChoiceItems(new CharSequence[]{activity.getString(R.string.string_live_world_message_no_remind)},
                        noRemind, (dialog, which, isChecked) -> noRemind[0] = isChecked)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String tag;
                    try {
                        tag = new org.json.JSONObject().put("extendInfo", noRemind[0])
                                .put("input", java.net.URLEncoder.encode(content, "UTF-8")).toString();
                    } catch (Exception e) {
                        return;
                    }
                    activity.onDialogResult(DIALOG_WORLD_MESSAGE, DialogWhich.DIALOG_POSITIVE, tag);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** A long press on a room message: its text can be copied. */
    public static void showMsgLongClickDialog(final BaseActivity activity, final LiveMsgEntity msg) {
        if (msg == null) return;
        final String text = MsgListAdapter.rowText(msg);
        new AlertDialog.Builder(activity)
                .setItems(new CharSequence[]{activity.getString(R.string.string_msg_copy)}, (dialog, which) -> {
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("live_msg", text));
                })
                .show();
    }

    static void showAlert(final BaseActivity activity, final int requestCode, CharSequence content, boolean cancelable, boolean withCancelButton) {
        showAlert(activity, requestCode, content, cancelable, withCancelButton, null);
    }

    /** The tag comes back with the button to the screen's onDialogResult. */
    static void showAlert(final BaseActivity activity, final int requestCode, CharSequence content, boolean cancelable,
                          boolean withCancelButton, final String tag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(content)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok,
                        (dialog, which) -> activity.onDialogResult(requestCode, DialogWhich.DIALOG_POSITIVE, tag))
                .setOnCancelListener(dialog -> activity.onDialogResult(requestCode, DialogWhich.DIALOG_CANCEL, tag));
        if (withCancelButton) {
            builder.setNegativeButton(android.R.string.cancel,
                    (dialog, which) -> activity.onDialogResult(requestCode, DialogWhich.DIALOG_NEGATIVE, tag));
        }
        builder.show();
    }
}
