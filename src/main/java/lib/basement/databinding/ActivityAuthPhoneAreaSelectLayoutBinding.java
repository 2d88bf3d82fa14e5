/*
 * Binds the activity_auth_phone_area_select_layout layout: a LinearLayout root holding a
 * LiveFixedToolbar, a SectionIndexView and a ListView. inflate inflates detached, adds the root to
 * the parent only when attachToParent is true, and then calls bind. bind finds the three views in
 * declaration order and throws NullPointerException naming the first id it cannot find, so a
 * returned binding never has a null field.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.widget.toolbar.LiveFixedToolbar;

import app.res.IdRes2;
import app.res.LayoutRes2;

import widget.ui.view.SectionIndexView;

public final class ActivityAuthPhoneAreaSelectLayoutBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final LiveFixedToolbar idFixedToolbar;

	@NonNull
	public final SectionIndexView idPhoneAreaIndexView;

	@NonNull
	public final ListView idPhoneAreaLv;

	private ActivityAuthPhoneAreaSelectLayoutBinding(@NonNull LinearLayout rootView,
			@NonNull LiveFixedToolbar idFixedToolbar,
			@NonNull SectionIndexView idPhoneAreaIndexView, @NonNull ListView idPhoneAreaLv) {
		this.rootView = rootView;
		this.idFixedToolbar = idFixedToolbar;
		this.idPhoneAreaIndexView = idPhoneAreaIndexView;
		this.idPhoneAreaLv = idPhoneAreaLv;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityAuthPhoneAreaSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityAuthPhoneAreaSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The root is inflated without attaching so it is what bind receives; attachToParent true
		// with a null parent would fail at addView.
		View root = inflater.inflate(LayoutRes2.activity_auth_phone_area_select_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityAuthPhoneAreaSelectLayoutBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the first view that is missing.
		int id;
		missingId: {
			id = IdRes2.id_fixed_toolbar;
			LiveFixedToolbar idFixedToolbar = rootView.findViewById(id);
			if (idFixedToolbar == null) {
				break missingId;
			}

			id = IdRes2.id_phone_area_index_view;
			SectionIndexView idPhoneAreaIndexView = rootView.findViewById(id);
			if (idPhoneAreaIndexView == null) {
				break missingId;
			}

			id = IdRes2.id_phone_area_lv;
			ListView idPhoneAreaLv = rootView.findViewById(id);
			if (idPhoneAreaLv == null) {
				break missingId;
			}

			// The cast requires the layout root to be a LinearLayout; any other root throws
			// ClassCastException instead of the missing-view error.
			return new ActivityAuthPhoneAreaSelectLayoutBinding((LinearLayout) rootView,
					idFixedToolbar, idPhoneAreaIndexView, idPhoneAreaLv);
		}
		// For example, if id_phone_area_lv is absent while the toolbar and index view exist, id is
		// still id_phone_area_lv, and that name goes into the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
