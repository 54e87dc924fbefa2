package com.seldenex.gv.views;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import okhttp3.Call;

import com.seldenex.gv.R;
import com.seldenex.gv.TopUpActivity;
import com.seldenex.gv.adapter.GiftPagerAdapter;
import com.seldenex.gv.bean.BalanceResp;
import com.seldenex.gv.bean.GiftBean;
import com.seldenex.gv.callback.JsonCallback;
import com.seldenex.gv.callback.LoadListener;
import com.seldenex.gv.net.NetBusiness;
import com.seldenex.gv.util.IntentUtil;

import java.io.IOException;
import java.util.List;

/**
 * The gift panel of a live room: pages of gifts to pick from, the sender's balance, a way to
 * top up, and the send button, which reports the picked gift to the listener.
 */
public class GiftListView extends LinearLayout {

    public TextView coinNumText;
    private final ViewPager giftPager;
    private final Button sendButton;
    private Activity activity;

    public GiftListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The layout is inflated into this view, so the lookups below find its children.
        inflate(context, R.layout.view_gift_list, this);
        giftPager = (ViewPager) findViewById(R.id.gift_pager);
        sendButton = (Button) findViewById(R.id.gift_send);
        coinNumText = (TextView) findViewById(R.id.gift_coin_num);
        findViewById(R.id.gift_top_up).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until setGifts has given an activity.
                if (activity != null) {
                    Bundle bundle = new Bundle();
                    // Passes the balance as shown. Before loadBalance answers, that is the
                    // layout's text.
                    bundle.putString("balance", coinNumText.getText().toString());
                    IntentUtil.startActivity(activity, TopUpActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Each call builds a new pager adapter and asks for the balance again.
     */
    public void setGifts(Activity activity, List<GiftBean> gifts, LoadListener listener) {
        this.activity = activity;
        giftPager.setAdapter(new GiftPagerAdapter(activity, gifts, sendButton, listener));
        loadBalance();
    }

    /**
     * Shows the sender's balance as the server holds it now.
     */
    public void loadBalance() {
        NetBusiness.getBalance(new JsonCallback<BalanceResp>(BalanceResp.class) {
            @Override
            public void onSuccess(BalanceResp resp) {
                // Only the first entry of paramo is shown. An empty or missing answer keeps the
                // old text.
                if (resp != null && resp.paramo != null && !resp.paramo.isEmpty()) {
                    coinNumText.setText("" + resp.paramo.get(0).currencyAmount);
                }
            }

            @Override
            public void onError(Call call, IOException e, String msg) {
            }
        });
    }

    public boolean isShowing() {
        // Both INVISIBLE and GONE count as not showing.
        return getVisibility() == VISIBLE;
    }
}
