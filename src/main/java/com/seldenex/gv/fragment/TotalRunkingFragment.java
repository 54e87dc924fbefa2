/*
 * Shows a ranking list for the stored user id, with pull to refresh and load-more. initData
 * creates the shared rankings list, wires the adapter and fetches the first page of 10. lazyLoad
 * installs a listener: refresh resets page to 1 and load-more moves to the next page, and both go
 * through requestRanking. requestRanking replaces the list on refresh or appends to it otherwise,
 * hands it to the adapter with setItems, and ends the matching spinner. alive gates every callback
 * after onDestroy.
 */
package com.seldenex.gv.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public class TotalRunkingFragment extends BaseFragment {
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.follow_recyclerview)
    XRecyclerView followRecyclerview;
    FansRankingAdapter adapter;
    /**
     * Created in setupRecyclerView and shared with the adapter; refresh clears and refills this
     * same list instead of creating a new one.
     */
    List<RunkingListbean.ParamsBean.ListBean> rankings;
    /**
     * The page number sent by both initData and requestRanking; initData reads it while it is
     * still 1.
     */
    private int page = 1;
    // cleared in onDestroy so late responses are ignored
    boolean alive = true;
    // toasts are only shown while the fragment is not hidden
    boolean visible = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_bills, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        setupRecyclerView();
        adapter = new FansRankingAdapter(rankings, this);
        followRecyclerview.setAdapter(adapter);
        // 10 entries per page, the same count both listener paths pass to requestRanking.
        Map<String, String> params = RequestParams.getInstance().giveGiftAllParams(StorageBean.userId, 10, page);
        NetBusiness.getInstance().post(params, new JsonCallback<RunkingListbean>(RunkingListbean.class) {
            @Override
            public void onError(Call call, IOException e, String error) {
                if (alive) {
                    // A failed first load shows the empty picture as well as a toast while
                    // visible.
                    loadingView.showEmpty(R.drawable.unrecorded);
                    if (visible)
                        ToastUtils.showActivityToast(getActivity(), "加载失败");
                }
            }

            @Override
            public void onSuccess(RunkingListbean s) {
                if (alive) {
                    // A null body, null params, null list or empty list all count as no entries.
                    if (s == null || s.params == null || s.params.list == null || s.params.list.size() <= 0) {
                        loadingView.showEmpty(R.drawable.unrecorded);
                    } else {
                        rankings.addAll(s.params.list);
                        loadingView.hideContent();
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }, "https://api.example:9181/live_pt.action");
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        followRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and turns load-more back on, since reaching the end
                // earlier switches it off.
                page = 1;
                followRecyclerview.setLoadingMoreEnabled(true);
                requestRanking(true, 10);
            }

            @Override
            public void onLoadMore() {
                // page is raised before the request and lowered on failure, so a failed page is
                // retried.
                page++;
                requestRanking(false, 10);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy, so callbacks ignore results from this point on.
        alive = false;
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            visible = false;
        } else {
            visible = true;
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void setupRecyclerView() {
        rankings = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        followRecyclerview.setLayoutManager(layoutManager);
        followRecyclerview.setRefreshProgressStyle(4);
        followRecyclerview.setLoadingMoreProgressStyle(4);
    }

    // isRefresh replaces the list from the first page, otherwise the next page is appended
    private void requestRanking(final boolean isRefresh, int givePerson) {
        // givePerson is the page size; page is read from the field at call time, so onLoadMore
        // must raise it before calling.
        Map<String, String> params = RequestParams.getInstance().giveGiftAllParams(StorageBean.userId, givePerson, page);
        NetBusiness.getInstance().post(params, new JsonCallback<RunkingListbean>(RunkingListbean.class) {
            @Override
            public void onError(Call call, IOException e, String error) {
                if (alive) {
                    // A failed refresh only ends the pull spinner and keeps the current rows; page
                    // stays at 1.
                    if (isRefresh) {
                        followRecyclerview.refreshComplete();
                    } else {
                        page--;
                        followRecyclerview.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onSuccess(RunkingListbean s) {
                if (alive) {
                    if (s == null || s.params == null || s.params.list == null || s.params.list.size() <= 0) {
                        // A refresh with no entries empties the list and shows the empty picture;
                        // a load-more with no entries stops further load-more.
                        if (isRefresh) {
                            rankings.clear();
                            loadingView.showEmpty(R.drawable.unrecorded);
                            adapter.setItems(rankings);
                            followRecyclerview.refreshComplete();
                        } else {
                            followRecyclerview.loadMoreComplete();
                            followRecyclerview.setLoadingMoreEnabled(false);
                        }
                    } else {
                        if (isRefresh) {
                            // Clearing and refilling keeps the list the adapter already holds; a
                            // refresh that returns 10 entries leaves exactly those 10.
                            rankings.clear();
                            rankings.addAll(s.params.list);
                            loadingView.hideContent();
                            adapter.setItems(rankings);
                            followRecyclerview.refreshComplete();
                        } else {
                            // Appended in server order; after pages 1 and 2 each return 10
                            // entries, the list holds 20.
                            rankings.addAll(s.params.list);
                            adapter.setItems(rankings);
                            followRecyclerview.loadMoreComplete();
                        }
                    }
                }
            }
        }, "https://api.example:9181/live_pt.action");
    }
}
