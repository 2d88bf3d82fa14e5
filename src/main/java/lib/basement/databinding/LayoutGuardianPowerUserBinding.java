/*
 * Ties the layout_guardian_power_user layout to typed fields. inflate creates the view tree from
 * that resource, and bind resolves eight views by id inside it. The private constructor then
 * stores them together with the RelativeLayout root. No field here is filled by casting the root;
 * rlPowerUserContainer comes from its own id lookup. A missing id stops bind with a
 * NullPointerException that names the first absent view.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.level.widget.LiveLevelImageView;
import com.live.guardian.GuardianAvatarImageView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class LayoutGuardianPowerUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LibxFrescoImageView foreignerFlag;

  @NonNull
  public final LiveLevelImageView imgLevel;

  @NonNull
  public final GuardianAvatarImageView ivGuardianAvatar;

  /**
   * findViewById also checks the root, so this is the root itself only if the root carries
   * rl_power_user_container.
   */
  @NonNull
  public final RelativeLayout rlPowerUserContainer;

  /**
   * bind casts this lookup to ImageView, so the view in the layout must be an ImageView or a
   * subclass, or a ClassCastException follows.
   */
  @NonNull
  public final ImageView tvGlare;

  @NonNull
  public final TextView txtContentJoined;

  @NonNull
  public final TextView txtContentJoined1;

  @NonNull
  public final TextView txtName;

  /**
   * Called only by bind once every lookup has returned a view.
   */
  private LayoutGuardianPowerUserBinding(@NonNull RelativeLayout rootView,
      @NonNull LibxFrescoImageView foreignerFlag, @NonNull LiveLevelImageView imgLevel,
      @NonNull GuardianAvatarImageView ivGuardianAvatar,
      @NonNull RelativeLayout rlPowerUserContainer, @NonNull ImageView tvGlare,
      @NonNull TextView txtContentJoined, @NonNull TextView txtContentJoined1,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.foreignerFlag = foreignerFlag;
    this.imgLevel = imgLevel;
    this.ivGuardianAvatar = ivGuardianAvatar;
    this.rlPowerUserContainer = rlPowerUserContainer;
    this.tvGlare = tvGlare;
    this.txtContentJoined = txtContentJoined;
    this.txtContentJoined1 = txtContentJoined1;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuardianPowerUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuardianPowerUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the layout root is returned; the addView below attaches it
    // when asked, and then needs a non-null parent.
    View root = inflater.inflate(LayoutIdRes.layout_guardian_power_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order from foreigner_flag to txt_name. The root is cast to RelativeLayout
   * only when the binding is constructed, after all eight succeed, so a wrong root type shows up
   * there and not before the lookups.
   */
  @NonNull
  public static LayoutGuardianPowerUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so it names the failed view when the block is left.
      id = IdRes.foreigner_flag;
      LibxFrescoImageView foreignerFlag = (LibxFrescoImageView) rootView.findViewById(id);
      if (foreignerFlag == null) {
        break missingId;
      }

      id = IdRes.img_level;
      LiveLevelImageView imgLevel = (LiveLevelImageView) rootView.findViewById(id);
      if (imgLevel == null) {
        break missingId;
      }

      id = IdRes.iv_guardian_avatar;
      GuardianAvatarImageView ivGuardianAvatar = (GuardianAvatarImageView) rootView.findViewById(id);
      if (ivGuardianAvatar == null) {
        break missingId;
      }

      id = IdRes.rl_power_user_container;
      RelativeLayout rlPowerUserContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlPowerUserContainer == null) {
        break missingId;
      }

      id = IdRes.tv_glare;
      ImageView tvGlare = (ImageView) rootView.findViewById(id);
      if (tvGlare == null) {
        break missingId;
      }

      id = IdRes.txt_content_joined;
      TextView txtContentJoined = (TextView) rootView.findViewById(id);
      if (txtContentJoined == null) {
        break missingId;
      }

      id = IdRes.txt_content_joined1;
      TextView txtContentJoined1 = (TextView) rootView.findViewById(id);
      if (txtContentJoined1 == null) {
        break missingId;
      }

      id = IdRes.txt_name;
      TextView txtName = (TextView) rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // The root cast happens here, after every id check.
      return new LayoutGuardianPowerUserBinding((RelativeLayout) rootView, foreignerFlag, imgLevel,
          ivGuardianAvatar, rlPowerUserContainer, tvGlare, txtContentJoined, txtContentJoined1,
          txtName);
    }
    // Only a break reaches this; the numeric id becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
