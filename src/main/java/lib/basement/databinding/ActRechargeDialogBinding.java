/*
 * Binds the act_recharge_dialog layout: a ConstraintLayout root holding a close ImageView, a
 * RoundedCornerLayout and a WebView. inflate always inflates detached, adds the root itself only
 * when attachToParent is true, then delegates to bind. bind looks up the three views in order and
 * throws NullPointerException naming the first one that is absent.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res.IdRes2;
import app.res.LayoutRes2;

import widget.ui.view.RoundedCornerLayout;

public final class ActRechargeDialogBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView close;

	@NonNull
	public final RoundedCornerLayout cornerLayout;

	@NonNull
	public final WebView webview;

	private ActRechargeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
			@NonNull RoundedCornerLayout cornerLayout, @NonNull WebView webview) {
		this.rootView = rootView;
		this.close = close;
		this.cornerLayout = cornerLayout;
		this.webview = webview;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActRechargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActRechargeDialogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated with attach false so the layout root, not the parent, comes back.
		// attachToParent true therefore needs a non-null parent for addView.
		View root = inflater.inflate(LayoutRes2.act_recharge_dialog, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActRechargeDialogBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the first view that is missing.
		int id;
		missingId: {
			id = IdRes2.close;
			ImageView close = rootView.findViewById(id);
			if (close == null) {
				break missingId;
			}

			id = IdRes2.corner_layout;
			RoundedCornerLayout cornerLayout = rootView.findViewById(id);
			if (cornerLayout == null) {
				break missingId;
			}

			id = IdRes2.webview;
			WebView webview = rootView.findViewById(id);
			if (webview == null) {
				break missingId;
			}

			// The cast needs the layout root to be a ConstraintLayout; any other root type throws
			// ClassCastException here.
			return new ActRechargeDialogBinding((ConstraintLayout) rootView, close, cornerLayout,
					webview);
		}
		// id still holds the lookup that broke out. For example, if corner_layout is absent, the
		// message names corner_layout and the webview lookup never runs.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
