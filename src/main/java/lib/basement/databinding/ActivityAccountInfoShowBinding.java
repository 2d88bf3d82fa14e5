/*
 * Binds activity_account_info_show into twenty-one typed fields, one of them a nested binding for
 * the view under id_security_level_view. bind resolves the ids in field declaration order, setting
 * id before each lookup so a failure can report which one was absent. Only when every lookup
 * succeeds does it call the private constructor, so each returned binding has all twenty-one
 * references set. The inflate overloads differ only in whether a parent supplies layout params and
 * whether the root is then added to it.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import libx.android.image.fresco.widget.LibxFrescoImageView;
import widget.ui.textview.MicoTextView;
import widget.ui.view.MultiStatusImageView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds activity_account_info_show: the views that its screen reads. */
public final class ActivityAccountInfoShowBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind obtains it by casting the view it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiStatusImageView idBindFbIv;

  @NonNull
  public final MultiStatusImageView idBindGpIv;

  @NonNull
  public final MultiStatusImageView idBindPhoneIv;

  @NonNull
  public final MicoTextView idBindStatusFbTv;

  @NonNull
  public final MicoTextView idBindStatusGpTv;

  @NonNull
  public final MicoTextView idBindStatusPhoneTv;

  @NonNull
  public final MicoTextView idDeleteAccountTv;

  @NonNull
  public final LinearLayout idEmailBindLl;

  @NonNull
  public final LinearLayout idFacebookBindLl;

  @NonNull
  public final LinearLayout idGoogleBindLl;

  @NonNull
  public final MultiStatusImageView idLoginProtectIv;

  @NonNull
  public final LinearLayout idLoginProtectLv;

  @NonNull
  public final MicoTextView idLoginProtectStatusTv;

  @NonNull
  public final MicoTextView idLogoutBtn;

  @NonNull
  public final LinearLayout idPhoneBindLl;

  /**
   * Unlike the other fields this holds a binding, not a view, so callers reach that included part
   * through it.
   */
  @NonNull
  public final IncludeAccountSecurityLevelBinding idSecurityLevelView;

  @NonNull
  public final LibxFrescoImageView idUserAvatarIv;

  @NonNull
  public final MicoTextView idUserIdTv;

  @NonNull
  public final MicoTextView idUserNameTv;

  /**
   * Plain View fields: bind looks these ids up without a narrower type, so only View members are
   * available on them.
   */
  @NonNull
  public final View idWithEmailDivider;

  @NonNull
  public final View idWithLoginProtectionDivider;

  /**
   * Argument order matches the field order and the order in which bind resolves ids. The call at
   * the end of bind passes the nested binding, not the raw view, in the idSecurityLevelView slot.
   */
  private ActivityAccountInfoShowBinding(@NonNull LinearLayout rootView, @NonNull MultiStatusImageView idBindFbIv, @NonNull MultiStatusImageView idBindGpIv, @NonNull MultiStatusImageView idBindPhoneIv, @NonNull MicoTextView idBindStatusFbTv, @NonNull MicoTextView idBindStatusGpTv, @NonNull MicoTextView idBindStatusPhoneTv, @NonNull MicoTextView idDeleteAccountTv, @NonNull LinearLayout idEmailBindLl, @NonNull LinearLayout idFacebookBindLl, @NonNull LinearLayout idGoogleBindLl, @NonNull MultiStatusImageView idLoginProtectIv, @NonNull LinearLayout idLoginProtectLv, @NonNull MicoTextView idLoginProtectStatusTv, @NonNull MicoTextView idLogoutBtn, @NonNull LinearLayout idPhoneBindLl, @NonNull IncludeAccountSecurityLevelBinding idSecurityLevelView, @NonNull LibxFrescoImageView idUserAvatarIv, @NonNull MicoTextView idUserIdTv, @NonNull MicoTextView idUserNameTv, @NonNull View idWithEmailDivider, @NonNull View idWithLoginProtectionDivider) {
    this.rootView = rootView;
    this.idBindFbIv = idBindFbIv;
    this.idBindGpIv = idBindGpIv;
    this.idBindPhoneIv = idBindPhoneIv;
    this.idBindStatusFbTv = idBindStatusFbTv;
    this.idBindStatusGpTv = idBindStatusGpTv;
    this.idBindStatusPhoneTv = idBindStatusPhoneTv;
    this.idDeleteAccountTv = idDeleteAccountTv;
    this.idEmailBindLl = idEmailBindLl;
    this.idFacebookBindLl = idFacebookBindLl;
    this.idGoogleBindLl = idGoogleBindLl;
    this.idLoginProtectIv = idLoginProtectIv;
    this.idLoginProtectLv = idLoginProtectLv;
    this.idLoginProtectStatusTv = idLoginProtectStatusTv;
    this.idLogoutBtn = idLogoutBtn;
    this.idPhoneBindLl = idPhoneBindLl;
    this.idSecurityLevelView = idSecurityLevelView;
    this.idUserAvatarIv = idUserAvatarIv;
    this.idUserIdTv = idUserIdTv;
    this.idUserNameTv = idUserNameTv;
    this.idWithEmailDivider = idWithEmailDivider;
    this.idWithLoginProtectionDivider = idWithLoginProtectionDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout given to the constructor; the caller must add it or set it as
    // content when inflate did not attach it.
    return rootView;
  }

  @NonNull
  public static ActivityAccountInfoShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout params, and nothing
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountInfoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so root is always the layout's own root
    // view and bind can cast it. Attaching, when requested, follows as a separate addView on the
    // parent, which must then be non-null.
    View root = inflater.inflate(LayoutIdRes.activity_account_info_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountInfoShowBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      // Twenty-one lookups follow, one per field. Each sets id first, so a break leaves id
      // pointing at the view that was not found.
      id = IdRes.id_bind_fb_iv;
      MultiStatusImageView idBindFbIv = rootView.findViewById(id);
      if (idBindFbIv == null) {
        break missingId;
      }

      id = IdRes.id_bind_gp_iv;
      MultiStatusImageView idBindGpIv = rootView.findViewById(id);
      if (idBindGpIv == null) {
        break missingId;
      }

      id = IdRes.id_bind_phone_iv;
      MultiStatusImageView idBindPhoneIv = rootView.findViewById(id);
      if (idBindPhoneIv == null) {
        break missingId;
      }

      id = IdRes.id_bind_status_fb_tv;
      MicoTextView idBindStatusFbTv = rootView.findViewById(id);
      if (idBindStatusFbTv == null) {
        break missingId;
      }

      id = IdRes.id_bind_status_gp_tv;
      MicoTextView idBindStatusGpTv = rootView.findViewById(id);
      if (idBindStatusGpTv == null) {
        break missingId;
      }

      id = IdRes.id_bind_status_phone_tv;
      MicoTextView idBindStatusPhoneTv = rootView.findViewById(id);
      if (idBindStatusPhoneTv == null) {
        break missingId;
      }

      id = IdRes.id_delete_account_tv;
      MicoTextView idDeleteAccountTv = rootView.findViewById(id);
      if (idDeleteAccountTv == null) {
        break missingId;
      }

      id = IdRes.id_email_bind_ll;
      LinearLayout idEmailBindLl = rootView.findViewById(id);
      if (idEmailBindLl == null) {
        break missingId;
      }

      id = IdRes.id_facebook_bind_ll;
      LinearLayout idFacebookBindLl = rootView.findViewById(id);
      if (idFacebookBindLl == null) {
        break missingId;
      }

      id = IdRes.id_google_bind_ll;
      LinearLayout idGoogleBindLl = rootView.findViewById(id);
      if (idGoogleBindLl == null) {
        break missingId;
      }

      id = IdRes.id_login_protect_iv;
      MultiStatusImageView idLoginProtectIv = rootView.findViewById(id);
      if (idLoginProtectIv == null) {
        break missingId;
      }

      id = IdRes.id_login_protect_lv;
      LinearLayout idLoginProtectLv = rootView.findViewById(id);
      if (idLoginProtectLv == null) {
        break missingId;
      }

      id = IdRes.id_login_protect_status_tv;
      MicoTextView idLoginProtectStatusTv = rootView.findViewById(id);
      if (idLoginProtectStatusTv == null) {
        break missingId;
      }

      id = IdRes.id_logout_btn;
      MicoTextView idLogoutBtn = rootView.findViewById(id);
      if (idLogoutBtn == null) {
        break missingId;
      }

      id = IdRes.id_phone_bind_ll;
      LinearLayout idPhoneBindLl = rootView.findViewById(id);
      if (idPhoneBindLl == null) {
        break missingId;
      }

      id = IdRes.id_security_level_view;
      // Found as a plain View and then handed to IncludeAccountSecurityLevelBinding.bind; what
      // this binding stores is the result of that call, not the view.
      View idSecurityLevelView = rootView.findViewById(id);
      if (idSecurityLevelView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces ahead of
      // a missing id later in the list, such as id_user_avatar_iv.
      IncludeAccountSecurityLevelBinding binding_idSecurityLevelView = IncludeAccountSecurityLevelBinding.bind(idSecurityLevelView);

      id = IdRes.id_user_avatar_iv;
      LibxFrescoImageView idUserAvatarIv = rootView.findViewById(id);
      if (idUserAvatarIv == null) {
        break missingId;
      }

      id = IdRes.id_user_id_tv;
      MicoTextView idUserIdTv = rootView.findViewById(id);
      if (idUserIdTv == null) {
        break missingId;
      }

      id = IdRes.id_user_name_tv;
      MicoTextView idUserNameTv = rootView.findViewById(id);
      if (idUserNameTv == null) {
        break missingId;
      }

      id = IdRes.id_with_email_divider;
      // Dividers are bound as View, but a null here still aborts, so these ids must exist in the
      // layout too.
      View idWithEmailDivider = rootView.findViewById(id);
      if (idWithEmailDivider == null) {
        break missingId;
      }

      id = IdRes.id_with_login_protection_divider;
      View idWithLoginProtectionDivider = rootView.findViewById(id);
      if (idWithLoginProtectionDivider == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; a different root throws
      // ClassCastException here, after all lookups succeeded.
      return new ActivityAccountInfoShowBinding((LinearLayout) rootView, idBindFbIv, idBindGpIv, idBindPhoneIv, idBindStatusFbTv, idBindStatusGpTv, idBindStatusPhoneTv, idDeleteAccountTv, idEmailBindLl, idFacebookBindLl, idGoogleBindLl, idLoginProtectIv, idLoginProtectLv, idLoginProtectStatusTv, idLogoutBtn, idPhoneBindLl, binding_idSecurityLevelView, idUserAvatarIv, idUserIdTv, idUserNameTv, idWithEmailDivider, idWithLoginProtectionDivider);
    }
    // Example: if id_logout_btn is missing, the thirteen ids before it resolve, id holds
    // IdRes.id_logout_btn at the break, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching that type also catch a layout that lacks
    // a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
