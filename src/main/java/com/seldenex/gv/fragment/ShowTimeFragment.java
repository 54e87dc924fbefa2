/*
 * Shows a list of default user-zone entries, each holding a list of lives, and reloads it whenever
 * the fragment is fully on screen. Four lifecycle hooks and an EventBus event each update one of
 * the resumed, visible or userVisible flags and then call refreshIfVisible, which starts a
 * refreshing loadData when all three are true. Pull-to-refresh also calls loadData(true), while
 * load-more only switches itself off. On a refresh, loadData replaces items, strips lives without
 * an id, and drives the loading view and the refresh state; after onDestroy clears active, late
 * responses change nothing.
 */
package com.seldenex.gv.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import okhttp3.Call;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenex.gv.R;
import com.seldenex.gv.adapter.SiftListAdapter;
import com.seldenex.gv.base.BaseFragment;
import com.seldenex.gv.bean.SiftBean;
import com.seldenex.gv.bean.event.RefreshHotItemEvent;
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

public class ShowTimeFragment extends BaseFragment {

    @BindView(R.id.focus_recyclerview)
    XRecyclerView focusRecyclerview;

    private SiftListAdapter adapter;

    private List<SiftBean.ParamoBean> items;

    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    /**
     * Cleared in onDestroy. Success handling and the list's completion calls run only while it is
     * true.
     */
    private boolean active = true;
    /**
     * Toasts and reloads need all three of resumed, visible and userVisible to be true.
     */
    private boolean resumed = false;
    private boolean visible = true;
    private boolean userVisible = true;

    @Override
    protected void initData() {
        items = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        focusRecyclerview.setLayoutManager(linearLayoutManager);
        focusRecyclerview.setRefreshProgressStyle(4);
        adapter = new SiftListAdapter(items, ShowTimeFragment.this);
        // No request is made here; the first load comes from refreshIfVisible or from a
        // pull-to-refresh.
        focusRecyclerview.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        focusRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }

            @Override
            public void onLoadMore() {
                // The first load-more attempt turns load-more off without requesting anything.
                focusRecyclerview.setLoadingMoreEnabled(false);
            }
        });
    }

    private void loadData(final boolean refresh) {
        NetBusiness.getInstance().post(RequestParams.getInstance().queryUserZoneDefaultParams(), new JsonCallback<SiftBean>(SiftBean.class) {
            @Override
            public void onSuccess(SiftBean result) {
                if (active) {
                    if (result != null && result.paramo != null && result.paramo.size() > 0) {
                        // A refresh replaces the whole list: items is cleared first, so old
                        // entries are not kept alongside the new ones.
                        if (refresh) {
                            items.clear();
                            items.addAll(result.paramo);
                            // Each entry's inner list is cleaned in place. length is read once,
                            // because the outer list does not change inside this loop.
                            for (int i = 0, length = items.size(); i < length; i++) {
                                removeEmptyLives(items.get(i).list);
                            }
                            mLoadingView.hideContent();
                            adapter.setItems(items);
                            focusRecyclerview.refreshComplete();
                        } else {
                            items.addAll(result.paramo);
                            adapter.setItems(items);
                            focusRecyclerview.loadMoreComplete();
                        }
                    } else {
                        // An empty or missing result on a refresh clears the list and shows the
                        // no-live image.
                        if (refresh) {
                            items.clear();
                            mLoadingView.showEmpty(R.drawable.no_live);
                            adapter.setItems(items);
                            focusRecyclerview.refreshComplete();
                        } else {
                            focusRecyclerview.loadMoreComplete();
                            focusRecyclerview.setLoadingMoreEnabled(false);
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, IOException e, String error_msg) {
                // Only an empty list gets the empty image, so a failed reload leaves earlier
                // results on screen.
                if (CollectionUtils.isEmpty(items)) {
                    mLoadingView.showEmpty(R.drawable.no_live);
                }
                if (active) {
                    if (refresh) {
                        focusRecyclerview.refreshComplete();
                    } else {
                        focusRecyclerview.loadMoreComplete();
                    }
                    if (resumed && visible && userVisible) {
                        ToastUtils.showActivityToast(getActivity(), "加载失败");
                    }
                }
            }
        }, "https://api.example:9181/live_pt.action");

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_focus, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered with the first view and unregistered in onDestroy, so events keep arriving
        // while the view is torn down and recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check above stops a recreated view from registering again, which
            // EventBus refuses with an exception.
            EventBus.getDefault()
                    .register(this);
        }
        return view;
    }


    @Override
    public void onClick(View v) {
    }

    // Drops entries without a live id, rescanning the list after each removal.
    private void removeEmptyLives(List<SiftBean.ParamoBean.ListBean> lists) {
        // The break matters: after a removal the indices shift and length is stale, so the scan
        // restarts on the shorter list. For example, ids [a, '', ''] removes index 1, recurses on
        // [a, ''], removes index 1 again, and then [a] has nothing left to drop.
        for (int i = 0, length = lists.size(); i < length; i++) {
            if (TextUtils.isEmpty(lists.get(i).liveID)) {
                lists.remove(i);
                removeEmptyLives(lists);
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault()
                .unregister(this);
        active = false;
    }

    @Subscribe
    public void onEventMainThread(RefreshHotItemEvent event) {
        if (event != null) {
            visible = event.type;
            refreshIfVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Every change re-checks the flags, and only a change that leaves all three true triggers
        // a reload, so showing the fragment reloads and hiding it does not.
        if (hidden) {
            visible = false;
            refreshIfVisible();
        } else {
            visible = true;
            refreshIfVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // resumed is now false, so this call cannot reload.
        refreshIfVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back after onPause reloads the list when visible and userVisible are still true.
        resumed = true;
        refreshIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            userVisible = true;
            refreshIfVisible();
        } else {
            userVisible = false;
            refreshIfVisible();
        }

    }

    // Reloads only while the fragment is resumed, not hidden and visible to the user.
    private void refreshIfVisible() {
        if (resumed && visible && userVisible) {
            loadData(true);
        }
    }
}
