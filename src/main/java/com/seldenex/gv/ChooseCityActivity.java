package com.seldenex.gv;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import okhttp3.Call;

import com.seldenex.gv.adapter.ChooseCityAdapter;
import com.seldenex.gv.base.BaseActivity;
import com.seldenex.gv.bean.ChooseCityBean;
import com.seldenex.gv.callback.JsonCallback;
import com.seldenex.gv.net.NetBusiness;
import com.seldenex.gv.net.RequestParams;
import com.seldenex.gv.util.PrefUtil;
import com.seldenex.gv.util.ToastUtils;

import java.io.IOException;
import java.util.List;

/**
 * Picks the contest zone: a tap returns its name as "city_name" and its code as
 * "city_name_onset", and remembers the row as "city_number".
 */
public class ChooseCityActivity extends BaseActivity implements ChooseCityAdapter.OnCitySelectedListener {

    /**
     * Picks the contest zone. A tap returns the zone's name as "city_name" and its code as
     * "city_name_onset", and remembers the row as "city_number".
     */
    private ChooseCityAdapter adapter;
    private List<ChooseCityBean.ParamoBean> zones;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_choose_city);
        ((TextView) findViewById(R.id.tv_title)).setText("选择赛区");
        findViewById(R.id.img_right_btn).setVisibility(View.GONE);
        RecyclerView list = (RecyclerView) findViewById(R.id.choose_city_rcv);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the row remembered from the last pick (0 if none) and no cities yet.
        // The list is filled once the request in initData answers.
        adapter = new ChooseCityAdapter(PrefUtil.getInt("city_number", 0), null, this, this);
        list.setAdapter(adapter);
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
        NetBusiness.getInstance().post(RequestParams.getInstance().zoneInfoParams(), new JsonCallback<ChooseCityBean>(ChooseCityBean.class) {
            @Override
            public void onError(Call call, IOException e, String msg) {
                ToastUtils.showActivityToast(ChooseCityActivity.this, "加载失败");
            }

            @Override
            public void onSuccess(ChooseCityBean bean) {
                // A null answer leaves the list empty and zones null, so there is no row to tap.
                if (bean != null) {
                    zones = bean.paramo;
                    adapter.setCities(zones);
                }
            }
        }, "https://api.example:9181/live_pt.action");
    }

    @Override
    public void onCityClick(int position) {
        // This stores a row position, not a zone code. It points at the same zone only while the
        // server returns the zones in the same order.
        PrefUtil.putInt("city_number", position);
        Intent intent = new Intent();
        intent.putExtra("city_name", zones.get(position).zoneName);
        intent.putExtra("city_name_onset", zones.get(position).zoneCode);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
    }
}
