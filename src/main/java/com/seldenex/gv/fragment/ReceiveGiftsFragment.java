/*
 * Shows a paged list of gifts received by this device, fetched through the gifts-received request.
 * initData builds the list and adapter and requests page 1. lazyLoad then attaches the load-more
 * listener, which bumps page and calls loadGifts. Both response handlers append to the shared
 * gifts list and refresh the adapter, and they do nothing once onDestroy has cleared active. The
 * visible flag, set in onHiddenChanged, only decides whether a failure toast is shown.
 */
package com.seldenex.gv.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import okhttp3.Call;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenex.gv.R;
import com.seldenex.gv.adapter.GiftListAdapter;
import com.seldenex.gv.base.BaseFragment;
import com.seldenex.gv.base.VocApp;
import com.seldenex.gv.bean.GiftListBean;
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

public class ReceiveGiftsFragment extends BaseFragment {

    @BindView(R.id.follow_recyclerview)
    XRecyclerView followRecyclerview;

    GiftListAdapter adapter;

    List<GiftListBean.ParamoBean> gifts;

    @BindView(R.id.loading_view)
    LoadingView loadingView;

    /**
     * The number of the last page requested. initData always asks for page 1, so the first
     * load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Cleared in onDestroy. Every callback checks it before touching views or the list, so
     * responses that arrive late are dropped.
     */
    private boolean active = true;
    boolean visible = true;

    private void initRecyclerView() {
        gifts = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        followRecyclerview.setLayoutManager(linearLayoutManager);
        followRecyclerview.setRefreshProgressStyle(4);
        followRecyclerview.setLoadingMoreProgressStyle(4);
        // Only load-more is used: pull-to-refresh is turned off, and the listener's onRefresh is
        // left empty.
        followRecyclerview.setPullRefreshEnabled(false);
    }

    @Override
    protected void initData() {
        // Must run first, because it creates the gifts list that the adapter is built on.
        initRecyclerView();
        adapter = new GiftListAdapter(gifts, this, false);
        followRecyclerview.setAdapter(adapter);
        Map<String, String> maps = RequestParams.getInstance().giftsReceivedParams(VocApp.deviceId, 20, 1);
        NetBusiness.getInstance().post(maps, new JsonCallback<GiftListBean>(GiftListBean.class) {

            @Override
            public void onSuccess(GiftListBean result) {
                if (active) {
                    // A null result, a null paramo or an empty page all count as nothing received
                    // and show the empty image.
                    if (result != null && result.paramo != null && result.paramo.size() != 0) {
                        gifts.addAll(result.paramo);
                        loadingView.hideContent();
                    } else {
                        loadingView.showEmpty(R.drawable.unrecorded);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, IOException e, String error_msg) {
                if (active) {
                    loadingView.showEmpty(R.drawable.unrecorded);
                    if (visible) {
                        ToastUtils.showActivityToast(getActivity(), "加载失败");
                    }
                }
            }
        }, "https://api.example:9181/live_pt.action");
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The listener is attached here rather than in initData, so load-more works only once
        // lazyLoad has run.
        followRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Incremented before the request and rolled back on failure, so a failed page is
                // asked for by the next load-more.
                page++;
                loadGifts();
            }
        });
    }

    private void loadGifts() {
        Map<String, String> maps = RequestParams.getInstance().giftsReceivedParams(VocApp.deviceId, 20, page);
        NetBusiness.getInstance().post(maps, new JsonCallback<GiftListBean>(GiftListBean.class) {

            @Override
            public void onSuccess(GiftListBean result) {
                if (active) {
                    if (result != null && result.paramo != null && result.paramo.size() != 0) {
                        gifts.addAll(result.paramo);
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty or missing page marks the end of the list, so load-more is
                        // switched off and page keeps that empty page's number.
                        followRecyclerview.setLoadingMoreEnabled(false);
                    }
                    // Called on both outcomes, so the list leaves its loading-more state.
                    followRecyclerview.loadMoreComplete();
                }
            }

            @Override
            public void onError(Call call, IOException e, String error_msg) {
                if (active) {
                    // Undoes the increment from onLoadMore. For example, with page at 3 after a
                    // failed request it drops back to 2, and the next load-more asks for page 3
                    // again.
                    page--;
                    followRecyclerview.loadMoreComplete();
                    if (visible) {
                        ToastUtils.showActivityToast(getActivity(), "加载失败");
                    }
                }
            }
        }, "https://api.example:9181/live_pt.action");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_bills, container, false);
        // Keeps the unbinder in the inherited field. bind fills loadingView and
        // followRecyclerview, and initData needs both.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // visible always holds the opposite of hidden, and it only gates the failure toast.
        if (hidden) {
            visible = false;
        }else{
            visible = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        active = false;
    }
}
