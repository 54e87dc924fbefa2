package com.seldenex.gv;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import okhttp3.Call;

import com.seldenex.gv.adapter.FocusMoreOtherAdapter;
import com.seldenex.gv.adapter.SiftMoreAdapter;
import com.seldenex.gv.base.BaseActivity;
import com.seldenex.gv.base.VocApp;
import com.seldenex.gv.bean.FocusBean;
import com.seldenex.gv.bean.SiftBean;
import com.seldenex.gv.callback.JsonCallback;
import com.seldenex.gv.net.NetBusiness;
import com.seldenex.gv.net.RequestParams;
import com.seldenex.gv.util.ToastUtils;
import com.seldenex.gv.views.LoadingView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The whole of one home section. "focu_more_state" is "1" (followed users who are live) or "0"
 * (the other follows); with "zone_or_actor" set, it is the name of a contest zone ("zone") or an
 * artist type ("actor").
 */
public class FocuMoreLiveActivity extends BaseActivity {

    /**
     * The whole of one home section. "focu_more_state" is "1" for followed users who are live, or
     * "0" for the other follows. With "zone_or_actor" set, it is instead the name of a contest
     * zone ("zone") or an artist type ("actor").
     */
    private static final String URL = "https://api.example:9181/live_pt.action";
    private RecyclerView moreRcv;
    private LoadingView loadingView;
    private String state;
    private String zoneOrActor;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_focu_more);
        findViewById(R.id.img_right_btn).setVisibility(View.GONE);
        moreRcv = (RecyclerView) findViewById(R.id.focu_more_rcv);
        loadingView = (LoadingView) findViewById(R.id.loading_view);
        // Two columns.
        moreRcv.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    protected void initListener() {
        ((ImageView) findViewById(R.id.img_left_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        state = extras.getString("focu_more_state");
        zoneOrActor = extras.getString("zone_or_actor");
        TextView title = (TextView) findViewById(R.id.tv_title);
        // Without "zone_or_actor" this is a follow list, and state only picks the title. With it,
        // state is the group name, used both as the title and as the query.
        if (zoneOrActor == null) {
            title.setText("1".equals(state) ? "更多直播" : "更多关注");
            loadFollows();
        } else {
            title.setText(state);
            loadGroup();
        }
    }

    private void loadFollows() {
        // One request for up to 300 on page 1, with no paging. Follows beyond 300 do not show.
        Map<String, String> params = RequestParams.getInstance().focusListByStatusParams(VocApp.deviceId, 300, 1, state);
        NetBusiness.getInstance().post(params, new JsonCallback<FocusBean>(FocusBean.class) {
            @Override
            public void onError(Call call, IOException e, String msg) {
                showEmpty();
            }

            @Override
            public void onSuccess(FocusBean bean) {
                // A null answer becomes an empty list, so the adapter always gets a list.
                List<FocusBean.ParamoBean> items = bean == null || bean.paramo == null ? new ArrayList<FocusBean.ParamoBean>() : bean.paramo;
                // Adapter mode 0 is for followed users who are live, 1 for the rest.
                showItems(items.isEmpty(), new FocusMoreOtherAdapter(items, FocuMoreLiveActivity.this, "1".equals(state) ? 0 : 1));
            }
        }, URL);
    }

    private void loadGroup() {
        // Any value other than "actor" is queried as a zone.
        Map<String, String> params = "actor".equals(zoneOrActor)
                ? RequestParams.getInstance().queryUserTypeParams(state)
                : RequestParams.getInstance().queryUserZoneParams(state);
        NetBusiness.getInstance().post(params, new JsonCallback<SiftBean>(SiftBean.class) {
            @Override
            public void onError(Call call, IOException e, String msg) {
                showEmpty();
            }

            @Override
            public void onSuccess(SiftBean bean) {
                List<SiftBean.ParamoBean.ListBean> items = new ArrayList<>();
                if (bean != null && bean.paramo != null) {
                    for (SiftBean.ParamoBean group : bean.paramo) {
                        // Only groups whose userTypeName equals state are kept, and the others are
                        // dropped. state must be non-null here.
                        if (state.equals(group.userTypeName) && group.list != null) {
                            items.addAll(group.list);
                        }
                    }
                }
                showItems(items.isEmpty(), new SiftMoreAdapter(items, FocuMoreLiveActivity.this));
            }
        }, URL);
    }

    /**
     * The adapter is set even when empty, and the empty picture is shown over it.
     */
    private void showItems(boolean empty, RecyclerView.Adapter adapter) {
        moreRcv.setAdapter(adapter);
        if (empty) {
            loadingView.showEmpty(R.drawable.no_live);
        } else {
            loadingView.hideContent();
        }
    }

    /**
     * On error no adapter is set; only the empty picture and a toast appear.
     */
    private void showEmpty() {
        loadingView.showEmpty(R.drawable.no_live);
        ToastUtils.showActivityToast(this, "加载失败");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
    }
}
