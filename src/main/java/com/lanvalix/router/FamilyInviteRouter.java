package com.lanvalix.router;

import android.app.Activity;
import android.content.Intent;

import base.syncbox.model.family.FamilyDetail;
import base.syncbox.model.family.FamilyRole;

import java.util.ArrayList;
import java.util.List;

import com.lanvalix.family.FamilyApplyListActivity;
import com.lanvalix.family.FamilyDetailActivity;
import com.lanvalix.family.model.FamilyPointsDistributeMember;
import com.lanvalix.family.pointsrebate.FamilyAddMemberActivity;
import com.lanvalix.family.pointsrebate.FamilyCreditAssignActivity;
import com.lanvalix.family.pointsrebate.FamilyMyPointsDescActivity;
import com.lanvalix.family.pointsrebate.FamilyPointsDistributeActivity;
import com.lanvalix.family.rank.FamilyRankContributionInfoActivity;
import com.lanvalix.family.setting.FamilySettingDescActivity;

/**
 * Opens the family screens from the screens that lead to them; each screen reads the family's id
 * from the "familyId" extra.
 */
public class FamilyInviteRouter {
    /** The request code the family setting screen waits on for the edited description. */
    public static final int REQUEST_SETTING_DESC = 256;
    private static final int REQUEST_PICK_MEMBER = 100;

    /**
     * The family's page (a profile's family).
     */
    public static void openFamily(Activity activity, long familyId) {
        if (activity != null && familyId > 0) {
            activity.startActivity(new Intent(activity, FamilyDetailActivity.class).putExtra("familyId", (int) familyId));
        }
    }

    /**
     * The requests to join the family, for its owner and admins.
     */
    public static void openAuditList(Activity activity, int familyId) {
        activity.startActivity(new Intent(activity, FamilyApplyListActivity.class).putExtra("familyId", familyId));
    }

    /**
     * The description editor; mode is FamilySettingDescActivity.MODE_SAVE or MODE_RETURN, and the
     * edited text comes back as the "desc" extra of the result.
     */
    public static void startFamilySettingDesc(Activity activity, String desc, int familyId, int mode) {
        Intent intent = new Intent(activity, FamilySettingDescActivity.class)
                .putExtra("desc", desc)
                .putExtra("familyId", familyId)
                .putExtra("from", mode);
        activity.startActivityForResult(intent, REQUEST_SETTING_DESC);
    }

    /**
     * The member's own points in the family: in all and this month.
     */
    public static void openRebateHistory(Activity activity, int familyId) {
        activity.startActivity(new Intent(activity, FamilyMyPointsDescActivity.class).putExtra("familyId", familyId));
    }

    /** The family's points: handing them out (its owner) and the rebate, for a member of role familyRole. */
    public static void openCreditAssign(Activity activity, int familyId, long ownerUid, FamilyRole familyRole) {
        activity.startActivity(new Intent(activity, FamilyCreditAssignActivity.class)
                .putExtra("familyId", familyId)
                .putExtra("owner", ownerUid)
                .putExtra("familyRole", familyRole == null ? 0 : familyRole.value()));
    }

    /** The owner hands out the family's points to members. */
    public static void startPointsDistribute(Activity activity, int familyId) {
        activity.startActivity(new Intent(activity, FamilyPointsDistributeActivity.class).putExtra("familyId", familyId));
    }

    /** The members to hand points to, besides those already picked; they come back as the "data" extra of request 100. */
    public static void openMemberPicker(Activity activity, int familyId, List<FamilyPointsDistributeMember> picked) {
        activity.startActivityForResult(new Intent(activity, FamilyAddMemberActivity.class)
                .putExtra("familyId", familyId).putExtra("data", new ArrayList<>(picked)), REQUEST_PICK_MEMBER);
    }

    /** The family's avatar change, for its owner (the screen waits in src/pending; until then it doesn't open). */
    public static void openFamilyAvatar(Activity activity, String avatar, int familyId, long ownerUid, String familyName) {
        startIfDeclared(activity, new Intent().setClassName(activity, "com.lanvalix.family.FamilyChangeAvatarActivity")
                .putExtra("avatar", avatar).putExtra("familyId", familyId).putExtra("ownerId", ownerUid).putExtra("familyName", familyName));
    }

    /** The family's members. */
    public static void openFamilyMembers(Activity activity, int familyId) {
        startIfDeclared(activity, new Intent().setClassName(activity, "com.lanvalix.family.FamilyMemberListActivity")
                .putExtra("familyId", familyId));
    }

    /** The family's settings, for its owner. */
    public static void openFamilySetting(Activity activity, FamilyDetail detail) {
        startIfDeclared(activity, new Intent().setClassName(activity, "com.lanvalix.family.setting.FamilySettingActivity")
                .putExtra("familyId", detail.familyId).putExtra("level", detail.familyLevel).putExtra("isAutoJoin", detail.isAutoJoin())
                .putExtra("desc", detail.familyDeclaration).putExtra("alread_set_family_bg", detail.familyBackground));
    }

    /** Shares the family with friends. */
    public static void openFamilyShare(Activity activity, FamilyDetail detail) {
        startIfDeclared(activity, new Intent().setClassName(activity, "com.lanvalix.family.FamilyShareActivity")
                .putExtra("familyId", detail.familyId).putExtra("familyName", detail.familyName)
                .putExtra("avatar_fid", detail.familyAvatar).putExtra("owner", detail.ownerName));
    }

    /** The family's ranking of its members. */
    public static void openFamilyRank(Activity activity, int familyId) {
        startIfDeclared(activity, new Intent().setClassName(activity, "com.lanvalix.family.rank.FamilyRankListActivity")
                .putExtra("familyId", familyId));
    }

    /** Invites users to the family, for its owner and admins. */
    public static void startFamilyInvite(Activity activity, int familyId) {
        startIfDeclared(activity, new Intent().setClassName(activity, "com.lanvalix.family.FamilyInviteActivity")
                .putExtra("familyId", familyId));
    }

    private static void startIfDeclared(Activity activity, Intent intent) {
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * How the family ranking counts contributions.
     */
    public static void showHelp(Activity activity) {
        activity.startActivity(new Intent(activity, FamilyRankContributionInfoActivity.class));
    }
}
