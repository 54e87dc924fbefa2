/*
 * Shows a list of entries fetched from the server in a pull-to-refresh list, and reloads it from
 * scratch whenever a flag change leaves the fragment resumed, not hidden and visible to the user
 * together. initData builds the list and adapter around one backing list, which loadData's
 * callbacks refill in place. Lifecycle calls, visibility hints, hide/show changes and a bus event
 * each set one of three flags and then ask refreshIfReady whether to reload. isActive goes false
 * in onDestroy, so late network replies stop updating the list.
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
import com.seldenex.gv.adapter.SiftListAdapter;
import com.seldenex.gv.base.BaseFragment;
import com.seldenex.gv.bean.SiftBean;
import com.seldenex.gv.bean.event.RefreshHotItemEvent;
import com.seldenex.gv.callback.JsonCallback;
import com.seldenex.gv.net.NetBusiness;
import com.seldenex.gv.net.RequestParams;
import com.seldenex.gv.util.AppLog;
import com.seldenex.gv.util.CollectionUtils;
import com.seldenex.gv.util.ToastUtils;
import com.seldenex.gv.views.LoadingView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SiftFragment extends BaseFragment {

    @BindView(R.id.focus_recyclerview)
    XRecyclerView focusRecyclerview;

    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    /**
     * Built in initData over paramoBeans and handed that list again after every change.
     */
    SiftListAdapter adapter;
    /**
     * Cleared in onDestroy; response callbacks check it before completing or refilling the list.
     */
    boolean isActive = true;
    /**
     * All three must be true for refreshIfReady to reload or for a failed load to toast; two start
     * true, so the first onResume can already load.
     */
    boolean isResumed = false;
    boolean isShown = true;
    boolean isUserVisible = true;
    private List<SiftBean.ParamoBean> paramoBeans;

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Pulling down re-enables paging, which an empty load-more reply switches off, then
        // reloads from scratch; reaching the end only turns paging off and requests nothing.
        focusRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                focusRecyclerview.setLoadingMoreEnabled(true);
                loadData(true);
            }

            @Override
            public void onLoadMore() {
                focusRecyclerview.setLoadingMoreEnabled(false);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_focus, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration here is undone in onDestroy; a recreated view finds it registered already,
        // since registering twice without unregistering would make the bus reject it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    protected void initData() {
        paramoBeans = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        focusRecyclerview.setLayoutManager(linearLayoutManager);
        focusRecyclerview.setRefreshProgressStyle(4);
        adapter = new SiftListAdapter(paramoBeans, this);
        focusRecyclerview.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {

    }

    private void loadData(final boolean isRefresh) {
        Map<String, String> map = RequestParams.getInstance().queryUserTypeDefaultParams();
        NetBusiness.getInstance().post(map, new JsonCallback<SiftBean>(SiftBean.class) {
            @Override
            public void onError(Call call, IOException error, String msg) {
                // Runs before the isActive check: whenever a failure leaves the list empty, the
                // empty image is shown.
                if (CollectionUtils.isEmpty(paramoBeans)){
                    mLoadingView.showEmpty(R.drawable.no_live);
                }
                if (isActive){
                    if (isRefresh) {
                        focusRecyclerview.refreshComplete();
                    } else {
                        focusRecyclerview.loadMoreComplete();
                    }
                    // A failure is toasted only while the user can actually see this fragment.
                    if (isResumed && isShown && isUserVisible) {
                        ToastUtils.showActivityToast(getActivity(), "加载失败");
                    }
                }
            }

            @Override
            public void onSuccess(SiftBean siftBean) {
                if (isActive) {
                    // A null reply or a null entry list counts as no data and goes to the empty
                    // branches below.
                    if (siftBean != null && siftBean.paramo != null) {
                        if (isRefresh) {
                            // Refresh replaces rather than appends: with 5 rows shown and 3
                            // returned, 3 remain, where load more would give 8.
                            paramoBeans.clear();
                            paramoBeans.addAll(siftBean.paramo);
                            mLoadingView.hideContent();
                            adapter.setItems(paramoBeans);
                            focusRecyclerview.refreshComplete();
                        } else {
                            paramoBeans.addAll(siftBean.paramo);
                            adapter.setItems(paramoBeans);
                            focusRecyclerview.loadMoreComplete();
                        }
                    } else {
                        // An empty refresh clears the list and shows the empty image; an empty
                        // load-more ends paging until the next pull-down turns it back on.
                        if (isRefresh) {
                            paramoBeans.clear();
                            mLoadingView.showEmpty(R.drawable.no_live);
                            adapter.setItems(paramoBeans);
                            focusRecyclerview.refreshComplete();
                        } else {
                            focusRecyclerview.loadMoreComplete();
                            focusRecyclerview.setLoadingMoreEnabled(false);
                        }
                    }
                }
            }
        }, "https://api.example:9181/live_query.action");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, isActive keeps pending replies from updating the list.
        EventBus.getDefault().unregister(this);
        isActive = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground reloads when the other two flags allow it.
        isResumed = true;
        refreshIfReady();
    }

    @Subscribe
    public void onEventMainThread(RefreshHotItemEvent event) {
        AppLog.info("vivi", "onEventMainThread: " + event.type);
        if (event != null) {
            // The event's flag alone decides whether this fragment counts as shown; false stops
            // reloads until a later event or onHiddenChanged sets it true.
            isShown = event.type;
            refreshIfReady();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // With isResumed now false, the call below never starts a load.
        isResumed = false;
        refreshIfReady();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming invisible only lowers the flag; becoming visible reloads if the fragment is
        // also resumed and shown.
        if (!isVisibleToUser) {
            isUserVisible = false;
            refreshIfReady();
        } else {
            isUserVisible = true;
            refreshIfReady();
        }
    }

    // Reloads only while resumed, not hidden and visible to the user
    private void refreshIfReady() {
        if (isResumed && isShown && isUserVisible) {
            loadData(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        AppLog.verbose("FollowFragment", "hidden:" + hidden);
        // Hiding never reloads; showing again reloads when resumed and visible to the user.
        if (hidden) {
            isShown = false;
            refreshIfReady();
        } else {
            isShown = true;
            refreshIfReady();
        }
    }
}
