/*
 * Supplies the shared row list of an internal test screen, grouped into web, transition, guide,
 * dialog and subclass-defined sections; each row opens one page or dialog with fixed sample data.
 * setupItems fixes the order of the sections, and each section header is added with a null action.
 * Subclasses must supply addBaseItems, which runs last, and requestInAppReview, which the dialog
 * section calls during setup.
 */
package base.sys.test;

import android.os.Bundle;
import android.view.View;

import base.syncbox.model.av.AvAuthSuccessNty;
import base.syncbox.model.av.AvCallWndNty;
import base.sys.link.LinkOpener;
import base.sys.web.WebNavigator;
import base.widget.activity.BaseActivity;

import com.lanvalix.av.AvCallRouter;
import com.lanvalix.av.dialog.AvChatIntroDialog;
import com.lanvalix.av.model.AvBizType;
import com.lanvalix.av.model.AvData;
import com.lanvalix.av.ui.match.AvMatchSuccessActivity;
import com.lanvalix.av.util.AvCallMapper;
import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.md.dialog.DialogHelper;
import com.lanvalix.md.dialog.SettingDialogs;
import com.lanvalix.model.protobuf.PbImCommon;
import com.lanvalix.router.FamilyInviteRouter;

import core.app.config.AppConfig;

/**
 * <pre>
 * 测试页面集合
 * </pre>
 */

public abstract class TestNativePageActivity extends BaseTestActivity {

    /**
     * Calls the section builders in a fixed order; the subclass's addBaseItems runs last, after
     * addDialogItems has already called requestInAppReview.
     */
    @Override
    protected void setupItems(Bundle savedInstanceState) {
        addWebItems();
        addTransitionItems();
        addGuideItems();
        addDialogItems();
        addBaseItems();
    }

    @Override
    protected String getPageTitle() {
        return "内部测试页面";
    }

    //------------------------web相关页面-----------------------------//
    private void addWebItems() {
        // Section header, added with a null action, so it carries no click handler.
        addItem(">>>>>>>>>网页测试页面", null);
        addItem("测试跳转app", new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View view) {
                // Passes an external https URL to WebNavigator.open rather than an in-app page.
                WebNavigator.open(activity,"https://twitter.com/KingJames");
            }
        });
        addItem("直播上传封面", new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View view) {
                AppConfig.openCoverUpload(activity);
            }
        });
        addItem("家族审核列表", new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View view) {
                FamilyInviteRouter.openAuditList(activity, 0);
            }
        });
        addItem("家族贡献榜单", new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View view) {
                FamilyInviteRouter.openFamilyRank(activity, 0);
            }
        });
        addItem("匹配成功页面", new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View view) {
                // Sets only the call type, to audio, and the opposite avatar, taken from the
                // current user, so the match-success page shows the user's own avatar as the other
                // side.
                AvData avData = new AvData();
                avData.setCallType(PbImCommon.CallType.Audio);
                avData.setOppositeAvatar(CurrentUserProvider.getAvatar());
                // Opens the page as a normal match on the caller side.
                AvCallRouter.AvEndNavigator.startMatchSuccess(activity, AvMatchSuccessActivity.MatchType.MATCH_NORMAL,
                        AvBizType.CALLER_MATCH, avData);
            }
        });
        addItem("视频语音通话引导弹窗", new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View view) {
                AvCallWndNty ty = new AvCallWndNty();
                // Only incomeType is set, to Gain; every other field of the notice keeps its
                // default.
                ty.incomeType = PbImCommon.IncomeType.Gain;
                AvChatIntroDialog.Launcher.show(activity, ProfileSourceHelper.getSource(), ty);
            }
        });
        addItem("视频语音通话邀请弹窗", new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View view) {
                AvAuthSuccessNty ty = new AvAuthSuccessNty();
                // A default-constructed notice is converted and opened, so the invite shows
                // whatever the mapper produces for empty data.
                AvCallRouter.AvEndNavigator.openCallInvite(activity, AvCallMapper.Converter.convert(ty));
            }
        });
        addItem("Hybird测试", new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View view) {
                // The debug URL is set before opening the same address, so WebNavigator already
                // holds it when LinkOpener loads the page. The full-screen row repeats this with
                // fullPage=true.
                WebNavigator.setDebugUrl("https://h5-test.company.example/hybrid.html#/");
                LinkOpener.open(activity, "https://h5-test.company.example/hybrid.html#/");
            }
        });
        addItem("Hybird全屏测试", new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View view) {
                WebNavigator.setDebugUrl("https://h5-test.company.example/hybrid.html?fullPage=true");
                LinkOpener.open(activity, "https://h5-test.company.example/hybrid.html?fullPage=true");
            }
        });
        addItem("测试agent", new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View view) {
                // Same set-then-open pattern, pointed at a public page that reports the request's
                // user agent.
                WebNavigator.setDebugUrl("https://www.whatismybrowser.com/detect/what-is-my-user-agent");
                LinkOpener.open(activity, "https://www.whatismybrowser.com/detect/what-is-my-user-agent");
            }
        });
    }

    //-----------------------过渡型页面测试---------------------------//
    private void addTransitionItems() {
        addItem(">>>>>>>>>BaseTransitionActivity 测试页面", null);
        addItem("主播被停止直播无法开播", new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View view) {
                DialogHelper.showLiveStoppedBlock(activity, 1);
            }
        });
        addItem("主播被停止直播通知", new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View view) {
                DialogHelper.showLiveStopped(activity, 1);
            }
        });

        addItem("强制下线-单按钮弹框", new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View view) {
                showForceOfflineDialog(0L);
            }
        });
    }

    //---------------------向导类页面测试-----------------------------//
    private void addGuideItems() {
        addItem(">>>>>>>>>BaseAsGuideActivity 测试页面", null);
        addItem("直播间收礼物引导", new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View view) {
                DialogHelper.showGiftGuide(activity);
            }
        });
        addItem("直播间退出的手势", new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View view) {
                DialogHelper.showExitGesture(activity);
            }
        });
        addItem("直播间翻译引导的手势", new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View view) {
                DialogHelper.showTranslateGuide(activity);
            }
        });
    }

    //------------------------dialog类型测试---------------------------//
    private void addDialogItems() {
        addItem(">>>>>>>>>BaseAsDialogActivity 测试页面", null);
        addItem("版本更新弹窗", null);
        addItem("好评弹窗", new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View view) {
                // Shows the rate dialog through SettingDialogs.
                SettingDialogs.showRateDialog(activity);

            }
        });
        addItem("图片违规的弹窗", new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View view) {
                AppConfig.showImageViolationDialog(activity, "result.localPath");
            }
        });
        // Calls the subclass's review hook at the end of the dialog section, so the request starts
        // during setupItems, before any row can be tapped.
        requestInAppReview();
    }


    //------------------------以下是需要子类实现的方法---------------------------//
    protected abstract void addBaseItems();
    /**
     * Subclass hook with no default; this class calls it once per setupItems, from addDialogItems.
     */
    protected abstract void requestInAppReview();

}
