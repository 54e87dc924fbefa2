/*
 * Lists system messages kept in a local message store, reading the store whole on each load rather
 * than fetching from the network. onCreateView inflates the layout, binds the loading view, looks
 * the list up by id, configures it and then fills it through initData. That order matters, since
 * both later steps use recyclerView. A bus event announcing an added system message rereads the
 * store through refreshMsgList.
 */
package com.seldenex.gv.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenex.gv.R;
import com.seldenex.gv.adapter.SysMessageAdapter;
import com.seldenex.gv.base.BaseFragment;
import com.seldenex.gv.bean.JPushMsgBean;
import com.seldenex.gv.bean.event.MsgEvent;
import com.seldenex.gv.database.MessageStore;
import com.seldenex.gv.util.AppLog;
import com.seldenex.gv.util.CollectionUtils;
import com.seldenex.gv.views.LoadingView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SysMsgFragment extends BaseFragment {

    @BindView(R.id.loading_view)
    LoadingView loadingView;

    /**
     * Not bound by annotation; it stays null until onCreateView looks it up, so initRecyclerView
     * and initData must follow that lookup.
     */
    XRecyclerView recyclerView;

    private int pageIndex = 0;
    private int pageCount = 0;

    /**
     * Replaced wholesale by every store read, never edited in place.
     */
    List<JPushMsgBean> msgList = new ArrayList<>();
    private SysMessageAdapter msgAdapter;

    @Override
    protected void initData() {
        // A non-empty store gives an adapter built on the list; an empty one shows the empty image
        // and an adapter with no list, which refreshMsgList fills later through setMessages.
        msgList = MessageStore.loadAll();
        if (!CollectionUtils.isEmpty(msgList)) {
            msgAdapter = new SysMessageAdapter(getActivity(), msgList);
        } else {
            loadingView.showEmpty(R.drawable.ic_empty_sys_msg);
            msgAdapter = new SysMessageAdapter(getActivity());
        }

        // Moves to the position equal to the message count, toward the end of the list, before the
        // adapter is attached.
        recyclerView.scrollToPosition(msgList.size());
        recyclerView.setAdapter(msgAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events may arrive while no view
        // exists and loadingView is null; refreshMsgList then skips them.
        EventBus.getDefault().register(this);
    }

    /**
     * Sets up the list's layout, progress styles and loading listener.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setRefreshProgressStyle(4);
        recyclerView.setLoadingMoreProgressStyle(4);
        // Pull-down refresh is off, and load more only ends its indicator, because the store is
        // always read whole and nothing pages.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshMsgList();
                recyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                recyclerView.loadMoreComplete();
            }
        });
    }

    private void refreshMsgList() {
        // Without a view there is nothing to redraw; onCreateView reads the store when it comes.
        if (loadingView == null) {
            return;
        }
        // Reads the whole store again, so the result covers every message, not only the new one;
        // the empty image and the adapter are then switched to match.
        msgList = MessageStore.loadAll();
        if (CollectionUtils.isEmpty(msgList)) {
            loadingView.showEmpty(R.drawable.ic_empty_sys_msg);
        } else {
            loadingView.hideContent();
        }
        // Null only until the first initData, which reads the store itself.
        if (msgAdapter != null) {
            msgAdapter.setMessages(msgList);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppLog.verbose("FollowFragment", "onCreateView");
        rootView = inflater.inflate(R.layout.fragment_sys_msg, container, false);
        ButterKnife.bind(this, rootView);
        recyclerView = (XRecyclerView) rootView.findViewById(R.id.recyclerview);
        initRecyclerView();
        initData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so events stop only when the fragment itself is
        // destroyed, not when its view goes.
        EventBus.getDefault().unregister(this);

    }

    @Subscribe
    public void onEventMainThread(MsgEvent msgEvent) {
        // Other message types are ignored here.
        if (msgEvent != null && msgEvent.type == MsgEvent.MSG_SYS_ADD) {
            refreshMsgList();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AppLog.verbose("FollowFragment", "isVisibleToUser:" + isVisibleToUser);
    }

    @Override
    public void onClick(View v) {

    }

}
