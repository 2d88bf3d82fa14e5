package app.click;

import android.view.View;

import app.resources.IdRes;
import base.sys.stat.bigdata.ProfileSourceType;
import base.sys.utils.ValueUtils;
import base.widget.activity.BaseActivity;

import feed.action.NavigationHelper;

/**
 * One listener can serve many views, because each view carries its own uid and source tags.
 */
public class ProfileClickListener extends BaseClickListener {

    public ProfileClickListener(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected void handleClick(View v, BaseActivity activity) {
        // The uid was stored boxed as a Long by bindProfileListener. The source was stored as its
        // string value and is mapped back here.
        Long uid = (Long) v.getTag(IdRes.tag_uid);
        ProfileSourceType sourceType = ProfileSourceType.which((String) v.getTag(IdRes.tag_profile_source));
        NavigationHelper.openProfile(activity, uid, sourceType);
    }


    public static void bindProfileListener(long uid, ProfileClickListener profileClickListener, ProfileSourceType sourceType, View... views) {
        for (View view : views) {
            // Views that fail the check are skipped one by one; the rest of the array is still
            // bound.
            if (ValueUtils.isValid(view, uid, profileClickListener)) {
                view.setTag(IdRes.tag_uid, uid);
                view.setTag(IdRes.tag_profile_source, sourceType.value());
                view.setOnClickListener(profileClickListener);
            }
        }
    }
}
