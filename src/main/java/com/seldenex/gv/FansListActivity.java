package com.seldenex.gv;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import okhttp3.Call;

import com.seldenex.gv.adapter.FansListAdapter;
import com.seldenex.gv.base.BaseActivity;
import com.seldenex.gv.base.VocApp;
import com.seldenex.gv.bean.FansListBean;
import com.seldenex.gv.callback.JsonCallback;
import com.seldenex.gv.net.NetBusiness;
import com.seldenex.gv.net.RequestParams;
import com.seldenex.gv.util.ToastUtils;
import com.seldenex.gv.views.LoadingView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The fans of a user, mine or theirs by the "user_id" extra, 30 at a time with load-more.
 */
public class FansListActivity extends BaseActivity {

    /**
     * The fans of a user, mine or theirs by the "user_id" extra, 30 at a time with load-more.
     */
    ImageView imgLeftBtn;
    TextView tvTitle;
    ImageView imgRightBtn;
    XRecyclerView attentionFansRcv;
    LoadingView mLoadingView;
    FansListAdapter adapter;
    List<FansListBean.ParamoBean> fans = new ArrayList<>();
    private String userId;
    /**
     * The page number starts at 1. onLoadMore raises it before the request, and an error lowers it
     * again, so the next load-more retries the same page.
     */
    int page = 1;
    /**
     * Set false in onDestroy so that late answers touch no views.
     */
    private boolean alive = true;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_attention_and_fans);
        imgLeftBtn = (ImageView) findViewById(R.id.img_left_btn);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        imgRightBtn = (ImageView) findViewById(R.id.img_right_btn);
        attentionFansRcv = (XRecyclerView) findViewById(R.id.attention_fans_rcv);
        mLoadingView = (LoadingView) findViewById(R.id.loading_view);
        imgRightBtn.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        imgLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        attentionFansRcv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                page++;
                loadFans();
            }
        });
    }

    @Override
    protected void initData() {
        // The extras must hold "user_id". A null id would make equals throw below.
        userId = getIntent().getExtras().getString("user_id");
        // Matching the device id means the list is the user's own.
        tvTitle.setText(userId.equals(VocApp.deviceId) ? "我的粉丝" : "TA的粉丝");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        attentionFansRcv.setLayoutManager(layoutManager);
        // Pull-to-refresh is off and onRefresh does nothing, so the list only grows by load-more.
        attentionFansRcv.setPullRefreshEnabled(false);
        attentionFansRcv.setRefreshProgressStyle(4);
        attentionFansRcv.setLoadingMoreProgressStyle(4);
        adapter = new FansListAdapter(this, fans, userId);
        attentionFansRcv.setAdapter(adapter);
        loadFans();
    }

    private void loadFans() {
        NetBusiness.getInstance().post(RequestParams.getInstance().befocusListParams(userId, 30, page), new JsonCallback<FansListBean>(FansListBean.class) {
            @Override
            public void onError(Call call, IOException e, String message) {
                if (alive) {
                    // Page 1 stays 1, so a failed first load is retried as page 1.
                    if (page > 1) {
                        page--;
                    }
                    if (fans.isEmpty()) {
                        mLoadingView.showEmpty(R.drawable.message_followed_empty);
                    }
                    attentionFansRcv.loadMoreComplete();
                    ToastUtils.showActivityToast(FansListActivity.this, "加载失败");
                }
            }

            @Override
            public void onSuccess(FansListBean fansListBean) {
                if (alive) {
                    // An empty or missing page turns load-more off for good, and no later page is
                    // asked for.
                    if (fansListBean == null || fansListBean.paramo == null || fansListBean.paramo.isEmpty()) {
                        attentionFansRcv.setLoadingMoreEnabled(false);
                    } else {
                        // Pages are appended, and the same list is handed to the adapter each
                        // time.
                        fans.addAll(fansListBean.paramo);
                    }
                    if (fans.isEmpty()) {
                        mLoadingView.showEmpty(R.drawable.message_followed_empty);
                    } else {
                        mLoadingView.hideContent();
                    }
                    adapter.setData(fans);
                    // Called on both paths to stop the footer's spinner.
                    attentionFansRcv.loadMoreComplete();
                }
            }
        }, "https://api.example:9181/live_pt.action");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        alive = false;
    }
}
