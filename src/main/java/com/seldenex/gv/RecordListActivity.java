/*
 * Shows the current device's video records, ten per page, in a pull-to-refresh list with a header
 * row. initData loads page 1 into videoNodes and hands it to the adapter. A refresh resets
 * pageIndex to 1 and replaces the list, while load-more increments the page and appends, rolling
 * the page back if the request fails. Every callback checks active so nothing changes after
 * onDestroy, and a DeleteVideoEvent from EventBus removes matching records and shows the empty
 * view once none remain.
 */
package com.seldenex.gv;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import okhttp3.Call;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenex.gv.adapter.VideoRecordAdapter;
import com.seldenex.gv.base.BaseActivity;
import com.seldenex.gv.base.VocApp;
import com.seldenex.gv.bean.MyVideosResp;
import com.seldenex.gv.bean.event.DeleteVideoEvent;
import com.seldenex.gv.callback.JsonCallback;
import com.seldenex.gv.net.NetBusiness;
import com.seldenex.gv.net.RequestParams;
import com.seldenex.gv.util.CollectionUtils;
import com.seldenex.gv.util.ToastUtils;
import com.seldenex.gv.views.LoadingView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RecordListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_left_btn)
    ImageView imgLeftBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right_btn)
    ImageView imgRightBtn;
    @BindView(R.id.record_list_rcv)
    XRecyclerView recordListRcv;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    private VideoRecordAdapter adapter;
    /**
     * Holds the loaded records and is passed to the adapter through setRecords after each change;
     * a refresh replaces it with the response's list.
     */
    List<MyVideosResp.VodNodeBean> videoNodes;

    /**
     * One-based page number sent with a page size of 10; onRefresh and onLoadMore change it before
     * calling loadRecords.
     */
    private int pageIndex = 1;
    private boolean active = true;

    int totalCount = 0;

    /**
     * isRefresh decides whether results replace or extend videoNodes, and which indicator, refresh
     * or load-more, is completed afterwards.
     */
    private void loadRecords(boolean isRefresh) {
        NetBusiness.getInstance().post(RequestParams.getInstance().vodByDeviceParams(VocApp.deviceId, 10, pageIndex), new JsonCallback<MyVideosResp>(MyVideosResp.class) {
            @Override
            public void onError(Call httpCall, IOException e, String s) {
                if (active) {
                    if (isRefresh) {
                        recordListRcv.refreshComplete();
                    } else {
                        // onLoadMore already incremented the page, so a failure steps it back;
                        // from page 2, a load-more goes to 3, fails and returns to 2.
                        pageIndex--;
                        recordListRcv.loadMoreComplete();
                    }
                    ToastUtils.showActivityToast(RecordListActivity.this, "加载失败");
                    // The empty view appears only when nothing has been loaded, so an error keeps
                    // existing records visible.
                    if (CollectionUtils.isEmpty(videoNodes)) {
                        mLoadingView.showEmpty(R.drawable.unrecorded);
                    }
                }
            }

            @Override
            public void onSuccess(MyVideosResp resp) {
                if (active) {
                    // Any missing link from the response down to vod_node counts as no data.
                    if (resp != null && resp.result != null && resp.result.data != null && resp.result.data.vod_node != null) {
                        mLoadingView.hideContent();
                        if (isRefresh) {
                            videoNodes = resp.result.data.vod_node;
                            adapter.setRecords(videoNodes);
                        } else {
                            videoNodes.addAll(resp.result.data.vod_node);
                            adapter.setRecords(videoNodes);
                        }
                    } else {
                        // A load-more that returns no data is treated as the end of the list and
                        // disables load-more until onRefresh turns it back on.
                        if (!isRefresh) {
                            recordListRcv.setLoadingMoreEnabled(false);
                        } else {
                            // A refresh with no data empties the list and shows the empty image.
                            videoNodes.clear();
                            mLoadingView.showEmpty(R.drawable.unrecorded);
                            adapter.setRecords(videoNodes);
                        }
                    }
                    // The indicator started by the gesture is completed on both the data and
                    // no-data paths.
                    if (isRefresh) {
                        recordListRcv.refreshComplete();
                    } else {
                        recordListRcv.loadMoreComplete();
                    }
                }
            }
        }, "https://api.example:9181/live_pt.action");
    }

    private void initRecyclerView() {
        View head = LayoutInflater.from(this).inflate(R.layout.record_list_head, null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recordListRcv.setLayoutManager(manager);
        recordListRcv.setRefreshProgressStyle(4);
        recordListRcv.setLoadingMoreProgressStyle(4);
        recordListRcv.addHeaderView(head);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_record_list);
        ButterKnife.bind(this);
        tvTitle.setText("我的录像");
        imgRightBtn.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        imgLeftBtn.setOnClickListener(this);
        recordListRcv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again from page 1 and re-enables load-more in case an earlier
                // empty page had turned it off.
                pageIndex = 1;
                recordListRcv.setLoadingMoreEnabled(true);
                loadRecords(true);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request; loadRecords undoes this on error.
                pageIndex ++;
                loadRecords(false);
            }
        });
    }

    @Override
    protected void initData() {
        initRecyclerView();
        // The list exists before the adapter is built and before any callback adds to it.
        videoNodes = new ArrayList<>();
        adapter = new VideoRecordAdapter(videoNodes, this, true, VocApp.getInstance().getUser().imgUrl);
        recordListRcv.setAdapter(adapter);
        // The first load repeats loadRecords' request but also records totalSize, appends rather
        // than replaces, and completes no refresh indicator.
        NetBusiness.getInstance().post(RequestParams.getInstance().vodByDeviceParams(VocApp.deviceId, 10, pageIndex), new JsonCallback<MyVideosResp>(MyVideosResp.class) {
            @Override
            public void onError(Call httpCall, IOException e, String s) {
                if (active) {
                    ToastUtils.showActivityToast(RecordListActivity.this, "网络不给力");
                    mLoadingView.showEmpty(R.drawable.unrecorded);
                }
            }

            @Override
            public void onSuccess(MyVideosResp myVideosResp) {
                if (active) {
                    if (myVideosResp != null && myVideosResp.result != null && myVideosResp.result.data != null && myVideosResp.result.data.vod_node != null) {
                        mLoadingView.hideContent();
                        videoNodes.addAll(myVideosResp.result.data.vod_node);
                        totalCount = myVideosResp.result.data.totalSize;
                    } else {
                        mLoadingView.showEmpty(R.drawable.unrecorded);
                    }
                    // setRecords runs on both branches, so the adapter is updated even when the
                    // empty view is shown.
                    adapter.setRecords(videoNodes);
                }
            }
        }, "https://api.example:9181/live_pt.action");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further DeleteVideoEvents, and clearing active makes pending network
        // callbacks do nothing.
        EventBus.getDefault().unregister(this);
        active = false;
    }

    @Subscribe
    public void onEventMainThread(DeleteVideoEvent event) {
        // Ignores events without a vod_id; each record's vod_id is compared in its string form, so
        // a numeric id matches its decimal text.
        if (event != null && !TextUtils.isEmpty(event.vod_id)) {
            for (int i = 0; i < videoNodes.size(); i ++) {
                if ((videoNodes.get(i).vod_id + "").equals(event.vod_id)) {
                    videoNodes.remove(i);
                }
            }
            // The adapter is refreshed once after the loop, and the empty image appears if the
            // deletion left no records.
            adapter.notifyDataSetChanged();
            if (videoNodes.size() == 0) {
                mLoadingView.showEmpty(R.drawable.unrecorded);
            }
        }
    }
}
