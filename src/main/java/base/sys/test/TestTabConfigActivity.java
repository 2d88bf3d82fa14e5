/*
 * Applies canned tab layouts: each case is encoded as a JSON string, shown as its item text and
 * passed to TabStrategy.setConfig on tap. The first item instead hands TabStrategy an empty
 * config. The cases vary the start page, the tab chosen per section, the hidden pages and the
 * nearbyTop list, including a repeated entry and cases with only one list.
 */
package base.sys.test;

import android.os.Bundle;
import android.view.View;

import base.sys.strategy.FuncTabType;
import base.sys.strategy.TabStrategy;
import base.widget.activity.BaseActivity;

import java.util.List;

import libx.android.common.JsonBuilder;

import static base.common.utils.ObjectUtils.isNotEmpty;
import static base.common.utils.ObjectUtils.isNotNull;
import static java.util.Arrays.asList;

public class TestTabConfigActivity extends BaseTestActivity {

    @Override
    protected void setupItems(Bundle savedInstanceState) {
        addItem("复原", new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View itemView) {
                setTabConfig("");
            }
        });

        // Argument order is startPage, userFT, liveFT, momentFT, invisiblePage, nearbyTop. This
        // case and the next differ only in userFT and in the matching entry of invisiblePage.
        addTabConfigCase(FuncTabType.userOnline, FuncTabType.userOnline, FuncTabType.liveGame, FuncTabType.momentNearby,
                asList(FuncTabType.liveGame.name(), FuncTabType.momentNearby.name(), FuncTabType.userOnline.name()),
                asList(FuncTabType.userMatch.name(), FuncTabType.userTravel.name()));
        addTabConfigCase(FuncTabType.userOnline, FuncTabType.userNew, FuncTabType.liveGame, FuncTabType.momentNearby,
                asList(FuncTabType.liveGame.name(), FuncTabType.userNew.name(), FuncTabType.userOnline.name()),
                asList(FuncTabType.userMatch.name(), FuncTabType.userTravel.name()));
        addTabConfigCase(FuncTabType.liveHot, FuncTabType.liveGame, null, null,
                null, asList(FuncTabType.userMatch.name(), FuncTabType.userTravel.name()));
        // userTravel appears twice here, to see how a duplicate in nearbyTop is handled.
        addTabConfigCase(null, null, null, null,
                null, asList(FuncTabType.userTravel.name(), FuncTabType.userTravel.name(),
                        FuncTabType.userMatch.name()));
        addTabConfigCase(null, null, null, null,
                null, asList(FuncTabType.userHotcity.name(), FuncTabType.userMatch.name()));
        addTabConfigCase(null, null, null, null,
                asList(FuncTabType.liveGame.name(), FuncTabType.momentNearby.name(), FuncTabType.userOnline.name()), null);
    }

    private void setTabConfig(String config) {
        TabStrategy.setConfig(config);
    }

    @Override
    protected String getPageTitle() {
        return "TabConfig设置";
    }

    /**
     * A key is added only when its argument is non-null or, for the lists, non-empty, so an
     * all-null case yields an object with no keys. Enum values are written through toString and
     * list entries are enum names; the third case, for example, gives startPage liveHot, userFT
     * liveGame and nearbyTop [userMatch, userTravel].
     */
    private void addTabConfigCase(final FuncTabType startPageMode, final FuncTabType userFT, final FuncTabType liveFT,
                                  final FuncTabType momentFT, final List<String> invisiblePage, final List<String> nearbyTopMainPage) {
        JsonBuilder jsonBuilder = new JsonBuilder();
        if (isNotNull(startPageMode)) {
            jsonBuilder.append("startPage", startPageMode.toString());
        }
        if (isNotNull(userFT)) {
            jsonBuilder.append("userFT", userFT.toString());
        }
        if (isNotNull(liveFT)) {
            jsonBuilder.append("liveFT", liveFT.toString());
        }
        if (isNotNull(momentFT)) {
            jsonBuilder.append("momentFT", momentFT.toString());
        }
        if (isNotEmpty(invisiblePage)) {
            jsonBuilder.appendCollectionString("invisiblePage", invisiblePage);
        }
        if (isNotEmpty(nearbyTopMainPage)) {
            jsonBuilder.appendCollectionString("nearbyTop", nearbyTopMainPage);
        }
        // json is final, so a tap applies exactly the text the item displays.
        final String json = jsonBuilder.toString();
        addItem(json, new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View itemView) {
                setTabConfig(json);
            }
        });
    }
}
