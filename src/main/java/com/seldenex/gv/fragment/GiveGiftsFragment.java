/*
 * Lists the gifts given, 20 per page, in one list shared with the adapter. initData builds the
 * recycler view, fetches page 1, and then either fills the list or shows the empty image. After
 * that, each load-more raises pageIndex and loadPage appends the next page. Pull-to-refresh is
 * turned off and its listener does nothing. An empty page stops further load-more, and isAlive and
 * isUserVisible decide whether callbacks touch the views and whether failures are toasted.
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

public class GiveGiftsFragment extends BaseFragment {

    @BindView(R.id.follow_recyclerview)
    XRecyclerView followRecyclerview;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    /**
     * pageIndex names the last page asked for; it starts at 1 because initData loads page 1
     * directly.
     */
    private int pageIndex = 1;
    boolean isAlive = true;
    GiftListAdapter adapter;
    List<GiftListBean.ParamoBean> list;
    boolean isUserVisible = true;

    private void initRecyclerView() {

        list = new ArrayList<GiftListBean.ParamoBean>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        followRecyclerview.setLayoutManager(manager);
        followRecyclerview.setRefreshProgressStyle(4);
        followRecyclerview.setLoadingMoreProgressStyle(4);
        // Turning off pull-to-refresh leaves load-more as the only gesture that requests data.
        followRecyclerview.setPullRefreshEnabled(false);

    }

    private void loadPage() {
        Map<String, String> map = RequestParams.getInstance().giftsGivenParams(VocApp.deviceId, 20, pageIndex);
        NetBusiness.getInstance().post(map, new JsonCallback<GiftListBean>(GiftListBean.class) {

            @Override
            public void onError(Call call, IOException e, String errorMsg) {
                if (isAlive) {
                    followRecyclerview.loadMoreComplete();

                    // A failed page is lowered again, so the next load-more asks for it.
                    pageIndex--;
                    if (isUserVisible) {
                        ToastUtils.showActivityToast(getActivity(), "\u52a0\u8f7d\u5931\u8d25");
                    }
                }

            }

            @Override
            public void onSuccess(GiftListBean bean) {
                if (isAlive) {
                    // A missing or empty page means nothing more to load, so load-more is turned
                    // off; loadMoreComplete runs in both cases to end the indicator.
                    if (bean == null || bean.paramo == null || bean.paramo.size() == 0) {
                        followRecyclerview.setLoadingMoreEnabled(false);
                    } else {
                        // New entries are appended to the shared list, so notifyDataSetChanged is
                        // enough for the adapter to show them.
                        list.addAll(bean.paramo);
                        adapter.notifyDataSetChanged();

                    }
                    followRecyclerview.loadMoreComplete();
                }
            }
        }, "https://api.example:9181/live_pt.action");
    }

    @Override
    protected void initData() {
        // initRecyclerView must run first because it creates the list handed to the adapter.
        initRecyclerView();
        adapter = new GiftListAdapter(list, this, true);
        followRecyclerview.setAdapter(adapter);
        // Page 1 is requested with a literal 1, so the first load-more asks for page 2. Example:
        // load-more raises pageIndex to 2; if that fails, onError lowers it to 1 and the next
        // load-more asks for page 2 again.
        Map<String, String> map = RequestParams.getInstance().giftsGivenParams(VocApp.deviceId, 20, 1);
        NetBusiness.getInstance().post(map, new JsonCallback<GiftListBean>(GiftListBean.class) {

            @Override
            public void onError(Call call, IOException e, String errorMsg) {
                if (isAlive) {
                    // A failed first load shows the same empty image as an empty result.
                    loadingView.showEmpty(R.drawable.unrecorded);

                    if (isUserVisible) {
                        ToastUtils.showActivityToast(getActivity(), "\u52a0\u8f7d\u5931\u8d25");
                    }
                }
            }

            @Override
            public void onSuccess(GiftListBean response) {
                if (isAlive) {
                    if (response == null || response.paramo == null|| response.paramo.size() == 0) {
                        loadingView.showEmpty(R.drawable.unrecorded);
                    } else {
                        list.addAll(response.paramo);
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

            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                loadPage();
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_bills, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // isAlive is cleared before the superclass teardown so that late responses skip their view
        // updates.
        isAlive = false;
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Hidden state only decides whether failure toasts appear; it does not start or stop
            // loads.
            isUserVisible = false;
        } else {
            isUserVisible = true;
        }
    }


}
