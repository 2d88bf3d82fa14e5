/*
 * Shared base for developer test screens that shows a vertical list of text rows. Once the view
 * binding exists, it sets the toolbar title and then calls setupItems, where subclasses add rows.
 * addItem inflates a row, labels it and attaches an optional click action. It appends the row to
 * the list container and returns it, so a caller can relabel it later with setItemText.
 */
package base.sys.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.widget.activity.BaseActivity;
import base.widget.activity.BaseMixToolbarVBActivity;
import base.widget.toolbar.ToolbarUtils;

import java.lang.ref.WeakReference;

import lib.basement.R;
import lib.basement.databinding.ActivityTestLayoutBinding;

import widget.ui.view.utils.TextViewUtils;

public abstract class BaseTestActivity extends BaseMixToolbarVBActivity<ActivityTestLayoutBinding> {

    protected abstract String getPageTitle();

    protected abstract void setupItems(Bundle savedInstanceState);

    @Override
    protected void onViewBindingCreated(@NonNull ActivityTestLayoutBinding binding, @Nullable Bundle savedInstanceState) {
        String title = getPageTitle();
        // A null or empty title leaves the toolbar title unchanged.
        if (!ObjectUtils.isEmpty(title)) {
            ToolbarUtils.setTitle(toolbar, title);
        }

        setupItems(savedInstanceState);
    }

    protected View addItem(String title, ItemAction action) {
        View item = LayoutInflater.from(this)
                .inflate(R.layout.item_test_layout, null);
        TextViewUtils.setText((TextView) item.findViewById(R.id.id_item_test_tv), title);
        // A null action leaves the row without a click listener, making it display-only.
        if (ObjectUtils.isNotNull(action))
            item.setOnClickListener(new ItemClickListener(this, action));
        getViewBinding().idTestLv.addView(item);
        return item;
    }

    /**
     * Expects a view returned by addItem, because it looks up the same text view id.
     */
    protected void setItemText(View view, String text) {
        TextViewUtils.setText((TextView) view.findViewById(R.id.id_item_test_tv), text);
    }

    public interface ItemAction {
        void onItemClick(BaseActivity activity, View view);
    }

    protected class ItemClickListener implements View.OnClickListener {
        /**
         * Holds the activity through a weak reference, and onClick skips the action once the
         * reference has been cleared.
         */
        private WeakReference<BaseActivity> activityRef;
        private ItemAction action;

        public ItemClickListener(BaseActivity activity, ItemAction action) {
            this.activityRef = new WeakReference<>(activity);
            this.action = action;
        }

        @Override
        public void onClick(View view) {
            BaseActivity activity = activityRef.get();
            if (ObjectUtils.isNotNull(activity) && ObjectUtils.isNotNull(action)) {
                action.onItemClick(activity, view);
            }
        }
    }
}
