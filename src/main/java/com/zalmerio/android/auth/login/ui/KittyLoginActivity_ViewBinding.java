/*
 * Connects a KittyLoginActivity to the views of its layout. The constructor finds each required
 * view by resource id, stores it in the activity's fields and adds click listeners to two of those
 * views; unbind undoes all of it. The two click views are also kept in this object's own fields so
 * that unbind can remove their listeners later. Each binding is meant to be built once on the UI
 * thread, after the layout exists, and unbound at most once.
 */
package com.zalmerio.android.auth.login.ui;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.live.common.login.widget.LoginsContainer;

public class KittyLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and the null check there is what rejects a second call.
     */
    private KittyLoginActivity target;
    private View otherLoginClickView;
    private View changeIpClickView;

    @UiThread
    public KittyLoginActivity_ViewBinding(final KittyLoginActivity target, View source) {
        this.target = target;

        View view;
        target.textureView = Utils.findRequiredViewAsType(source, R.id.id_texture, "field 'textureView'", TextureView.class);
        target.videoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'videoCover'", ImageView.class);
        target.loginsContainer = Utils.findRequiredViewAsType(source, R.id.ll_logins_container, "field 'loginsContainer'", LoginsContainer.class);
        // The description string names both the field and the handler method, so a failed lookup's
        // message covers both uses of this view.
        view = Utils.findRequiredView(source, R.id.id_other_login_tv, "field 'otherLoginTV' and method 'onViewClick'");
        target.otherLoginTV = view;
        otherLoginClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both listeners call the same handler, so onViewClick must tell the two views
                // apart by the view it receives.
                target.onViewClick(v);
            }
        });
        target.otherLoginRV = Utils.findRequiredViewAsType(source, R.id.id_other_login_rv, "field 'otherLoginRV'", RecyclerView.class);
        target.loadingView = Utils.findRequiredView(source, R.id.id_frame_progress, "field 'loadingView'");
        view = Utils.findRequiredView(source, R.id.id_login_change_ip_tv, "field 'id_login_change_ip_tv' and method 'onViewClick'");
        // The view is first looked up as a plain View, because the same reference also serves as a
        // click target; the cast then checks that it is a TextView.
        target.id_login_change_ip_tv = Utils.castView(view, R.id.id_login_change_ip_tv, "field 'id_login_change_ip_tv'", TextView.class);
        changeIpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local variable because the field is cleared before the activity's fields are
        // nulled.
        KittyLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textureView = null;
        target.videoCover = null;
        target.loginsContainer = null;
        target.otherLoginTV = null;
        target.otherLoginRV = null;
        target.loadingView = null;
        target.id_login_change_ip_tv = null;

        // Removing the listeners detaches the anonymous listeners, which hold the activity, from
        // views that may outlive it.
        otherLoginClickView.setOnClickListener(null);
        otherLoginClickView = null;
        changeIpClickView.setOnClickListener(null);
        changeIpClickView = null;
    }
}
