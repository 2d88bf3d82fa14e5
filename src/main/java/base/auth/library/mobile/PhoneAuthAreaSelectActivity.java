/*
 * Shows a list of country and area dialling codes to pick from, with a letter index beside it. Two
 * string arrays, a default or hot set and the full set, are turned into one flat row list on an IO
 * thread. That list holds a title row and the hot entries, then a second title row and the full
 * entries grouped under A–Z section headers. Each header remembers its row position, so choosing a
 * letter in the index scrolls the list there. Tapping a row returns its country code and phone
 * code to the caller with RESULT_OK.
 */
package base.auth.library.mobile;

import java.util.Arrays;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import base.auth.library.mobile.adapter.AreaIndexAdapter;
import base.auth.library.mobile.adapter.AreaListAdapter;
import base.auth.library.mobile.model.PhoneArea;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;

import app.res.ArrayRes;
import app.res.StringRes;

import java.util.ArrayList;
import java.util.List;

import lib.basement.databinding.ActivityAuthPhoneAreaSelectLayoutBinding;

import widget.ui.view.SectionIndexView;

public class PhoneAuthAreaSelectActivity extends PhoneBaseAuthActivity<ActivityAuthPhoneAreaSelectLayoutBinding>
        implements AdapterView.OnItemClickListener, SectionIndexView.OnSectionIndexChangedListener {

    private ListView areaListView;
    private SectionIndexView indexView;
    private AreaListAdapter areaAdapter;
    private AreaIndexAdapter indexAdapter;

    private void setupAdapters(List<PhoneArea> areaList, List<PhoneArea> areaIndexList) {
        this.areaAdapter = new AreaListAdapter(this, areaList);
        this.areaListView.setAdapter(this.areaAdapter);

        this.indexAdapter = new AreaIndexAdapter(this, areaIndexList);
        this.indexView.setAdapter(this.indexAdapter);
    }

    private void loadAreas(ArrayList<String> hotAreas, ArrayList<String> allAreas,
                           String hotTitle, String allTitle) {
        List<PhoneArea> areas = new ArrayList<PhoneArea>();
        // Both builders append to the same list inside map, so the hot block always comes before
        // the full block. map runs on the IO scheduler because observeOn(io) comes first, and the
        // list that map returns is the full block's letter-header list.
        Observable.just(areas)
                .observeOn(Schedulers.io())
                .map(new Func1<List<PhoneArea>, List<PhoneArea>>() {
                    @Override
                    public List<PhoneArea> call(List<PhoneArea> phoneAreas) {
                        PhoneAuthAreaSelectActivity.buildAreaList(hotAreas, phoneAreas, true, hotTitle);
                        return PhoneAuthAreaSelectActivity.buildAreaList(allAreas, phoneAreas, false, allTitle);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<PhoneArea>>() {
                    @Override
                    public void call(List<PhoneArea> indexAreas) {
                        // onDestroy sets areaListView to null, so a result that arrives after the
                        // page is destroyed is dropped.
                        if (ObjectUtils.isNotNull(PhoneAuthAreaSelectActivity.this.areaListView)) {
                            // indexAreas is null when the full code array is empty.
                            setupAdapters(areas, indexAreas);
                        }
                    }
                });
    }

    /**
     * Appends rows to areaList. For the hot block it returns null; for the full block it returns
     * the letter headers. If areaCodes is empty it returns null and adds nothing. TYPE_LABEL rows
     * hold a block title, TYPE_SECTION rows a letter.
     */
    private static List<PhoneArea> buildAreaList(
            ArrayList<String> areaCodes, List<PhoneArea> areaList,
            boolean hasTitle, String title) {
        if (ObjectUtils.isEmpty(areaCodes)) {
            return null;
        }

        areaList.add(new PhoneArea(PhoneArea.TYPE_LABEL, title));

        if (hasTitle) {
            for (String string : areaCodes) {
                PhoneArea area = PhoneArea.strToPhoneArea(string);
                if (ObjectUtils.isNotNull(area)) {
                    areaList.add(area);
                }
            }
            return null;
        } else {
            List<PhoneArea> indexArrays = new ArrayList<PhoneArea>();
            ArrayMap<String, List<PhoneArea>> charMap = new ArrayMap<String, List<PhoneArea>>();

            for (String string : areaCodes) {
                PhoneArea area = PhoneArea.strToPhoneArea(string);
                if (ObjectUtils.isNotNull(area)) {
                    // Groups entries by first character, keeping their order from the resource
                    // array within each group.
                    String firstChar = area.getFirstChar();

                    List<PhoneArea> areas = charMap.get(firstChar);
                    if (ObjectUtils.isEmpty(areas)) {
                        areas = new ArrayList<PhoneArea>();
                        charMap.put(firstChar, areas);
                    }
                    areas.add(area);
                }
            }

            char ch;
            // Only the keys A to Z are emitted, in alphabetical order; groups under any other
            // first character never reach areaList.
            for (ch='A'; ch<= 'Z'; ++ch) {
                String letter = String.valueOf(ch);
                List<PhoneArea> charAreas = charMap.get(letter);

                if (ObjectUtils.isNotEmpty(charAreas)) {
                    // Records the index the header is about to occupy. For example, with 2 hot
                    // entries the rows are the hot title at 0, entries at 1 and 2, and the full
                    // title at 3. An A group of two entries then puts header A at 4 and header B
                    // at 7.
                    int positionCounter = areaList.size();
                    PhoneArea charArea = new PhoneArea(PhoneArea.TYPE_SECTION, letter);
                    charArea.setOriginPosition(positionCounter);

                    indexArrays.add(charArea);
                    areaList.add(charArea);
                    areaList.addAll(charAreas);
                }
            }

            return indexArrays;
        }
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivityAuthPhoneAreaSelectLayoutBinding binding, @Nullable Bundle savedInstanceState) {
        this.areaListView = binding.idPhoneAreaLv;
        this.indexView = binding.idPhoneAreaIndexView;

        this.areaListView.setOnItemClickListener(this);
        this.indexView.setOnSectionIndexChangedListener(this);
        loadAreas(new ArrayList<>(Arrays.asList(ResourceUtils.getStringArray(ArrayRes.phone_country_codes_default))),
                new ArrayList<>(Arrays.asList(ResourceUtils.getStringArray(ArrayRes.phone_country_codes))),
                ResourceUtils.getString(StringRes.string_mobile_area_default_desc),
                ResourceUtils.getString(StringRes.string_more_country_area));
    }

    @Override
    protected void onDestroy() {
        // Cleared so the pending load's subscriber sees the page is gone.
        this.areaListView = null;
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (ObjectUtils.isNotNull(this.areaAdapter)) {
            PhoneArea area =this.areaAdapter.getItem(position);

            Intent intent = new Intent();
            // The caller reads the result under these two extra keys.
            intent.putExtra("countryCode", area.getCountryCode());
            intent.putExtra("phoneCode", area.getPhoneCode());

            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onSectionIndexChanged(int section, int position) {
        if (ObjectUtils.isAllNotNull(this.indexAdapter, this.areaListView)) {
            PhoneArea phoneArea = this.indexAdapter.getItem(section);

            int pos = 0;
            if (ObjectUtils.isNotNull(phoneArea)) {
                // Falls back to row 0 if the index adapter has no item for that section.
                pos = phoneArea.getOriginPosition();
            }
            if (pos >= 0) {
                // Scrolls so the header row sits at the top, offset by the negative top padding of
                // the list.
                this.areaListView.setSelectionFromTop(pos, -this.areaListView.getPaddingTop());
            }
        }
    }
}
