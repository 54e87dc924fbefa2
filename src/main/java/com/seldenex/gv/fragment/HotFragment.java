package com.seldenex.gv.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import okhttp3.Call;

import com.seldenex.gv.R;
import com.seldenex.gv.adapter.HotListAdapter;
import com.seldenex.gv.base.BaseFragment;
import com.seldenex.gv.bean.HotListBean;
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

/***
 * 热门的fragment: who is live now, page by page
 */
public class HotFragment extends BaseFragment {

    XRecyclerView hotRecyclerview;
    LoadingView mLoadingView;
    HotListAdapter adapter;
    private List<HotListBean.ParamoBean> hotItems;
    /**
     * Pages are 1-based. A refresh resets pageIndex to 1, and load-more increments it before
     * sending the request.
     */
    private int pageIndex = 1;
    private final int pageSize = 20;
    boolean isAlive = true;

    private void loadData(final boolean isRefresh) {
        NetBusiness.getInstance().post(RequestParams.getInstance().hotListParams(pageSize, pageIndex), new JsonCallback<HotListBean>(HotListBean.class) {

            @Override
            public void onError(Call call, IOException e, String errorMsg) {
                // isAlive is cleared in onDestroy, so a response that arrives later returns before
                // touching any view.
                if (!isAlive) {
                    return;
                }
                // The empty view shows only when nothing is loaded yet. A failed later page keeps
                // the rows already shown.
                if (CollectionUtils.isEmpty(hotItems)) {
                    mLoadingView.showEmpty(R.drawable.hot_item_no_data);
                }
                if (isRefresh) {
                    hotRecyclerview.refreshComplete();
                } else {
                    // A failed load-more steps the page back, so the next attempt asks for the
                    // same page again.
                    pageIndex--;
                    hotRecyclerview.loadMoreComplete();
                }
                ToastUtils.showActivityToast(getActivity(), "加载失败");
            }

            @Override
            public void onSuccess(HotListBean bean) {
                if (!isAlive) {
                    return;
                }
                if (isRefresh) {
                    // A refresh replaces the list and load-more appends to it. The adapter is
                    // given this same list object.
                    hotItems.clear();
                }
                if (bean != null && bean.paramo != null) {
                    hotItems.addAll(bean.paramo);
                }
                // A null body or null paramo adds nothing. After a refresh that leaves the list
                // empty and shows the empty view.
                if (hotItems.isEmpty()) {
                    mLoadingView.showEmpty(R.drawable.hot_item_no_data);
                } else {
                    mLoadingView.hideContent();
                }
                adapter.setData(hotItems);
                // Load-more stays on while the server has further pages.
                hotRecyclerview.setLoadingMoreEnabled(bean != null && bean.params != null && bean.params.pageNo < bean.params.totalPages);
                if (isRefresh) {
                    hotRecyclerview.refreshComplete();
                } else {
                    hotRecyclerview.loadMoreComplete();
                }
            }
        }, "https://api.example:9181/live_pt.action");
    }

    @Override
    protected void initData() {
        hotItems = new ArrayList<HotListBean.ParamoBean>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        hotRecyclerview.setLayoutManager(manager);
        hotRecyclerview.setRefreshProgressStyle(4);
        hotRecyclerview.setLoadingMoreProgressStyle(4);
        adapter = new HotListAdapter(hotItems, this);
        hotRecyclerview.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        hotRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadData(true);
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                loadData(false);
            }
        });
        pageIndex = 1;
        loadData(true);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_focus, container, false);
        hotRecyclerview = (XRecyclerView) rootView.findViewById(R.id.focus_recyclerview);
        mLoadingView = (LoadingView) rootView.findViewById(R.id.loading_view);
        // Registered per view and unregistered in onDestroyView, so a recreated view holds exactly
        // one registration.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Responses still in flight check this flag before touching any view.
        isAlive = false;
    }

    @Subscribe
    public void onEventMainThread(RefreshHotItemEvent event) {
        // The hot tab reloads when the home tab comes back into view.
        if (event.type) {
            // Same as pull-to-refresh: the first page is loaded again and replaces the list.
            pageIndex = 1;
            loadData(true);
        }
    }
}
