/*
 * A quantity picker. A SpinnerTextView shows the current count with an arrow, and tapping it
 * toggles a RecyclerView of counts supplied through a GiftNumAdapter. There are two fixed count
 * lists, one per gift type; setGiftType swaps the adapter's data and restores the row last picked
 * for that type, tracked in typeOneIndex and typeTwoIndex. Picking a row hides the list, stores
 * the index, marks the row, updates the text and reports the parsed count to the GiftNumListener.
 * setAdapter must come after inflation and before setGiftType, because both use the views bound in
 * onFinishInflate and the adapter.
 */
package com.zalmerio.android.ui.chatroom.widget.giftspinner;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.chatroom.adapter.GiftNumAdapter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class GiftSpinnerView extends LinearLayout implements View.OnClickListener,
        GiftNumAdapter.OnItemSelectedListener {
    private static final String tag = GiftSpinnerView.class.getSimpleName()  ;
    private RecyclerView recyclerView ;
    private SpinnerTextView spinnerText ; //显示的带箭头的 textView

    private GiftNumAdapter adapter ;

    private List<SpinnerItem> typeOneItems ;
    private List<SpinnerItem> typeTwoItems ;
    /**
     * Holds 1 or 2 once a type is chosen and 0 before that; with 0, onItemSelected stores no
     * index.
     */
    private int giftType ; //当前选择的礼物的种类

    private int typeOneIndex = 0;  //type one 下当前选择的item的position
    private int typeTwoIndex = 0;  //type two 下当前选择的item的position

    private GiftNumListener listener ;

    public GiftSpinnerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Only the item lists are built here; the child views exist only after inflation, so they
        // are looked up in onFinishInflate.
        initData() ;
    }

    public GiftSpinnerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftSpinnerView(Context context) {
        this(context, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this) ;
        initViews() ;
    }

    /**
     * Counts are stored as strings, and onItemSelected parses the chosen text with
     * Integer.parseInt, so each entry must be a plain integer.
     */
    private void initData(){
        typeOneItems = new ArrayList<>() ;
        typeOneItems.add(new SpinnerItem("1", false)) ;
        typeOneItems.add(new SpinnerItem("9", false)) ;
        typeOneItems.add(new SpinnerItem("55", false)) ;
        typeOneItems.add(new SpinnerItem("99", false)) ;
        typeOneItems.add(new SpinnerItem("555", false)) ;
        typeOneItems.add(new SpinnerItem("999", false)) ;

        typeTwoItems = new ArrayList<>() ;
        typeTwoItems.add(new SpinnerItem("1", false)) ;
        typeTwoItems.add(new SpinnerItem("5", false)) ;
        typeTwoItems.add(new SpinnerItem("9", false)) ;
        typeTwoItems.add(new SpinnerItem("49", false)) ;
    }

    private void initViews(){
        recyclerView = (RecyclerView) findViewById(R.id.rcv_select_num);
        // The list starts hidden; a click on the text view toggles it.
        recyclerView.setVisibility(GONE);
        spinnerText = (SpinnerTextView) findViewById(R.id.ms_show_num);
        spinnerText.setOnClickListener(this);
    }


    //设置数据源
    public void setAdapter(GiftNumAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        // The view registers itself so that row taps come back to onItemSelected.
        this.adapter.setOnItemSelectedListener(this);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout){
        recyclerView.setLayoutManager(layout);
    }


    // 选择某个礼物的种类
    public void setGiftType(int type) {
        // Any type other than 1 or 2 leaves the data, giftType and selection unchanged. Example:
        // after row 3 ("49") was picked under type 2, setGiftType(2) shows "49" again.
        switch (type) {
            case 1 :
                adapter.setData(typeOneItems);
                giftType = 1 ;
                refreshSelection(typeOneIndex);
                break;
            case 2:
                adapter.setData(typeTwoItems);
                giftType = 2 ;
                refreshSelection(typeTwoIndex);
                break;
        }
    }

    //列表展示和隐藏
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // isShown serves as the open state, so the arrow direction follows the list's visibility.
        if(recyclerView.isShown()){
            recyclerView.setVisibility(GONE);
            spinnerText.rotateArrowDown();
        }else{
            recyclerView.setVisibility(VISIBLE);
            spinnerText.rotateArrowUp();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public String getSpinnerTextContent(){
        return spinnerText.getText().toString() ;
    }

    //  更新数据
    @Override
    public void onItemSelected(View view, int position) {
        try{
            // The index is stored per type, so switching to the other type and back keeps each
            // type's pick.
            recyclerView.setVisibility(GONE);//点击某一项时，隐藏梁列表
            switch (giftType){
                case 1:
                    typeOneIndex = position ;
                    break;
                case 2:
                    typeTwoIndex = position ;
                    break;
            }
            refreshSelection(position);
            spinnerText.rotateArrowDown();
            // The text is read from the adapter's current data, that is, the active type's list.
            // For example, type 1 at position 2 gives "55", reported as 55.
            String model = ((SpinnerItem) adapter.getData().get(position)).text ;
            if(null != listener){
                listener.onGiftNumChanged(Integer.parseInt(model));
            }
        }catch (Exception e){}
    }

    //  选择某一类礼物
    public void selectGiftType(int type){
        // The list is closed even when the type is unchanged; the data is reloaded only when the
        // type actually changes.
        hideList();
        if(giftType != type){
            giftType = type ;
            setGiftType(giftType);
        }
    }

    private void refreshSelection(int position){
        // Flags are set on the items returned by adapter.getData, then the whole list is redrawn.
        markSelected(adapter.getData(), position);
        adapter.notifyDataSetChanged();
    }

    //  更改当前位置的选中状态
    private void markSelected(List<SpinnerItem> data, int position) {
        // An in-range position leaves exactly one item selected and puts its text in the spinner.
        // An out-of-range position clears every flag and leaves the text as it was.
        for (int i = 0; i < data.size(); i++) {
            SpinnerItem item = data.get(i);
            if (i == position) {
                item.selected = true ;
                spinnerText.setText(item.text);
            } else {
                item.selected = false ;
            }
        }
    }

    public void hideList(){
        if(recyclerView.isShown()){
            recyclerView.setVisibility(GONE);
            spinnerText.rotateArrowDown();
        }
    }
    /**
     * One row: the count text and whether it is the current pick. markSelected changes both fields
     * in place.
     */
    public class SpinnerItem{
        public String text ;
        public boolean selected ;
        public SpinnerItem(String text, boolean selected) {
            this.text = text;
            this.selected = selected;
        }
    }

    public interface GiftNumListener{
        void onGiftNumChanged(int giftNum) ;
    }

    public void setGiftSpinnerListener(GiftNumListener listener){
        this.listener = listener ;
    }

}
