/*
 * Shows the device's top-up records in a vertical list fetched from the server twenty at a time.
 * initData calls setupRecyclerView to create the list, hands that list to the adapter, then asks
 * for page 1 and switches the loading view to either an empty picture or the content. lazyLoad
 * installs a load-more listener that asks for the next page through requestRecords and appends it
 * to the same list. Responses that arrive after onDestroy are dropped through alive, and failure
 * toasts appear only while visible is set.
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
import com.seldenex.gv.adapter.BillListAdapter;
import com.seldenex.gv.base.BaseFragment;
import com.seldenex.gv.base.VocApp;
import com.seldenex.gv.bean.BillListBean;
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

public class TopUpRecordsFragment extends BaseFragment {

    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.follow_recyclerview)
    XRecyclerView followRecyclerview;
    BillListAdapter adapter;
    /**
     * The adapter holds this same list, so new rows appear by appending here and then calling
     * notifyDataSetChanged.
     */
    List<BillListBean.ParamoBean> bills;
    /**
     * The last page asked for by load-more; initData asks for page 1 without reading it, so the
     * first load-more moves it to 2 and asks for page 2.
     */
    private int page = 1;
    // cleared in onDestroy so late responses are ignored
    private boolean alive = true;
    // toasts are only shown while the fragment is not hidden
    boolean visible = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_bills, container, false);
        // Fills loadingView and followRecyclerview from the inflated view; both stay null until
        // this runs, so initData and lazyLoad depend on it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // Must come before the adapter is built, because it creates the bills list the adapter is
        // given.
        setupRecyclerView();
        adapter = new BillListAdapter(bills, this);
        followRecyclerview.setAdapter(adapter);
        // The first load always asks for page 1 with 20 rows, the same page size requestRecords
        // uses.
        Map<String, String> params = RequestParams.getInstance().chargeRecordsParams(VocApp.deviceId, 20, 1);
        NetBusiness.getInstance().post(params, new JsonCallback<BillListBean>(BillListBean.class) {
            @Override
            public void onError(Call call, IOException e, String error) {
                if (alive) {
                    if (visible)
                        ToastUtils.showActivityToast(getActivity(), "加载失败");
                }
            }

            @Override
            public void onSuccess(BillListBean s) {
                if (alive) {
                    // A null body, a null list and an empty list are all treated as having no
                    // records, and each shows the empty picture.
                    if (s == null || s.paramo == null || s.paramo.size() == 0) {
                        loadingView.showEmpty(R.drawable.unrecorded);
                    } else {
                        bills.addAll(s.paramo);
                        loadingView.hideContent();
                    }
                    // Runs in both branches; in the empty case the list is unchanged, so it only
                    // redraws.
                    adapter.notifyDataSetChanged();
                }
            }
        }, "https://api.example:9181/live_pt.action");
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Only load-more does any work here; each call moves page on by one before sending the
        // request.
        followRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // page is raised before the request and lowered again on failure, so a failed
                // page is asked for by the next load-more.
                page++;
                requestRecords();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy; every callback checks it before touching views or the list.
        alive = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // visible always mirrors the opposite of hidden.
        if (hidden) {
            visible = false;
        } else {
            visible = true;
        }
    }

    private void setupRecyclerView() {
        bills = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        followRecyclerview.setLayoutManager(layoutManager);
        followRecyclerview.setRefreshProgressStyle(4);
        followRecyclerview.setLoadingMoreProgressStyle(4);
        // With pull to refresh off, the list grows only through load-more.
        followRecyclerview.setPullRefreshEnabled(false);
    }

    private void requestRecords() {
        // Uses page as already raised by onLoadMore; after two successful load-mores page is 3 and
        // page 3 is requested.
        Map<String, String> params = RequestParams.getInstance().chargeRecordsParams(VocApp.deviceId, 20, page);
        NetBusiness.getInstance().post(params, new JsonCallback<BillListBean>(BillListBean.class) {
            @Override
            public void onError(Call call, IOException e, String error) {
                if (alive) {
                    page--;
                    // The footer's loading state is ended on failure as well as on success, so
                    // another load-more can start.
                    followRecyclerview.loadMoreComplete();
                    if (visible)
                        ToastUtils.showActivityToast(getActivity(), "加载失败");
                }
            }

            @Override
            public void onSuccess(BillListBean s) {
                if (alive) {
                    if (s == null || s.paramo == null || s.paramo.size() == 0) {
                        // An empty page marks the end, so load-more is turned off; page keeps the
                        // empty page's number.
                        followRecyclerview.setLoadingMoreEnabled(false);
                    } else {
                        bills.addAll(s.paramo);
                        adapter.notifyDataSetChanged();
                    }
                    followRecyclerview.loadMoreComplete();
                }

            }
        }, "https://api.example:9181/live_pt.action");
    }

}
