/*
 * Shows the report reasons for one report type as a list. A tap either returns the reason and
 * target ids to the calling activity or opens ReportDetailActivity. start packs a ReportParams
 * into extras, and onViewBindingCreated then parses the extras, picks the reason list and binds
 * the adapter. That order matters because initReasons switches on reportType and the adapter is
 * filled from reasons. Each row's tag holds its reason string, which the shared click listener
 * reads to know what was chosen.
 */
package base.biz.report.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.biz.report.model.ReportParams;
import base.biz.report.model.ReportReasonProvider;
import base.biz.report.model.ReportType;
import base.widget.activity.BaseMixToolbarVBActivity;

import core.widget.adapter.BaseRecyclerAdapter;

import core.common.log.Logger;

import java.util.List;

import lib.basement.R;
import lib.basement.databinding.ActivityReportChooseBinding;

import widget.ui.textview.MicoTextView;

public class ReportChooseActivity extends BaseMixToolbarVBActivity<ActivityReportChooseBinding> {

    private long groupId;
    private long uid;
    private int callType;
    private long roomId;
    private long feedId;
    private long feedOwnerId;
    private boolean shouldResult;
    private ReportType reportType;
    private List<String> reasons;
    private String groupName;

    /**
     * Maps the report type to one of the provider's reason lists. UN_KNOWN has no case, so reasons
     * stays null for it.
     */
    private void initReasons() {
        ReportReasonProvider provider = new ReportReasonProvider();
        switch (reportType) {
            case LIVE_ROOM:
                reasons = provider.liveRoomReasons;
                break;
            case CHAT:
                reasons = provider.userReasons;
                break;
            case PROFILE:
                reasons = provider.userReasons;
                break;
            case ENCOUNTER:
                reasons = provider.userReasons;
                break;
            case CIRCLE:
            // Feed and group reports share the group/feed reason list.
            case GROUP:
                reasons = provider.groupFeedReasons;
                break;
            case MediaChat:
                reasons = provider.userReasons;
                break;
        }
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivityReportChooseBinding binding, @Nullable Bundle savedInstanceState) {
        // parseIntent must run first: initReasons reads reportType, and setupRecyclerView reads
        // reasons.
        parseIntent();
        initReasons();
        setupRecyclerView(binding);
    }

    private void setupRecyclerView(ActivityReportChooseBinding binding) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ReportChooseAdapter adapter = new ReportChooseAdapter(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With shouldResult, every target id plus the tapped reason under "item" goes back
                // as RESULT_OK. Otherwise only type, reason, uid, groupId and groupName are
                // forwarded to the detail screen. Both paths close this screen.
                if (shouldResult) {
                    Intent data = new Intent();
                    data.putExtra("type", reportType.value());
                    data.putExtra("uid", uid);
                    data.putExtra("roomId", roomId);
                    data.putExtra("feedId", feedId);
                    data.putExtra("callType", callType);
                    data.putExtra("feedOwnerId", feedOwnerId);
                    data.putExtra("item", (String) v.getTag());
                    setResult(Activity.RESULT_OK, data);
                } else {
                    ReportDetailActivity.start(ReportChooseActivity.this, reportType, (String) v.getTag(), uid, groupId, groupName);
                }
                finish();
            }
        });
        binding.recyclerView.setAdapter(adapter);
        adapter.updateData(reasons);
    }

    private void parseIntent() {
        if (getIntent() == null) {
            finish();
            Logger.debug("ReportChooseActivity intent null");
            return;
        }

        // A missing "type" extra reads as 0 and becomes UN_KNOWN.
        reportType = ReportType.valueOf(getIntent().getIntExtra("type", 0));
        groupId = getIntent().getLongExtra("groupId", 0L);
        uid = getIntent().getLongExtra("uid", 0L);
        roomId = getIntent().getLongExtra("roomId", 0L);
        feedId = getIntent().getLongExtra("feedId", 0L);
        feedOwnerId = getIntent().getLongExtra("feedOwnerId", 0L);
        groupName = getIntent().getStringExtra("groupName");
        callType = getIntent().getIntExtra("callType", 0);
        shouldResult = getIntent().getBooleanExtra("shouldResult", false);
    }

    /**
     * Copies every ReportParams field into extras. When a result is wanted it starts the screen
     * with request code 291, which the caller's onActivityResult must match.
     */
    public static void start(Activity context, ReportParams params) {
        Intent intent = new Intent(context, ReportChooseActivity.class);
        intent.putExtra("type", params.getType());
        intent.putExtra("uid", params.getUid());
        intent.putExtra("roomId", params.getRoomId());
        intent.putExtra("feedId", params.getFeedId());
        intent.putExtra("groupId", params.getGroupId());
        intent.putExtra("groupName", params.getGroupName());
        intent.putExtra("feedOwnerId", params.getFeedOwnerId());
        intent.putExtra("shouldResult", params.isShouldResult());
        intent.putExtra("callType", params.getCallType());

        if (params.isShouldResult()) {
            context.startActivityForResult(intent, 291);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Rows show plain reason strings. The single click listener is attached once per view holder
     * when it is created, not on every bind.
     */
    public static class ReportChooseAdapter extends BaseRecyclerAdapter<ReportChooseAdapter.ItemViewHolder, String> {

        public ReportChooseAdapter(Context context, View.OnClickListener onClickListener) {
            super(context, onClickListener);
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemViewHolder itemViewHolder = new ItemViewHolder(inflate(parent, R.layout.item_report_choose));
            itemViewHolder.itemView.setOnClickListener(onClickListener);
            return itemViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            holder.label.setText(getItem(position));
            // The tag is how the click listener learns the reason, so it is reset on every bind as
            // holders are recycled.
            holder.itemView.setTag(getItem(position));
        }

        static class ItemViewHolder extends RecyclerView.ViewHolder {

            private MicoTextView label;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                label = itemView.findViewById(R.id.text);
            }
        }
    }
}
