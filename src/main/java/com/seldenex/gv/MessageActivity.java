/*
 * Shows a list of stored push messages, with a placeholder image when the store is empty, and
 * closes on the back button. initListener and initData use the views bound in initView, so they
 * must run after it. The activity listens on EventBus from onCreate until onDestroy. Each
 * MSG_SYS_ADD event schedules a reload through the handler half a second later, which reads the
 * store again and redraws the list and placeholder the same way initData does.
 */
package com.seldenex.gv;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenex.gv.database.MessageStore;
import com.seldenex.gv.adapter.MessageSummaryAdapter;
import com.seldenex.gv.base.BaseActivity;
import com.seldenex.gv.bean.JPushMsgBean;
import com.seldenex.gv.bean.event.MsgEvent;
import com.seldenex.gv.util.CollectionUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MessageActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.img_left_btn)
    ImageView imgLeftBtn;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.img_right_btn)
    ImageView imgRightBtn;

    @BindView(R.id.iv_empty_data)
    ImageView ivEmptyData;

    @BindView(R.id.img_right_tv)
    TextView imgRightTv;

    @BindView(R.id.message_rcl)
    XRecyclerView messageRcl;


    /**
     * Created in initData; the handler also uses it, so a reload depends on initData having run
     * first.
     */
    MessageSummaryAdapter adapter;
    /**
     * Replaced, not changed in place, on every load, and the adapter is given each new list.
     */
    List<JPushMsgBean> messages = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_message);
        // Must follow setContentView, since the lookup needs the inflated layout.
        ButterKnife.bind(this);
        imgRightBtn.setVisibility(View.GONE);
        tvTitle.setText("消息");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        messageRcl.setLayoutManager(layoutManager);
        messageRcl.setRefreshProgressStyle(4);
        messageRcl.setLoadingMoreProgressStyle(4);
        // With pull refresh and load-more both off, the list only changes through initData and the
        // handler.
        messageRcl.setPullRefreshEnabled(false);
        messageRcl.setLoadingMoreEnabled(false);
    }

    @Override
    protected void initListener() {
        imgLeftBtn.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        adapter = new MessageSummaryAdapter(this);
        messageRcl.setAdapter(adapter);
        // Loaded here, and again by the handler when a new system message arrives.
        messages = MessageStore.loadAll();
        adapter.setMessages(messages);

        // An empty store shows the placeholder image; any messages hide it.
        if (CollectionUtils.isEmpty(messages)) {
            ivEmptyData.setVisibility(View.VISIBLE);
        } else {
            ivEmptyData.setVisibility(View.GONE);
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
        initStatusBar();
        // Registered here and unregistered in onDestroy, so events are only delivered between
        // these two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(MsgEvent event) {
        if (null == event) {
            return;
        }

        // Refresh the list shortly after a new system message arrives
        if (event.type == MsgEvent.MSG_SYS_ADD) {
            // Each event posts its own delayed message, so three events within half a second cause
            // three reloads.
            handler.sendEmptyMessageDelayed(1, 500);
        }
    }


    /**
     * Bound to the looper of the thread that creates the activity. What 1 reads the store again and
     * redraws the list and its placeholder, and any other what is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    messages = MessageStore.loadAll();
                    adapter.setMessages(messages);
                    ivEmptyData.setVisibility(CollectionUtils.isEmpty(messages) ? View.VISIBLE : View.GONE);
                    break;
            }
        }
    };
}
