package com.seldenex.gv.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldenex.gv.MessageActivity;
import com.seldenex.gv.R;
import com.seldenex.gv.SearchActivity;
import com.seldenex.gv.adapter.IndexFragmentPagerAdapter;
import com.seldenex.gv.base.BaseFragment;
import com.seldenex.gv.bean.event.MsgEvent;
import com.seldenex.gv.bean.event.SwitchToHotEvent;
import com.seldenex.gv.util.IntentUtil;
import com.seldenex.gv.util.PrefUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/***
 * 首页: the four live lists under tabs, with search and messages in the title bar
 */
public class IndexFragment extends BaseFragment {

    TabLayout indexTabs;
    ViewPager indexViewpager;
    TextView indexIvSearch;
    TextView indexIvMessage;
    TextView indexTvUnread;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_index, container, false);
        indexTabs = (TabLayout) rootView.findViewById(R.id.index_tabs);
        indexViewpager = (ViewPager) rootView.findViewById(R.id.index_viewpager);
        indexIvSearch = (TextView) rootView.findViewById(R.id.index_iv_search);
        indexIvMessage = (TextView) rootView.findViewById(R.id.index_iv_message);
        indexTvUnread = (TextView) rootView.findViewById(R.id.index_tv_unread);
        // Registration is paired with onDestroyView, so each view instance receives the events
        // once.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    protected void initData() {
        IndexFragmentPagerAdapter pagerAdapter = new IndexFragmentPagerAdapter(getChildFragmentManager(), getActivity());
        // A limit equal to the tab count keeps every tab's page alive off screen. Switching tabs
        // therefore keeps each list and its loaded data.
        indexViewpager.setOffscreenPageLimit(pagerAdapter.tabCount);
        indexViewpager.setAdapter(pagerAdapter);
        indexTabs.setupWithViewPager(indexViewpager);
        // The fragment is the click listener for both buttons, and onClick dispatches by view id.
        indexIvSearch.setOnClickListener(this);
        indexIvMessage.setOnClickListener(this);
    }

    private void showUnreadCount() {
        // The count is reread from preferences each time. It is 0 if never stored, and 0 or less
        // hides the badge.
        int unread = PrefUtil.getInt("unread_msg_count", 0);
        indexTvUnread.setText("" + unread);
        indexTvUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.index_iv_search:
                IntentUtil.startActivity(this, SearchActivity.class);
                break;
            case R.id.index_iv_message:
                IntentUtil.startActivity(this, MessageActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereading on every resume shows counts that changed while another screen was open.
        showUnreadCount();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onEventMainThread(SwitchToHotEvent event) {
        if (indexViewpager != null) {
            // The event moves the pager to its first page. The null check covers events that
            // arrive before the view exists.
            indexViewpager.setCurrentItem(0);
        }
    }

    @Subscribe
    public void onEventMainThread(MsgEvent event) {
        showUnreadCount();
    }
}
