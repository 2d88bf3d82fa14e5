package com.lanvalix.router;

import android.app.Activity;
import android.content.Intent;

import base.biz.account.ui.AccountInfoShowActivity;

import com.live.common.old.bill.MyBillsActivity;
import com.live.common.old.bill.SilverCoinBillsActivity;
import com.live.common.old.main.region.RegionLiveListActivity;
import com.live.common.old.main.region.RegionSelectedListActivity;

import java.util.ArrayList;

import base.syncbox.model.live.room.CountryListCfgElement;
import base.syncbox.model.live.house.LiveHouseInfo;

import androidx.fragment.app.FragmentActivity;

import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.data.user.model.UserMedal;
import com.lanvalix.data.user.model.UserMedalGroup;
import com.live.common.ui.decoration.AvatarDecorationActivity;
import com.live.common.ui.decoration.RoomInEffectActivity;
import com.lanvalix.md.task.DailyTaskActivity;

import base.sys.link.LinkOpener;
import base.sys.web.WebUrlUtils;
import com.live.house.ui.LiveHouseProfileActivity;
import com.live.common.old.rankingboard.contribution.ContributionRankingBoardActivity;
import com.live.common.old.rankingboard.platform.PlatformRankingBoardActivity;
import com.live.common.old.rankingboard.room.RoomRankingBoardActivity;
import base.syncbox.model.live.RoomIdentityEntity;
import com.live.level.LevelsActivity;

import lib.basement.R;
import com.live.medal.MeMedalActivity;
import com.live.medal.UserMedalsActivity;
import com.live.medal.ui.dialog.SelfMedalDetailDialog;

/**
 * Opens the live screens outside the room (bills, rankings, levels, medals...) from the screens
 * that lead to them.
 */
public class MedalRouter {

    /**
     * The user's account and its bound sign-ins; source tells the screen why it was opened
     * (AccountInfoShowActivity.Source).
     */
    public static void openAccountInfo(Activity activity, int source) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, AccountInfoShowActivity.class).putExtra("source", source));
        }
    }

    /**
     * Where the pay password's bind hint leads: the account screen, told that no phone is bound.
     */
    public static void openMedal(Activity activity) {
        openAccountInfo(activity, AccountInfoShowActivity.Source.NOT_BOUND_PHONE.value());
    }

    /**
     * The platform's ranking boards; positions: the board (0 diamonds, 1 coins, 2 followers) and
     * its time page (0 hour, 1 day, 2 week).
     */
    public static void startBoard(Activity activity, int[] positions) {
        activity.startActivity(new Intent(activity, PlatformRankingBoardActivity.class)
                .putExtra("title", activity.getString(R.string.string_platform_board_title))
                .putExtra("default_position", positions));
    }

    /**
     * The ranking board of the room (identity): diamonds, hearts, shares; positions: the board and
     * its time page (for diamonds 0 this live, 1 the day, 2 the month).
     */
    public static void open(Activity activity, RoomIdentityEntity identity, int[] positions) {
        if (activity != null && identity != null) {
            activity.startActivity(new Intent(activity, RoomRankingBoardActivity.class)
                    .putExtra("room_identity", identity).putExtra("default_position", positions));
        }
    }

    /**
     * A presenter's top fans, by the coins they sent him this month and of all time; from tells
     * which page opened it.
     */
    public static void openTopFans(Activity activity, long uid, int from) {
        activity.startActivity(new Intent(activity, ContributionRankingBoardActivity.class)
                .putExtra("targetUid", uid).putExtra("from", from));
    }

    /**
     * The user level that his gifts raise (the gift panel's level progress): the levels page.
     */
    public static void showGradeContributionRank(Activity activity, int from) {
        openUserLevel(activity, from);
    }

    /**
     * The signed-in user's levels (user and broadcaster); from tells the server which page opened
     * them.
     */
    public static void openUserLevel(Activity activity, int from) {
        activity.startActivity(new Intent(activity, LevelsActivity.class).putExtra("from", from));
    }

    /**
     * The avatar frames to choose from.
     */
    public static void openAvatarDecoPage(Activity activity) {
        activity.startActivity(new Intent(activity, AvatarDecorationActivity.class));
    }

    /**
     * The room-entry effects to choose from.
     */
    public static void openJoinEffectPage(Activity activity) {
        activity.startActivity(new Intent(activity, RoomInEffectActivity.class));
    }

    /**
     * The bills of the user's gold coins.
     */
    public static void openGoldRecord(Activity activity) {
        activity.startActivity(new Intent(activity, MyBillsActivity.class));
    }

    /**
     * The bills of the user's silver coins.
     */
    public static void openSilverRecord(Activity activity) {
        activity.startActivity(new Intent(activity, SilverCoinBillsActivity.class));
    }

    /**
     * The rooms of one country, titled with its name.
     */
    public static void showCountryRooms(Activity activity, String countryName, String country) {
        activity.startActivity(new Intent(activity, RegionLiveListActivity.class)
                .putExtra("country", countryName).putExtra("countryCode", country));
    }

    /**
     * Every country whose rooms can be listed, to choose one.
     */
    public static void showCountryList(Activity activity, ArrayList<CountryListCfgElement> countries) {
        activity.startActivity(new Intent(activity, RegionSelectedListActivity.class).putParcelableArrayListExtra("country", countries));
    }

    /**
     * The signed-in user's own medals, where he picks those he wears.
     */
    public static void openMedalEdit(Activity activity) {
        activity.startActivity(new Intent(activity, MeMedalActivity.class));
    }

    /**
     * The medals of the user uid (from: the page that opened them); the signed-in user's own are
     * his medal store.
     */
    public static void openMedalWall(Activity activity, long uid, int from) {
        if (activity != null && uid > 0) {
            activity.startActivity(new Intent(activity, UserMedalsActivity.class).putExtra("targetUid", uid).putExtra("from", from));
        }
    }

    /**
     * Another user's medals, under his avatar and a title by his gender.
     */
    public static void openUserMedals(Activity activity, UserInfo user) {
        if (activity != null && user != null) {
            activity.startActivity(new Intent(activity, UserMedalsActivity.class).putExtra("targetUid", user.getUid())
                    .putExtra("avatar_fid", user.getAvatar()).putExtra("gendar", user.getGendar().value()));
        }
    }

    /**
     * Every medal there is, had or not, for the signed-in user: achievements and activities.
     */
    public static void openMedalStore(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, UserMedalsActivity.class).putExtra("targetUid", ProfileSourceHelper.currentUid()));
        }
    }

    /**
     * The medals of a group, one page each.
     */
    public static void openMedalGroup(Activity activity, UserMedalGroup group) {
        if (activity instanceof FragmentActivity) {
            SelfMedalDetailDialog.SelfMedalDetailDialogFactory.newInstance(group).show(((FragmentActivity) activity).getSupportFragmentManager(), "MedalGroup");
        }
    }

    /**
     * A live house's page.
     */
    public static void openLiveHouseDetail(Activity activity, LiveHouseInfo houseInfo) {
        if (activity != null && houseInfo != null && houseInfo.roomIdentityEntity != null) {
            activity.startActivity(new Intent(activity, LiveHouseProfileActivity.class)
                    .putExtra("uid", houseInfo.roomIdentityEntity.uin).putExtra("LIVE_PRESENTER_INFO", houseInfo));
        }
    }

    /**
     * The medals there are, by tab (achievements first), for the signed-in user: the medal store.
     */
    public static void openMedalType(Activity activity, UserMedal.UserMedalType type) {
        openMedalStore(activity);
    }

    /**
     * The signed-in user's past lives, the page the income screen also opens.
     */
    public static void openLiveRecords(Activity activity) {
        LinkOpener.openLink(activity, WebUrlUtils.buildUrl("/mico/builtin/live/me/hist.html"));
    }

    /**
     * The daily tasks and their rewards.
     */
    public static void openTaskCenter(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, DailyTaskActivity.class));
        }
    }
}
