/*
 * Shows the followed entries as two lists, live and offline, which the adapter receives together.
 * A refresh posts a request for page 1 with page size 300 and rebuilds both lists from the
 * response; pull-to-refresh does the same, while load-more only turns itself off. Lifecycle
 * callbacks, hidden changes, visibility hints and RefreshHotItemEvent each set one of three flags
 * and call loadIfReady, which refreshes only while resumed, shown and user-visible are all true.
 * isAlive is cleared in onDestroy so that later responses leave the views alone.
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
import com.seldenex.gv.adapter.FocusListAdapter;
import com.seldenex.gv.base.BaseFragment;
import com.seldenex.gv.base.VocApp;
import com.seldenex.gv.bean.FocusBean;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/***
 * 关注的fragment
 */

public class FocusFragment extends BaseFragment {


    @BindView(R.id.focus_recyclerview)
    XRecyclerView focusRecyclerview;
    FocusListAdapter adapter;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    /**
     * Both lists are created once in initData and passed to the adapter; later loads clear and
     * refill these same instances rather than replacing them.
     */
    private List<FocusBean.ParamoBean> liveList;
    private List<FocusBean.ParamoBean> offlineList;
    /**
     * pageIndex is reset to 1 before each refresh and is not advanced anywhere in this class.
     */
    private int pageIndex = 1;
    /**
     * isAlive guards the callbacks; the other three flags must all be true for loadIfReady to load
     * and for a failure toast to show.
     */
    boolean isAlive = true;
    boolean isResumed = false;
    boolean isShown = true;
    boolean isUserVisible = true;

    /**
     * isRefresh chooses between rebuilding the lists and appending to them, and decides whether
     * refreshComplete or loadMoreComplete ends the recycler view's indicator.
     */
    private void loadData(final boolean isRefresh, int pageSize) {

        //请求数据
        NetBusiness.getInstance().post(RequestParams.getInstance().focusListParams(VocApp.deviceId, pageSize, pageIndex), new JsonCallback<FocusBean>(FocusBean.class) {

                    @Override
                    public void onError(Call call, IOException e, String errorMsg) {
                        // The empty image is shown only when neither list holds anything, so a
                        // failed refresh keeps earlier items on screen.
                        if (CollectionUtils.isEmpty(liveList) && CollectionUtils.isEmpty(offlineList))
                            mLoadingView.showEmpty(R.drawable.message_followed_empty);

                        if (isAlive) {
                            if (isRefresh) {
                                focusRecyclerview.refreshComplete();
                            } else {
                                focusRecyclerview.loadMoreComplete();
                            }

                            if (isResumed && isShown && isUserVisible) {
                                ToastUtils.showActivityToast(getActivity(), "\u52a0\u8f7d\u5931\u8d25");
                            }
                        }
                    }

                    @Override
                    public synchronized void onSuccess(FocusBean bean) {
                        if (isAlive) {
                            if (bean != null && bean.paramo != null) {
                                if (isRefresh) {
                                    // The lists are cleared first so a refresh replaces earlier
                                    // entries. Each entry whose liveStatus is "1" goes to the live
                                    // list and every other one, including a null status, goes to
                                    // the offline list; for statuses "1", "0", "1" the live list
                                    // gets the first and third entries.
                                    liveList.clear();
                                    offlineList.clear();
                                    for (int i = 0; i < bean.paramo.size(); i++) {
                                        FocusBean.ParamoBean p = bean.paramo.get(i);
                                        if ("1".equals(p.liveStatus)) {
                                            liveList.add(p);
                                        } else {
                                            offlineList.add(p);
                                        }
                                    }
                                    mLoadingView.hideContent();
                                    adapter.setItems(liveList, offlineList);
                                    focusRecyclerview.refreshComplete();
                                } else {
                                    // Entries are appended after the existing ones without
                                    // clearing.
                                    for (int i = 0; i < bean.paramo.size(); i++) {
                                        FocusBean.ParamoBean p = bean.paramo.get(i);
                                        if ("0".equals(p.liveStatus)) {
                                            liveList.add(p);
                                        } else {
                                            offlineList.add(p);
                                        }
                                    }

                                    adapter.setItems(liveList, offlineList);
                                    focusRecyclerview.loadMoreComplete();
                                }
                            } else {
                                // On refresh, a missing body or paramo list empties both lists and
                                // shows the empty image; on load-more it stops further paging.
                                if (isRefresh) {
                                    liveList.clear();
                                    offlineList.clear();
                                    mLoadingView.showEmpty(R.drawable.message_followed_empty);
                                    adapter.setItems(liveList, offlineList);
                                    focusRecyclerview.refreshComplete();
                                } else {
                                    //展示无更多的view
                                    focusRecyclerview.loadMoreComplete();
                                    focusRecyclerview.setLoadingMoreEnabled(false);
                                }
                            }
                        }
                    }
                }, "https://api.example:9181/live_pt.action");


    }

    /**
     * Called after every flag change, including changes to false, where it does nothing. Example:
     * with isShown and isUserVisible true, onResume sets isResumed and a page-1 refresh of 300
     * entries starts; a later onPause sets it false and no request is made.
     */
    private void loadIfReady() {
        if (isResumed && isShown && isUserVisible) {
            pageIndex = 1;
            loadData(true, 300);
        }
    }

    @Override
    protected void initData() {
        // The lists must exist before the adapter is built, because the adapter is given these
        // same list objects.
        liveList = new ArrayList<FocusBean.ParamoBean>();
        offlineList = new ArrayList<FocusBean.ParamoBean>();

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        focusRecyclerview.setLayoutManager(manager);
        focusRecyclerview.setRefreshProgressStyle(4);
        adapter = new FocusListAdapter(liveList, offlineList, this);
        focusRecyclerview.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The listener is attached in lazyLoad, not initData, so pull gestures trigger no load
        // until lazyLoad has run.
        focusRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh ignores the three flags and always reloads page 1.
                pageIndex = 1;
                loadData(true, 300);
            }

            @Override
            public void onLoadMore() {
                // 不加载更多
                focusRecyclerview.setLoadingMoreEnabled(false);

            }
        });

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_focus, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Paired with unregister in onDestroy; a recreated view finds it registered already,
        // since registering twice with no unregister in between would make EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // isAlive is cleared so that a response arriving after destruction skips the view updates
        // it guards.
        EventBus.getDefault().unregister(this);
        isAlive = false;
    }

    @Subscribe
    public void onEventMainThread(RefreshHotItemEvent event) {
        AppLog.info("vivi", "onEventMainThread: " + event.type);
        if (event != null) {
            // The event's type becomes the shown flag, so a false type blocks loading until
            // another event or onHiddenChanged sets it true.
            isShown = event.type;
            loadIfReady();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        AppLog.verbose("FollowFragment", "hidden:" + hidden);
        if (hidden) {
            isShown = false;
            loadIfReady();
        } else {
            isShown = true;
            loadIfReady();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        loadIfReady();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        loadIfReady();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            isUserVisible = false;
            loadIfReady();
        } else {
            isUserVisible = true;
            loadIfReady();
        }
    }
}
