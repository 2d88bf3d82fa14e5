package app.skin;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import app.resources.ResConfig;
import base.app.BaseApplication;

/**
 * 皮肤资源解析器
 * - 根据传入上下文环境，转型为对应Context实现，应用换肤转换方法，输出换肤后资源ID
 */
public final class SkinResolver {

    /**
     * Passes type code 1 to the skin lookup, where getSkinLayout passes 3; both go through the
     * same resolver.
     */
    public static int getSkinDrawable(@NonNull Context ctx, @DrawableRes int resId) {
        return resolveSkinResource(ctx, resId, 1);
    }

    public static int getSkinLayout(@NonNull Context ctx, @LayoutRes int resId){
        return resolveSkinResource(ctx,resId,3);
    }

    private static int resolveSkinResource(@NonNull Context context, int resId, int type){
        // An Activity gives its Application directly; any other context is mapped through
        // getApplicationContext().
        Context appContext = context instanceof Activity? ((Activity) context).getApplication():context.getApplicationContext();
        if(ResConfig.enabled && appContext instanceof BaseApplication){
            BaseApplication baseContext = ((BaseApplication)appContext);
            return baseContext.getSkinResId(resId,type);
        }
        // Reached when skinning is disabled or the application is not a BaseApplication; the
        // id comes back unchanged.
        return resId;
    }
}
