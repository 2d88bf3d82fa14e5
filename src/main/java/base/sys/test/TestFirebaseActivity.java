package base.sys.test;

import android.os.Bundle;
import android.view.View;

import base.widget.activity.BaseActivity;

import com.lanvalix.md.dialog.ToastUtils;

import app.base.remote.ConfigStore;
import app.base.remote.FirebaseConfigFetcher;

import java.util.Set;

/**
 * Shows every cached remote config entry as a read-only "key=value" row. One row at the top forces
 * a new Firebase config fetch and then closes the screen.
 */
public class TestFirebaseActivity extends BaseTestActivity {

    @Override
    protected String getPageTitle() {
        return "FirebaseConfig测试页面";
    }

    @Override
    protected void setupItems(Bundle savedInstanceState) {
        addItem("强制获取FirebaseConfig的参数", new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View view) {
                FirebaseConfigFetcher.forceFetch();
                ToastUtils.showToast("强制获取FirebaseConfig的参数");
                // Closing the screen right after the request means reopening it rebuilds the rows
                // from whatever the cache holds then.
                TestFirebaseActivity.this.finish();
            }
        });
        // Rows follow the iteration order of the config map's key set, and each value is read
        // again through getString.
        Set<String> keys = ConfigStore.configMap.keySet();
        for (String key : keys) {
            String value = ConfigStore.getString(key);
            addItem(key + "=" + value, null);
        }
    }
}
