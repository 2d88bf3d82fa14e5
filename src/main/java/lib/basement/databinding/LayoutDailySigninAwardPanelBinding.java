/*
 * Binds the daily sign-in award panel layout, rooted at a LuckyPanelView. It holds an action
 * button (a SquareFrameLayout), twelve PanelItemView cells and a LinearLayout container. Both
 * inflate overloads delegate to bind, which performs fourteen findViewById lookups in a fixed
 * order. bind constructs the binding only when all of them succeed, and otherwise throws with the
 * first absent ID. The item fields follow their IDs: item_1 to item_5, item_8, item_9 and item_12
 * to item_16. This class only finds them by ID and does not order or index them.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.task.widget.LuckyPanelView;
import com.lanvalix.md.task.widget.PanelItemView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.view.SquareFrameLayout;

public final class LayoutDailySigninAwardPanelBinding implements ViewBinding {
    @NonNull
    private final LuckyPanelView rootView;

    @NonNull
    public final SquareFrameLayout btnAction;

    /**
     * The twelve PanelItemView fields are separate references, not an array. Code that iterates
     * the cells has to list them itself, and the declaration order here (1, 12, 13 … 2, 3 … 9)
     * does not follow the numbers.
     */
    @NonNull
    public final PanelItemView item1;

    @NonNull
    public final PanelItemView item12;

    @NonNull
    public final PanelItemView item13;

    @NonNull
    public final PanelItemView item14;

    @NonNull
    public final PanelItemView item15;

    @NonNull
    public final PanelItemView item16;

    @NonNull
    public final PanelItemView item2;

    @NonNull
    public final PanelItemView item3;

    @NonNull
    public final PanelItemView item4;

    @NonNull
    public final PanelItemView item5;

    @NonNull
    public final PanelItemView item8;

    @NonNull
    public final PanelItemView item9;

    @NonNull
    public final LinearLayout llLuckContainer;

    private LayoutDailySigninAwardPanelBinding(@NonNull LuckyPanelView rootView,
                                               @NonNull SquareFrameLayout btnAction,
                                               @NonNull PanelItemView item1,
                                               @NonNull PanelItemView item12,
                                               @NonNull PanelItemView item13,
                                               @NonNull PanelItemView item14,
                                               @NonNull PanelItemView item15,
                                               @NonNull PanelItemView item16,
                                               @NonNull PanelItemView item2,
                                               @NonNull PanelItemView item3,
                                               @NonNull PanelItemView item4,
                                               @NonNull PanelItemView item5,
                                               @NonNull PanelItemView item8,
                                               @NonNull PanelItemView item9,
                                               @NonNull LinearLayout llLuckContainer) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.item1 = item1;
        this.item12 = item12;
        this.item13 = item13;
        this.item14 = item14;
        this.item15 = item15;
        this.item16 = item16;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.item8 = item8;
        this.item9 = item9;
        this.llLuckContainer = llLuckContainer;
    }

    @NonNull
    @Override
    public LuckyPanelView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDailySigninAwardPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDailySigninAwardPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView, so the inflater can still take layout params from the
        // parent. With attachToParent true the parent must not be null.
        View root = inflater.inflate(LayoutIdRes.layout_daily_signin_award_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDailySigninAwardPanelBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is rewritten before each lookup. On the first null result the break leaves it
            // naming that view, which the exception below reports.
            id = IdRes.btn_action;
            SquareFrameLayout btnAction = rootView.findViewById(id);
            if (btnAction == null) {
                break missingId;
            }

            // Item IDs are checked in string order: item_1, item_12 … item_16, then item_2 …
            // item_9. So with item_2 and item_12 both absent, the error names item_12, not item_2.
            id = IdRes.item_1;
            PanelItemView item1 = rootView.findViewById(id);
            if (item1 == null) {
                break missingId;
            }

            id = IdRes.item_12;
            PanelItemView item12 = rootView.findViewById(id);
            if (item12 == null) {
                break missingId;
            }

            id = IdRes.item_13;
            PanelItemView item13 = rootView.findViewById(id);
            if (item13 == null) {
                break missingId;
            }

            id = IdRes.item_14;
            PanelItemView item14 = rootView.findViewById(id);
            if (item14 == null) {
                break missingId;
            }

            id = IdRes.item_15;
            PanelItemView item15 = rootView.findViewById(id);
            if (item15 == null) {
                break missingId;
            }

            id = IdRes.item_16;
            PanelItemView item16 = rootView.findViewById(id);
            if (item16 == null) {
                break missingId;
            }

            id = IdRes.item_2;
            PanelItemView item2 = rootView.findViewById(id);
            if (item2 == null) {
                break missingId;
            }

            id = IdRes.item_3;
            PanelItemView item3 = rootView.findViewById(id);
            if (item3 == null) {
                break missingId;
            }

            id = IdRes.item_4;
            PanelItemView item4 = rootView.findViewById(id);
            if (item4 == null) {
                break missingId;
            }

            id = IdRes.item_5;
            PanelItemView item5 = rootView.findViewById(id);
            if (item5 == null) {
                break missingId;
            }

            id = IdRes.item_8;
            PanelItemView item8 = rootView.findViewById(id);
            if (item8 == null) {
                break missingId;
            }

            id = IdRes.item_9;
            PanelItemView item9 = rootView.findViewById(id);
            if (item9 == null) {
                break missingId;
            }

            // Checked last, so a missing ll_luck_container is reported only when the button and
            // all twelve items were found.
            id = IdRes.ll_luck_container;
            LinearLayout llLuckContainer = rootView.findViewById(id);
            if (llLuckContainer == null) {
                break missingId;
            }

            // The arguments must match the private constructor's parameter order. Swapping two
            // PanelItemView arguments would still compile but bind the wrong cells. The root cast
            // needs a LuckyPanelView root.
            return new LayoutDailySigninAwardPanelBinding((LuckyPanelView) rootView, btnAction, item1,
                    item12, item13, item14, item15, item16, item2, item3, item4, item5, item8, item9,
                    llLuckContainer
            );
        }
        // The ID's package:id/entry name goes into the message; for example, it ends in
        // id/btn_action when the action button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
