package base.biz.image.select.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

/**
 * A pager whose pages are views the subclass gives for each position (getInitView); a page view
 * may be given again for its position: it is taken from where it was before being added.
 */
public abstract class BaseViewPagerAdapter<V extends View> extends PagerAdapter {

    @Nullable
    public abstract V getInitView(@NonNull ViewGroup container, int position);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        V view = getInitView(container, position);
        if (view == null) {
            throw new IllegalStateException("no page view for position " + position);
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
