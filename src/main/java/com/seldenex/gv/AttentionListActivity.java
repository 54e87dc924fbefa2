package com.seldenex.gv;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import okhttp3.Call;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenex.gv.adapter.FocusListAdapter3;
import com.seldenex.gv.base.BaseActivity;
import com.seldenex.gv.base.VocApp;
import com.seldenex.gv.bean.FocusBean;
import com.seldenex.gv.callback.JsonCallback;
import com.seldenex.gv.net.NetBusiness;
import com.seldenex.gv.net.RequestParams;
import com.seldenex.gv.util.ToastUtils;
import com.seldenex.gv.views.LoadingView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shows whose list this is, one page of 30 entries at a time. New pages are added by load-more
 * only, since pull-to-refresh is turned off.
 */
public class AttentionListActivity extends BaseActivity {

    @BindView(R.id.img_left_btn)
    ImageView imgLeftBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right_btn)
    ImageView imgRightBtn;
    @BindView(R.id.attention_fans_rcv)
    XRecyclerView attentionFansRcv;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    FocusListAdapter3 adapter;
    List<FocusBean.ParamoBean> paramos;
    private String userId;
    int page = 1;
    /**
     * Set to false in onDestroy. Every network callback checks it so responses arriving after
     * destroy never touch the views.
     */
    private boolean alive=true;

    private void initList() {
        // Requires a "user_id" extra. Without the extras bundle or the key this throws at launch.
        userId = getIntent().getExtras().getString("user_id");
        // The title reads as the viewer's own list when the id equals this device's id.
        if (userId.equals(VocApp.deviceId)){
            tvTitle.setText("我的关注");
        }else{
            tvTitle.setText("TA的关注");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        attentionFansRcv.setLayoutManager(layoutManager);
        attentionFansRcv.setPullRefreshEnabled(false);
        //设置刷新样式
        attentionFansRcv.setRefreshProgressStyle(4);
        attentionFansRcv.setLoadingMoreProgressStyle(4);
        // The adapter is built on this same list object, and later pages are appended to it.
        paramos = new ArrayList<>();

        adapter = new FocusListAdapter3(this, paramos,userId);
        attentionFansRcv.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_attention_and_fans);
        ButterKnife.bind(this);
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
                // The page number is incremented before the request, so the first load-more asks
                // for page 2 after onResume loaded page 1.
                page ++;
                loadFocusList();
            }
        });
    }

    private void loadFocusList() {
        // Page size 30. The size and page number must agree with what onResume requests.
        Map<String, String> params = RequestParams.getInstance().focusListParams(userId, 30, page);
        NetBusiness.getInstance().post(params, new JsonCallback<FocusBean>(FocusBean.class) {
            @Override
            public void onError(Call call, IOException e, String message) {
                if (alive) {
                    page--;
                    attentionFansRcv.loadMoreComplete();
                    ToastUtils.showActivityToast(AttentionListActivity.this, "加载失败");
                }
            }

            @Override
            public void onSuccess(FocusBean focusBean) {
                if (alive) {
                    // A missing body or list is taken as the end of the data, and further
                    // load-more is switched off.
                    if (focusBean == null || focusBean.paramo == null) {
                        attentionFansRcv.setLoadingMoreEnabled(false);
                    } else {
                        paramos.addAll(focusBean.paramo);
                        adapter.notifyDataSetChanged();
                    }
                    // Whatever the result, the load-more footer is released so it stops spinning.
                    attentionFansRcv.loadMoreComplete();
                }
            }
        }, "https://api.example:9181/live_pt.action");
    }


    @Override
    protected void initData() {
        initList();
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

    /**
     * Reloads page 1 every time the screen comes to the front, and load-more starts again after
     * it. It relies on userId and adapter, which initList has already set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        attentionFansRcv.setLoadingMoreEnabled(true);
        Map<String, String> params = RequestParams.getInstance().focusListParams(userId, 30, 1);
        NetBusiness.getInstance().post(params, new JsonCallback<FocusBean>(FocusBean.class) {
            @Override
            public void onError(Call call, IOException e, String message) {
                if (alive) {
                    mLoadingView.showEmpty(R.drawable.message_followed_empty);
                    adapter.setItems(paramos);
                    ToastUtils.showActivityToast(AttentionListActivity.this, "加载失败");
                }
            }

            @Override
            public void onSuccess(FocusBean focusBean) {
                if(alive) {
                    if (focusBean == null || focusBean.paramo == null) {
                        mLoadingView.showEmpty(R.drawable.message_followed_empty);
                    } else {
                        mLoadingView.hideContent();
                        // Replaces the list reference, so later load-more pages are appended to
                        // this new list.
                        paramos = focusBean.paramo;
                    }
                    adapter.setItems(paramos);
                }
            }
        }, "https://api.example:9181/live_pt.action");
    }
}
