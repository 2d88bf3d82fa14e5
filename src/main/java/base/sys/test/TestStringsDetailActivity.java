/*
 * Lists each string from the "content" extra as a plain item with no action, then calls
 * TestStateCleaner.clean once the list is built.
 */
package base.sys.test;

import android.os.Bundle;

import base.sys.utils.TestStateCleaner;

import java.util.List;

public class TestStringsDetailActivity extends BaseTestActivity {

    @Override
    protected String getPageTitle() {
        return "文案测试页面";
    }

    @Override
    protected void setupItems(Bundle savedInstanceState) {
        List<String> content = getIntent().getStringArrayListExtra("content");
        for (final String c : content) {
            addItem(c, null);
        }
        TestStateCleaner.clean();
    }
}
