/*
 * Exposes the views of a family recruit invitation card: a FrameLayout root, a join frame and its
 * text, a content row, an avatar frame with a MicoImageView, and the family name. bind looks up
 * six ids in a fixed order and aliases the root as the public field root. It builds the binding
 * only when every lookup succeeded. The first absent id ends the block and is named in a
 * NullPointerException.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.image.widget.MicoImageView;

import app.res.IdRes2;
import app.res.LayoutRes2;

public final class LayoutLiveRecruitFamilyInviteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btJoinFamily;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FrameLayout familyAvatar;

  @NonNull
  public final MicoImageView mivRecruitFamilyAvatar;

  /**
   * Same instance as rootView, public so callers can reach the root without calling getRoot.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView textJoinFamily;

  @NonNull
  public final TextView tvRecruitFamilyName;

  private LayoutLiveRecruitFamilyInviteBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btJoinFamily, @NonNull LinearLayout content,
      @NonNull FrameLayout familyAvatar, @NonNull MicoImageView mivRecruitFamilyAvatar,
      @NonNull FrameLayout root, @NonNull TextView textJoinFamily,
      @NonNull TextView tvRecruitFamilyName) {
    this.rootView = rootView;
    this.btJoinFamily = btJoinFamily;
    this.content = content;
    this.familyAvatar = familyAvatar;
    this.mivRecruitFamilyAvatar = mivRecruitFamilyAvatar;
    this.root = root;
    this.textJoinFamily = textJoinFamily;
    this.tvRecruitFamilyName = tvRecruitFamilyName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveRecruitFamilyInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveRecruitFamilyInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(LayoutRes2.layout_live_recruit_family_invite, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LayoutLiveRecruitFamilyInviteBinding bind(@NonNull View rootView) {
    // Holds the id being searched; it is read after the block only when a lookup failed.
    int id;
    missingId: {
      id = IdRes2.bt_join_family;
      FrameLayout btJoinFamily = rootView.findViewById(id);
      if (btJoinFamily == null) {
        break missingId;
      }

      id = IdRes2.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = IdRes2.family_avatar;
      FrameLayout familyAvatar = rootView.findViewById(id);
      if (familyAvatar == null) {
        break missingId;
      }

      // Searched from the root rather than from familyAvatar, so it is accepted wherever it sits
      // below the root.
      id = IdRes2.miv_recruit_family_avatar;
      MicoImageView mivRecruitFamilyAvatar = rootView.findViewById(id);
      if (mivRecruitFamilyAvatar == null) {
        break missingId;
      }

      // The root alias needs no null check because it is the argument itself, but the cast still
      // throws if the root is not a FrameLayout, before text_join_family is checked.
      FrameLayout root = (FrameLayout) rootView;
      id = IdRes2.text_join_family;
      TextView textJoinFamily = rootView.findViewById(id);
      if (textJoinFamily == null) {
        break missingId;
      }

      id = IdRes2.tv_recruit_family_name;
      TextView tvRecruitFamilyName = rootView.findViewById(id);
      if (tvRecruitFamilyName == null) {
        break missingId;
      }

      // Eight references are passed, and the root appears twice, through the cast and through the
      // alias root.
      return new LayoutLiveRecruitFamilyInviteBinding((FrameLayout) rootView, btJoinFamily, content,
          familyAvatar, mivRecruitFamilyAvatar, root, textJoinFamily, tvRecruitFamilyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
