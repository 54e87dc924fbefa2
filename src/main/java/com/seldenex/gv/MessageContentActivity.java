/*
 * Shows stored system messages in a list titled from the "msg_title" extra, scrolled so the last
 * message is in view, with a placeholder image when there are none. The list reloads from the
 * store on each MSG_SYS_ADD event received over EventBus and on each pull-to-refresh. Both paths
 * go through loadMessages, which also keeps the placeholder and the scroll position in step. The
 * activity listens for events from onCreate until onDestroy.
 */
package com.seldenex.gv;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.seldenex.gv.database.MessageStore;
import com.seldenex.gv.adapter.SysMessageAdapter;
import com.seldenex.gv.base.BaseActivity;
import com.seldenex.gv.bean.JPushMsgBean;
import com.seldenex.gv.bean.event.MsgEvent;
import com.seldenex.gv.util.CollectionUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MessageContentActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.img_left_btn)
    ImageView imgLeftBtn;


    @BindView(R.id.tv_title)
    TextView tvTitle;


    @BindView(R.id.img_right_btn)
    ImageView imgRightBtn;

    @BindView(R.id.img_right_tv)
    TextView imgRightTv;


    @BindView(R.id.sys_message_rcl)
    XRecyclerView sysMessageRcl;

    @BindView(R.id.iv_empty_data)
    ImageView ivEmptyData;


    /**
     * Replaced by a fresh list on each load rather than changed in place.
     */
    List<JPushMsgBean> messages = new ArrayList<>();
    /**
     * Stays null until initData runs; loadMessages checks for that.
     */
    private SysMessageAdapter adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_message_content);
        butterknife.ButterKnife.bind(this);

        imgRightBtn.setVisibility(View.GONE);

        // Runs after binding, since it configures the bound list view.
        initRecyclerView();

    }

    @Override
    protected void initListener() {
        imgLeftBtn.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // A missing key gives an empty title; with no extras at all, the title view keeps its
            // layout text.
            String title = bundle.getString("msg_title", "");
            tvTitle.setText(title);
        }

        messages = MessageStore.loadAll();
        // The adapter is given the list only when there is something to show; otherwise it starts
        // empty and the placeholder is shown.
        if (!CollectionUtils.isEmpty(messages)) {
            adapter = new SysMessageAdapter(this, messages);
        } else {
            ivEmptyData.setVisibility(View.VISIBLE);
            adapter = new SysMessageAdapter(this);
        }
        sysMessageRcl.setAdapter(adapter);
        if (!CollectionUtils.isEmpty(messages)) {
            // Jumps to the last index; with five messages, that is position 4.
            sysMessageRcl.scrollToPosition(messages.size() - 1);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left_btn:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        butterknife.ButterKnife.bind(this);
        initStatusBar();
        EventBus.getDefault().register(this);
    }

    /**
     * Only forwards to the superclass; setup happens in the one-argument onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(MsgEvent event) {
        if (null == event) {
            return;
        }

        // Unlike the message list screen, the reload here runs at once, with no delay.
        if (event.type == MsgEvent.MSG_SYS_ADD) {
            loadMessages();
        }
    }


    private void loadMessages() {
        messages = MessageStore.loadAll();
        ivEmptyData.setVisibility(CollectionUtils.isEmpty(messages) ? View.VISIBLE : View.GONE);

        // An event or refresh that comes before initData finds no adapter, but the list field and
        // the placeholder are still updated.
        if (null != adapter) {
            adapter.setMessages(messages);
        }
        if (!CollectionUtils.isEmpty(messages)) {
            sysMessageRcl.scrollToPosition(messages.size() - 1);
        }

    }


    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        sysMessageRcl.setLayoutManager(layoutManager);
        sysMessageRcl.setRefreshProgressStyle(4);
        sysMessageRcl.setLoadingMoreProgressStyle(4);
        // Load-more is switched off here, which leaves onLoadMore with nothing to do.
        sysMessageRcl.setLoadingMoreEnabled(false);

        sysMessageRcl.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadMessages();
                // Ends the refresh indicator after loadMessages returns.
                sysMessageRcl.refreshComplete();
            }

            @Override
            public void onLoadMore() {
            }
        });

    }

}
