/*
 * Shows a paged ranking list for the stored user id, asking for a size of 10 per request. initData
 * prepares the list, attaches the adapter and posts a first request for the current page; lazyLoad
 * then installs the pull-down and load-more handlers, which both go through loadRanking. page is
 * shared state: a pull-down resets it to 1, load more advances it, and loadRanking's error path
 * undoes an advance. isActive, cleared in onDestroy, stops late replies from touching the views.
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
import com.seldenex.gv.adapter.FansRankingAdapter;
import com.seldenex.gv.base.BaseFragment;
import com.seldenex.gv.bean.RunkingListbean;
import com.seldenex.gv.bean.storage.StorageBean;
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

public class ToDayRunkingFragment extends BaseFragment {

    @BindView(R.id.follow_recyclerview)
    XRecyclerView followRecyclerview;

    @BindView(R.id.loading_view)
    LoadingView loadingView;

    /**
     * Backing list given to the adapter; every load changes it in place.
     */
    List<RunkingListbean.ParamsBean.ListBean> rankList;

    FansRankingAdapter rankAdapter;
    /**
     * One-based page number sent with each request.
     */
    private int page = 1;
    private boolean isActive = true;
    /**
     * Tracks onHiddenChanged; only the first load's failure toast reads it.
     */
    boolean isShown = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_bills, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void initData() {
        // Must come before the adapter line, because it is what creates rankList.
        initRecyclerView();
        rankAdapter = new FansRankingAdapter(rankList, this);
        followRecyclerview.setAdapter(rankAdapter);
        // The first request asks for 10 rows of the current page, which is 1 unless paging ran
        // before.
        Map<String, String> map = RequestParams.getInstance().giveGiftDayParams(StorageBean.userId, 10, page);
        NetBusiness.getInstance().post(map, new JsonCallback<RunkingListbean>(RunkingListbean.class) {
            @Override
            public void onError(Call call, IOException error, String msg) {
                // A failed first load leaves the list and indicators as they are; only a toast
                // shows, and only while the fragment is alive and not hidden.
                if (isActive && isShown) {
                    ToastUtils.showActivityToast(getActivity(), "加载失败");
                }
            }

            @Override
            public void onSuccess(RunkingListbean runkingListbean) {
                if (isActive) {
                    // A reply counts as data only with a non-null body, params and list holding at
                    // least one row.
                    if (runkingListbean != null && runkingListbean.params != null && runkingListbean.params.list != null
                            && runkingListbean.params.list.size() > 0) {
                        // Appends without clearing and then redraws the whole adapter.
                        rankList.addAll(runkingListbean.params.list);
                        loadingView.hideContent();
                    } else {
                        loadingView.showEmpty(R.drawable.unrecorded);
                    }
                    rankAdapter.notifyDataSetChanged();
                }
            }
        }, "https://api.example:9181/live_query.action");
    }

    private void initRecyclerView() {
        rankList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        followRecyclerview.setLayoutManager(linearLayoutManager);
        followRecyclerview.setRefreshProgressStyle(4);
        followRecyclerview.setLoadingMoreProgressStyle(4);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        followRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-down always restarts from page 1 and re-enables paging that an empty page
                // may have switched off.
                page = 1;
                followRecyclerview.setLoadingMoreEnabled(true);
                loadRanking(true, 10);
            }

            @Override
            public void onLoadMore() {
                // The page number advances before the request; it goes back if that request
                // fails, and stays advanced if it returns nothing.
                page++;
                loadRanking(false, 10);

            }
        });


    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Callbacks of requests still in flight check this and leave the views alone.
        isActive = false;
    }

    private void loadRanking(final boolean isRefresh, int size) {
        Map<String, String> map = RequestParams.getInstance().giveGiftDayParams(StorageBean.userId, size, page);
        NetBusiness.getInstance().post(map, new JsonCallback<RunkingListbean>(RunkingListbean.class) {
            @Override
            public void onError(Call call, IOException error, String msg) {
                if (isActive) {
                    if (isRefresh) {
                        followRecyclerview.refreshComplete();
                    } else {
                        // Undoes the advance from onLoadMore: requesting page 3 and failing leaves
                        // page at 2, so the next load more asks for 3 again.
                        page--;
                        followRecyclerview.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onSuccess(RunkingListbean runkingListbean) {
                if (isActive) {
                    if (runkingListbean != null && runkingListbean.params != null && runkingListbean.params.list != null
                            && runkingListbean.params.list.size() > 0) {
                        // Refresh replaces the rows, so 20 shown and 10 returned leaves 10; load
                        // more appends, so 20 plus 10 gives 30.
                        if (isRefresh) {
                            rankList.clear();
                            rankList.addAll(runkingListbean.params.list);
                            loadingView.hideContent();
                            rankAdapter.setItems(rankList);
                            followRecyclerview.refreshComplete();
                        } else {
                            rankList.addAll(runkingListbean.params.list);
                            rankAdapter.setItems(rankList);
                            followRecyclerview.loadMoreComplete();
                        }


                    } else {
                        // An empty refresh clears the list and shows the empty image; an empty
                        // load-more ends paging until the next pull-down.
                        if (isRefresh) {
                            rankList.clear();
                            loadingView.showEmpty(R.drawable.unrecorded);
                            rankAdapter.setItems(rankList);
                            followRecyclerview.refreshComplete();
                        } else {
                            followRecyclerview.loadMoreComplete();
                            followRecyclerview.setLoadingMoreEnabled(false);
                        }
                    }
                }
            }
        }, "https://api.example:9181/live_query.action");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            isShown = false;
        } else {
            isShown = true;
        }
    }
}
