/*
 * Builds and routes AndroidX AlertDialogs for a BaseActivity. The create methods fill a Builder
 * with colored title, message and item text, and attach button, dismiss and cancel listeners keyed
 * by a dialog id. They show the dialog only while the activity is not finishing, then restyle its
 * buttons and window through DialogStyler. Click handling runs the other way: handleDialogClick
 * and handleOptionClick receive the id, act directly for a fixed set of ids and forward to the
 * static callback. setCallback must run first, because both handlers return at once without a
 * callback.
 */
package com.biz.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;

import app.resources.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutIdRes;
import app.resources.ThemeRes;

import base.okhttp.api.secure.biz.service.ApiSettingService;
import base.payment.coin.CoinPayment;
import base.sys.event.model.NextDialogEvent;
import base.sys.link.LinkRouter;
import base.sys.notify.system.SystemNotify;
import base.sys.stat.StatNative;
import base.sys.utils.SessionUtils;
import base.sys.utils.TextUtils2;
import base.sys.utils.ValueUtils;
import base.widget.activity.BaseActivity;

import core.common.config.AppBrand;
import feed.action.DialogActionListener;
import core.common.log.AppLog;
import core.common.page.PageOpener;

import com.biz.dialog.listener.DialogButtonListener;
import com.biz.dialog.listener.DialogCancelListener;
import com.biz.dialog.listener.DialogDismissListener;
import com.biz.dialog.listener.DialogItemListener;
import com.biz.dialog.listener.DialogSingleChoiceListener;
import com.biz.dialog.utils.DialogOption;
import com.lanvalix.md.dialog.utils.DialogWhich;
import com.biz.feed.data.model.UserCirclePermission;

import com.live.common.util.LiveCommonUtil;

import nav.link.route.page.GifterNavigator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import base.common.json.JsonWrapper;
import libx.live.stream.zego.config.ZegoConfig;
import libx.live.stream.zego.config.ZegoVideoQualityType;

public class AlertDialogHelper {

    /**
     * Shared static handler installed through setCallback; while it is null, both click handlers
     * do nothing, including for the ids they handle themselves.
     */
    public static DialogActionListener callback;

    public static void setCallback(DialogActionListener actionCallback) {
        callback = actionCallback;
    }

    /**
     * Only one branch runs per dialogId, and only the final else forwards to the callback, so ids
     * handled here never reach onDialogItemSelected. Most branches act only on DIALOG_POSITIVE. Id
     * 804 acts on DIALOG_DISMISS, and a negative click finishes the activity for 754 but does
     * nothing for 755. Any Throwable from an action is logged rather than rethrown.
     */
    public static void handleDialogClick(int dialogId, DialogWhich which, BaseActivity activity,
                                         String data) {
        if (ValueUtils.isNull(callback)) {
            return;
        }
        try {
            if (742 == dialogId) {
                activity.finish();
            } else if (750 == dialogId) {
                if (DialogWhich.DIALOG_POSITIVE == which) {
                    try {
                        // data is parsed as JSON. The coin field, read with a fallback of 0, picks
                        // the PayCoinType: SLIVER_COIN takes the silver-coin payment path and any
                        // other type the regular one. The source field, also with fallback 0, is
                        // passed on as the coin source type. Parse or payment failures are logged
                        // by this inner catch.
                        JsonWrapper jsonWrapper = new JsonWrapper(data);
                        AlertDialogGoodsUtils.PayCoinType payType = AlertDialogGoodsUtils.PayCoinType.valueOf(jsonWrapper.getInt("coin"
                                , 0));
                        int coinSourceType = jsonWrapper.getInt("source", 0);
                        boolean isSilver = AlertDialogGoodsUtils.PayCoinType.SLIVER_COIN == payType;
                        int requestCode = jsonWrapper.getBoolean("fastCharge", false) ? 451 : 0;
                        AppLog.info("alertNoEnoughBalance:" + payType + ",requestCode:" + requestCode);
                        if (isSilver) {
                            CoinPayment.payWithSilverCoin(activity, coinSourceType);
                        } else {
                            CoinPayment.payWithCoin(activity, coinSourceType);
                        }
                    } catch (Throwable e) {
                        AppLog.error(e);
                    }
                }

            } else if (754 == dialogId || 755 == dialogId) {
                if (DialogWhich.DIALOG_POSITIVE == which) {
                    StatNative.d("k_notify_open_click");
                    SystemNotify.openNotifySettings(activity);
                } else if (DialogWhich.DIALOG_NEGATIVE == which && 754 == dialogId) {
                    activity.finish();
                }
            } else if (775 == dialogId) {
                if (DialogWhich.DIALOG_POSITIVE == which) {
                    PageOpener.open(activity);
                }
            } else if (776 == dialogId) {
                if (DialogWhich.DIALOG_POSITIVE == which) {
                    LinkRouter.openLink(activity, LinkRouter.buildLink("/account/bind/info"));
                }
            } else if (737 == dialogId) {
                if (DialogWhich.DIALOG_POSITIVE == which) {
                    SessionUtils.logout();
                }
            } else if (804 == dialogId) {
                if (DialogWhich.DIALOG_DISMISS == which) {
                    new NextDialogEvent().post();
                }
            } else if (806 == dialogId) {
                if (DialogWhich.DIALOG_POSITIVE == which) {
                    GifterNavigator.openPage(activity, 9);
                }
            } else {
                callback.onDialogItemSelected(dialogId, which, activity, data);
            }
        } catch (Throwable e) {
            AppLog.error(e);
        }
    }

    /**
     * Unlike handleDialogClick, onDialogClick on the callback runs for every id after any local
     * side effect, so ids 771, 778, 781, 782 and 335 both update settings here and are reported.
     * The option's integer value drives each setting: for 771 a negative value skips the quality
     * change, for 778 only 1 enables, and for 781 and 782 a value of 0 turns mirroring or
     * horizontal flip on and anything else turns it off. If a local step throws, the callback is
     * skipped, because both sit in one try.
     */
    public static void handleOptionClick(int dialogId, DialogOption dialogOption,
                                         BaseActivity activity) {
        if (ValueUtils.isNull(callback)) {
            return;
        }

        try {
            if (dialogId == 771) {
                int operationCode = dialogOption.getValue();
                AppLog.info("VIDEO_CAPTURE_QUALITY operationCode:" + operationCode);
                if (operationCode >= 0) {
                    ZegoConfig.INSTANCE.setVideoQuality(ZegoVideoQualityType.valueOf(operationCode));
                }
            } else if (dialogId == 778) {
                LiveCommonUtil.instance.setEnabled(dialogOption.getValue() == 1);
            } else if (dialogId == 781) {
                ZegoConfig.INSTANCE.setMirror(dialogOption.getValue()==0);
            } else if (dialogId == 782) {
                ZegoConfig.INSTANCE.setFlipHorizontal(dialogOption.getValue()==0);
            } else if (335 == dialogId) {
                ApiSettingService.updateCirclePermission(UserCirclePermission.which(dialogOption.getValue()));
            }
            callback.onDialogClick(dialogId, dialogOption, activity);
        } catch (Throwable e) {
            AppLog.error(e);
        }
    }

    /**
     * Acts only in night mode, and only on the positive and negative buttons; a button the dialog
     * has not created yet, for which getButton returns null, is skipped.
     */
    public static void tintButtons(AlertDialog dialog) {
        if (!AppBrand.INSTANCE.isNightMode() || ValueUtils.isNull(dialog)) {
            return;
        }
        List<Integer> buttonIdList = Arrays.asList(DialogInterface.BUTTON_POSITIVE,
                DialogInterface.BUTTON_NEGATIVE);
        for (Integer which : buttonIdList) {
            Button button = dialog.getButton(which);
            if (ValueUtils.isNotNull(button)) {
                button.setTextColor(TextUtils2.getColor(ColorRes.tintColor));
            }
        }
    }

    /**
     * The same listener is registered for both buttons, and the platform tells them apart by the
     * which argument of onClick. A label for which ValueUtils.isNull holds leaves that button out.
     * A null listener still adds the button.
     */
    public static void setButtons(
            AlertDialog.Builder builder, String okButton, String cancelButton,
            DialogInterface.OnClickListener onClickListener)  {
        if (!ValueUtils.isNull(cancelButton)) {
            builder.setNegativeButton(cancelButton, onClickListener);
        }
        if (!ValueUtils.isNull(okButton)) {
            builder.setPositiveButton(okButton, onClickListener);
        }
    }

    public static void setDefaultButtonColor(AlertDialog dialog, int which) {
        int buttonColor = ColorRes.defaultButtonColor;
        setButtonTextColor(dialog, which, buttonColor);
    }

    /**
     * getButton returns a button only once the dialog has been created, which in this class
     * happens when it is shown. If showing was skipped, the null check turns this into a no-op.
     * The dialog itself must not be null.
     */
    public static void setButtonTextColor(AlertDialog dialog, int which, int color) {
        Button button = dialog.getButton(which);
        if (!ValueUtils.isNull(button)) {
            button.setTextColor(TextUtils2.getColor(color));
        }
    }

    public static void setMessageText(AlertDialog.Builder builder, String message) {
        // Wraps the whole message in one foreground-color span, so its color comes from
        // ColorRes.textColor rather than the theme. An empty message leaves the builder's message
        // unset.
        if (!ValueUtils.isEmpty(message)) {
            SpannableString spannableString = new SpannableString(message);
            spannableString.setSpan(new ForegroundColorSpan(TextUtils2.getColor(ColorRes.textColor)),
                    0, message.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setMessage(spannableString);
        }
    }

    /**
     * Uses the same coloring as setMessageText, applied to the title; the parameter carries the
     * title text.
     */
    public static void setTitleText(AlertDialog.Builder builder, String message) {
        if (!ValueUtils.isEmpty(message)) {
            SpannableString spannableString = new SpannableString(message);
            spannableString.setSpan(new ForegroundColorSpan(TextUtils2.getColor(ColorRes.textColor))
                    , 0, message.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setTitle(spannableString);
        }
    }

    /**
     * Skips show while the activity is finishing and logs anything show throws. A null activity
     * throws inside the try and is only logged, so in that case the dialog is never shown.
     */
    public static void showDialogSafely(AlertDialog dialog, Activity activity) {
        try {
            if (!activity.isFinishing()) {
                dialog.show();
            }
        } catch (Throwable e) {
            AppLog.error(e);
        }
    }

    /**
     * Differs from showDialogSafely on a null activity: here the dialog is still shown, and only a
     * log line notes the missing activity.
     */
    public static void showDialogGuarded(Dialog dialog, Activity activity) {
        try {
            if (ValueUtils.isNotNull(activity)) {
                if (!activity.isFinishing()) {
                    AppLog.info("showDialogSafe activity is showing:" + activity.getClass().getName());
                    dialog.show();
                }
            } else {
                AppLog.info("showDialogSafe activity is null");
                dialog.show();
            }
        } catch (Throwable e) {
            AppLog.error(e);
        }
    }

    public static AlertDialog createAlertDialog(BaseActivity activity, String title, String message,
                                                String okButton,
                                                String cancelButton, int dialogId) {

        return createDialog(activity, title, message, okButton, cancelButton, dialogId, null);
    }

    /**
     * Listeners are attached only when dialogId passes ValueUtils.isNoId; otherwise the buttons
     * get a null listener and no dismiss or cancel listener is set. Button coloring runs after
     * showDialogSafely because the button views exist only once the dialog is shown. The dialog is
     * returned even when it was not shown.
     */
    public static AlertDialog createDialog(BaseActivity activity, String title, String message,
                                           String okButton, String cancelButton
            , int dialogId, String dialogTag) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        DialogButtonListener listener = null;

        if (!ValueUtils.isNoId(dialogId)) {
            listener = new DialogButtonListener(activity, dialogId, dialogTag);
            builder.setOnDismissListener(new DialogDismissListener(activity, dialogId, dialogTag));
            builder.setOnCancelListener(new DialogCancelListener(activity, dialogId, dialogTag));
        }

        setTitleText(builder, title);
        setMessageText(builder, message);
        setButtons(builder, okButton, cancelButton, listener);

        AlertDialog dialog = builder.create();
        showDialogSafely(dialog, activity);

        //style
        int dialogButtonColor = ColorRes.defaultButtonColor;
        // -2 and -1 are the platform values of DialogInterface.BUTTON_NEGATIVE and
        // BUTTON_POSITIVE.
        setButtonTextColor(dialog, -2, dialogButtonColor);
        setButtonTextColor(dialog, -1, dialogButtonColor);

        DialogStyler.applyContentStyle(dialog);
        DialogStyler.applyWindowStyle(dialog);

        return dialog;
    }

    /**
     * A listener passed in by the caller is kept as is. One is created only when the id is valid
     * and none was passed, so with no id and no listener the checkbox and buttons report nothing.
     * Dismiss and cancel listeners still depend only on the id.
     */
    static AlertDialog createDialogWithCheckBox(BaseActivity activity, String title, String message,
                                                String okButton, String cancelButton,
                                                int dialogId, String dialogTag
            , final DialogButtonListener listener, boolean checked) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        DialogButtonListener buttonListener = listener;
        if (!ValueUtils.isNoId(dialogId)) {
            builder.setOnDismissListener(new DialogDismissListener(activity, dialogId, dialogTag));
            builder.setOnCancelListener(new DialogCancelListener(activity, dialogId, dialogTag));
            if (ValueUtils.isNull(buttonListener)) {
                buttonListener = new DialogButtonListener(activity, dialogId, dialogTag);
            }
        }

        // The checkbox view has to be set on the builder before create so that it becomes the
        // dialog's custom view.
        setCheckBoxView(activity, builder, buttonListener, checked);

        setTitleText(builder, title);
        setMessageText(builder, message);
        setButtons(builder, okButton, cancelButton, buttonListener);

        AlertDialog dialog = builder.create();
        showDialogSafely(dialog, activity);

        //style
        setDefaultButtonColor(dialog, DialogInterface.BUTTON_NEGATIVE);
        setDefaultButtonColor(dialog, DialogInterface.BUTTON_POSITIVE);

        DialogStyler.applyContentStyle(dialog);
        DialogStyler.applyWindowStyle(dialog);
        return dialog;
    }


    /**
     * List dialogs get no buttons and no button or window styling. The item listener is created
     * even when dialogId is not a valid id, and it receives the same options list, whose order
     * matches the item titles.
     */
    public static AlertDialog createListDialog(BaseActivity activity, String title, List<DialogOption> options
            , int dialogId) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        setTitleText(builder, title);

        SpannableString[] itemArray = buildItemTitles(options);
        DialogItemListener listener = new DialogItemListener(activity, dialogId, options);
        builder.setItems(itemArray, listener);

        AlertDialog dialog = builder.create();
        showDialogSafely(dialog, activity);
        return dialog;
    }

    /**
     * Uses the dedicated single-choice theme. One listener, created with the initial
     * selectedIndex, serves both item selection and the buttons; with an invalid id, all of them
     * get a null listener. Only the window style is applied, not the content style.
     */
    public static AlertDialog createSingleChoiceDialog(BaseActivity activity, String title,
                                                List<DialogOption> options, String okButton,
                                                String cancelButton, int selectedIndex
            , int dialogId) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, ThemeRes.singleChoiceTheme);
        DialogSingleChoiceListener listener = null;

        if (!ValueUtils.isNoId(dialogId)) {
            listener = new DialogSingleChoiceListener(activity, dialogId,
                    options, selectedIndex);
        }

        SpannableString[] itemArray = buildItemTitles(options);
        builder.setSingleChoiceItems(itemArray, selectedIndex, listener);
        setTitleText(builder, title);
        setButtons(builder, okButton, cancelButton, listener);

        AlertDialog dialog = builder.create();

        showDialogSafely(dialog, activity);

        //style
        setDefaultButtonColor(dialog, DialogInterface.BUTTON_POSITIVE);
        setDefaultButtonColor(dialog, DialogInterface.BUTTON_NEGATIVE);

        DialogStyler.applyWindowStyle(dialog);
        return dialog;
    }

    /**
     * Keeps the list order, so array index i holds the title of options.get(i). Every title gets
     * one span whose color is read once before the loop. An empty list yields an empty array.
     */
    public static SpannableString[] buildItemTitles(List<DialogOption> options) {
        List<SpannableString> itemList = new ArrayList<SpannableString>();
        int color = TextUtils2.getColor(ColorRes.textColor);
        for (DialogOption option : options) {
            String itemTitle = option.getTitle();

            SpannableString spannable = new SpannableString(itemTitle);
            spannable.setSpan(new ForegroundColorSpan(color), 0, itemTitle.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            itemList.add(spannable);
        }

        SpannableString[] itemArray = new SpannableString[itemList.size()];
        itemList.toArray(itemArray);
        return itemArray;
    }

    /**
     * Passes null as the cancel label, so setButtons adds only the positive button.
     */
    public static AlertDialog createSimpleDialog(BaseActivity activity, String title, String message
            , String okButton, int dialogId) {

        return createAlertDialog(activity, title, message, okButton, null, dialogId);
    }

    /**
     * Inflates the checkbox layout with no parent and passes each check change to the listener as
     * the string "true" or "false". With a null listener, changes are ignored. The initial checked
     * value is set before the listener, so it is never reported.
     */
    private static void setCheckBoxView(final BaseActivity activity, AlertDialog.Builder builder,
                                        final DialogButtonListener listener,
                                        boolean checked) {
        View checkView = LayoutInflater.from(activity).inflate(LayoutIdRes.checkBoxDialog, null);
        AppCompatCheckBox checkBox = (AppCompatCheckBox) checkView.findViewById(IdRes.checkBox);
        checkBox.setChecked(checked);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (ValueUtils.isNotNull(listener)) {
                    listener.reportCheckChanged(String.valueOf(isChecked));
                }
            }
        });
        builder.setView(checkView);
    }

}
