/*
 * Binds the activity_auth_email_password_update layout to typed fields: a LinearLayout root, a
 * LiveFixedToolbar, four MicoEditText fields, each with a TextInputLayout, an ImageView and a
 * RelativeLayout. inflate always inflates without attaching, adds the root to the parent only on
 * request, and hands it to bind. bind looks up all eleven views in the order the fields are
 * declared and fails fast on the first absent id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.widget.toolbar.LiveFixedToolbar;

import com.google.android.material.textfield.TextInputLayout;

import app.res.IdRes2;
import app.res.LayoutRes2;

import widget.ui.textview.MicoEditText;

public final class ActivityAuthEmailPasswordUpdateBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final LiveFixedToolbar idFixedToolbar;

	@NonNull
	public final MicoEditText idPasswordEmailEt;

	@NonNull
	public final TextInputLayout idPasswordEmailTlv;

	@NonNull
	public final MicoEditText idPasswordOldPwdEt;

	@NonNull
	public final TextInputLayout idPasswordOldPwdTlv;

	@NonNull
	public final ImageView idPasswordUpdateIv;

	@NonNull
	public final MicoEditText idPasswordUpdatePwdConfirmEt;

	@NonNull
	public final TextInputLayout idPasswordUpdatePwdConfirmTlv;

	@NonNull
	public final MicoEditText idPasswordUpdatePwdEt;

	@NonNull
	public final TextInputLayout idPasswordUpdatePwdTlv;

	@NonNull
	public final RelativeLayout idPasswordUpdateRlv;

	/**
	 * Only bind calls this, after every lookup has succeeded, so all eleven fields are non-null
	 * once an instance exists.
	 */
	private ActivityAuthEmailPasswordUpdateBinding(@NonNull LinearLayout rootView,
			@NonNull LiveFixedToolbar idFixedToolbar, @NonNull MicoEditText idPasswordEmailEt,
			@NonNull TextInputLayout idPasswordEmailTlv, @NonNull MicoEditText idPasswordOldPwdEt,
			@NonNull TextInputLayout idPasswordOldPwdTlv, @NonNull ImageView idPasswordUpdateIv,
			@NonNull MicoEditText idPasswordUpdatePwdConfirmEt,
			@NonNull TextInputLayout idPasswordUpdatePwdConfirmTlv,
			@NonNull MicoEditText idPasswordUpdatePwdEt,
			@NonNull TextInputLayout idPasswordUpdatePwdTlv,
			@NonNull RelativeLayout idPasswordUpdateRlv) {
		this.rootView = rootView;
		this.idFixedToolbar = idFixedToolbar;
		this.idPasswordEmailEt = idPasswordEmailEt;
		this.idPasswordEmailTlv = idPasswordEmailTlv;
		this.idPasswordOldPwdEt = idPasswordOldPwdEt;
		this.idPasswordOldPwdTlv = idPasswordOldPwdTlv;
		this.idPasswordUpdateIv = idPasswordUpdateIv;
		this.idPasswordUpdatePwdConfirmEt = idPasswordUpdatePwdConfirmEt;
		this.idPasswordUpdatePwdConfirmTlv = idPasswordUpdatePwdConfirmTlv;
		this.idPasswordUpdatePwdEt = idPasswordUpdatePwdEt;
		this.idPasswordUpdatePwdTlv = idPasswordUpdatePwdTlv;
		this.idPasswordUpdateRlv = idPasswordUpdateRlv;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		// Returns the LinearLayout that bind received, so callers pass it to setContentView or add
		// it to a container.
		return rootView;
	}

	@NonNull
	public static ActivityAuthEmailPasswordUpdateBinding inflate(@NonNull LayoutInflater inflater) {
		// Same as inflating with no parent: the root stays detached and the layout's own
		// parameters are not resolved against any container.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityAuthEmailPasswordUpdateBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attach is false so the inflated root is returned, and the addView step below does the
		// attaching; attachToParent true therefore needs a non-null parent.
		View root = inflater.inflate(LayoutRes2.activity_auth_email_password_update, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityAuthEmailPasswordUpdateBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the first view that is missing.
		int id;
		missingId: {
			id = IdRes2.id_fixed_toolbar;
			// The toolbar is checked first, so a layout missing several views reports
			// id_fixed_toolbar before any of the others.
			LiveFixedToolbar idFixedToolbar = rootView.findViewById(id);
			if (idFixedToolbar == null) {
				break missingId;
			}

			id = IdRes2.id_password_email_et;
			MicoEditText idPasswordEmailEt = rootView.findViewById(id);
			if (idPasswordEmailEt == null) {
				break missingId;
			}

			id = IdRes2.id_password_email_tlv;
			TextInputLayout idPasswordEmailTlv = rootView.findViewById(id);
			if (idPasswordEmailTlv == null) {
				break missingId;
			}

			id = IdRes2.id_password_old_pwd_et;
			MicoEditText idPasswordOldPwdEt = rootView.findViewById(id);
			if (idPasswordOldPwdEt == null) {
				break missingId;
			}

			id = IdRes2.id_password_old_pwd_tlv;
			TextInputLayout idPasswordOldPwdTlv = rootView.findViewById(id);
			if (idPasswordOldPwdTlv == null) {
				break missingId;
			}

			id = IdRes2.id_password_update_iv;
			ImageView idPasswordUpdateIv = rootView.findViewById(id);
			if (idPasswordUpdateIv == null) {
				break missingId;
			}

			// Each MicoEditText is found independently of its TextInputLayout; a layout that keeps
			// the text field but drops its wrapper still fails here at the wrapper's id.
			id = IdRes2.id_password_update_pwd_confirm_et;
			MicoEditText idPasswordUpdatePwdConfirmEt = rootView.findViewById(id);
			if (idPasswordUpdatePwdConfirmEt == null) {
				break missingId;
			}

			id = IdRes2.id_password_update_pwd_confirm_tlv;
			TextInputLayout idPasswordUpdatePwdConfirmTlv = rootView.findViewById(id);
			if (idPasswordUpdatePwdConfirmTlv == null) {
				break missingId;
			}

			id = IdRes2.id_password_update_pwd_et;
			MicoEditText idPasswordUpdatePwdEt = rootView.findViewById(id);
			if (idPasswordUpdatePwdEt == null) {
				break missingId;
			}

			id = IdRes2.id_password_update_pwd_tlv;
			TextInputLayout idPasswordUpdatePwdTlv = rootView.findViewById(id);
			if (idPasswordUpdatePwdTlv == null) {
				break missingId;
			}

			id = IdRes2.id_password_update_rlv;
			RelativeLayout idPasswordUpdateRlv = rootView.findViewById(id);
			if (idPasswordUpdateRlv == null) {
				break missingId;
			}

			// Every lookup succeeded; the cast requires the layout root to be a LinearLayout,
			// otherwise ClassCastException is thrown instead of the missing-view error.
			return new ActivityAuthEmailPasswordUpdateBinding((LinearLayout) rootView,
					idFixedToolbar, idPasswordEmailEt, idPasswordEmailTlv, idPasswordOldPwdEt,
					idPasswordOldPwdTlv, idPasswordUpdateIv, idPasswordUpdatePwdConfirmEt,
					idPasswordUpdatePwdConfirmTlv, idPasswordUpdatePwdEt, idPasswordUpdatePwdTlv,
					idPasswordUpdateRlv);
		}
		// Reached only through a break; id is whichever lookup failed first, and getResourceName
		// turns it into the resource name used in the exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
