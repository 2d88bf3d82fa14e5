/*
 * Shows login options as a recycler list. Each row is inflated from one layout and shows its
 * option's icon. Each row also carries its login type as a view tag, so the single click listener
 * passed in through the constructor can tell which option was tapped.
 */
package app.login.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.recycler.NiceRecyclerAdapter;
import app.recycler.RecyclerItemHolder;
import app.resources.IdRes;
import app.resources.LayoutIdRes;

import com.live.common.login.internal.LoginModel;

import java.util.List;

import lib.image.loader.ImageLoader2;

import widget.ui.view.utils.ViewUtil;

public class LoginAdapter extends NiceRecyclerAdapter<LoginAdapter.LoginViewHolder, LoginModel> {

    public LoginAdapter(Context context, View.OnClickListener clickListener, List<LoginModel> datas) {
        super(context, clickListener, datas);
    }

    @Override
    public void onBindViewHolder(LoginViewHolder holder, int position) {
        holder.bindItem(getItem(position));
    }

    @NonNull
    @Override
    public LoginViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LoginViewHolder(inflateItemView(parent, LayoutIdRes.live_room_login_normal_item),clickListener);
    }

    static class LoginViewHolder extends RecyclerItemHolder<LoginModel>{

        ImageView iconView;

        LoginViewHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView, true);

            iconView = itemView.findViewById(IdRes.icon_iv);

            // Every row reports to the same listener, which can tell rows apart only by the tag
            // set in bindItem.
            ViewUtil.setOnClickListener(clickListener,itemView);
        }

        @Override
        public void bindItem(LoginModel loginModel) {

            // Binding overwrites the tag on each reuse, so a recycled row never keeps a previous
            // item's login type.
            ViewUtil.setTag(itemView,loginModel.loginType,IdRes.tag_login_type);

            ImageLoader2.setImageRes(iconView,loginModel.iconResId);

        }

    }
}
