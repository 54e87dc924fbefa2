/*
 * Shows the signed-in user's profile page and sends taps on it to other screens. initData first
 * fills the views and the user field from the app's cached user. loadData then replaces them with
 * server data whenever the fragment is both resumed and not hidden, which onResume and
 * onHiddenChanged track through the resumed and visible flags. The network callbacks check alive
 * so that replies arriving after onDestroy leave the views untouched. onClick builds the extras
 * for each started activity from user and from the displayed balance text, so it sends whatever
 * the latest load wrote.
 */
package com.seldenex.gv.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import okhttp3.Call;
import com.seldenex.gv.callback.JsonCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenex.gv.AttentionListActivity;
import com.seldenex.gv.EditPersonalDataActivity;
import com.seldenex.gv.FansListActivity;
import com.seldenex.gv.MyBillsActivity;
import com.seldenex.gv.R;
import com.seldenex.gv.RecordListActivity;
import com.seldenex.gv.SettingActivity;
import com.seldenex.gv.TopUpActivity;
import com.seldenex.gv.base.BaseFragment;
import com.seldenex.gv.base.VocApp;
import com.seldenex.gv.bean.FullUserBean;
import com.seldenex.gv.bean.MyVideosResp;
import com.seldenex.gv.bean.UserBean;
import com.seldenex.gv.bean.UserHomeBean;
import com.seldenex.gv.net.NetBusiness;
import com.seldenex.gv.net.RequestParams;
import com.seldenex.gv.util.CollectionUtils;
import com.seldenex.gv.util.DialogUtils;
import com.seldenex.gv.util.GlideUtils;
import com.seldenex.gv.util.IntentUtil;
import com.seldenex.gv.util.PrefUtil;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class PersonalFragment extends BaseFragment {
    @BindView(R.id.personal_iv_edit)
    ImageView personalIvEdit;
    @BindView(R.id.personal_iv_head)
    ImageView personalIvHead;
    @BindView(R.id.personal_tv_nickname)
    EmojiconTextView personalTvNickname;
    @BindView(R.id.personal_iv_sex)
    ImageView personalIvSex;
    @BindView(R.id.personal_iv_v)
    ImageView personalIvV;
    @BindView(R.id.personal_tv_id)
    TextView personalTvId;
    @BindView(R.id.personal_tv_signature)
    TextView personalTvSignature;
    @BindView(R.id.personal_tv_attention_number)
    TextView personalTvAttentionNumber;
    @BindView(R.id.personal_ll_attention)
    LinearLayout personalLlAttention;
    @BindView(R.id.personal_tv_fans_number)
    TextView personalTvFansNumber;
    @BindView(R.id.personal_ll_fans)
    LinearLayout personalLlFans;
    @BindView(R.id.personal_rl_account_number)
    TextView personalRlAccountNumber;
    @BindView(R.id.personal_rl_account)
    RelativeLayout personalRlAccount;
    @BindView(R.id.personal_tv_earnings_number)
    TextView personalTvEarningsNumber;
    @BindView(R.id.personal_rl_earnings)
    RelativeLayout personalRlEarnings;
    @BindView(R.id.personal_rl_go_setting)
    RelativeLayout personalRlGoSetting;
    @BindView(R.id.personal_tv_recording_number)
    TextView personalTvRecordingNumber;
    @BindView(R.id.personal_ll_recording)
    LinearLayout personalLlRecording;
    @BindView(R.id.personal_rl_my_bills)
    RelativeLayout personalRlMyBills;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.personal_tv_anchor_id)
    TextView personalTvAnchorId;
    /**
     * Starts empty and is filled field by field in initData, then replaced by the first profile
     * returned from the server. onClick passes it, or its fields, to other screens.
     */
    FullUserBean user = new FullUserBean();
    /**
     * True only between onResume and onPause; loadData requires it.
     */
    boolean resumed = false;
    /**
     * Starts true so the first onResume loads data without any prior onHiddenChanged call.
     */
    boolean visible = true;
    /**
     * Cleared in onDestroy; each network callback returns early once it is false.
     */
    boolean alive = true;
    /**
     * Uptime milliseconds of the last three title taps, oldest first.
     */
    long[] clickTimes = new long[3];
    Dialog loadingDialog;

    /**
     * Set in onAttach to the host activity.
     */
    Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sends two independent POST requests, one for the profile and one for the recordings list. It
     * updates the views from each reply as that reply arrives, and the two replies may come back
     * in either order.
     */
    private void loadData() {
        // A hidden or paused fragment makes no requests. The next onResume or unhide starts the
        // load.
        if (visible && resumed) {
            Map<String, String> params = RequestParams.getInstance().userMainParams(VocApp.deviceId);
            NetBusiness.getInstance().post(params, new JsonCallback<UserHomeBean>(UserHomeBean.class) {
                @Override
                public void onSuccess(UserHomeBean data) {
                    if (!alive) return;
                    // A missing or empty list leaves the views showing the cached values from
                    // initData.
                    if (data == null || CollectionUtils.isEmpty(data.paramo)) return;
                    FullUserBean userBean = data.paramo.get(0);
                    GlideUtils.loadImageWithTransforms(PersonalFragment.this, userBean.imgUrl, personalIvHead,
                            new CropCircleTransformation(getActivity()));
                    personalTvNickname.setText(userBean.userName);
                    PrefUtil.put("verify_status", userBean.authentication);
                    //判断个人签名是否为空
                    if (!TextUtils.isEmpty(userBean.signature)) personalTvSignature.setText(userBean.signature);
                    // Numbers are concatenated with an empty string to make text. An int passed
                    // straight to setText would be taken as a string resource id.
                    personalTvFansNumber.setText("" + userBean.fansNum);
                    personalTvAttentionNumber.setText("" + userBean.followNum);
                    //显示账户余额和赚金数量
                    List<FullUserBean.AmountBean> amountList = userBean.amount;
                    // Each amount entry is matched by currency id: 1 goes to the account balance
                    // and 2 to the earnings. Other ids are ignored, and with duplicate ids the
                    // later entry wins. For example, entries (1, 50) and (2, 8) show 50 and 8.
                    for (int i = 0; i < amountList.size(); i++) {
                        if (amountList.get(i).currencyID == 1) {
                            personalRlAccountNumber.setText("" + amountList.get(i).amount);
                        } else if (amountList.get(i).currencyID == 2) {
                            personalTvEarningsNumber.setText("" + amountList.get(i).amount);
                        }
                    }
                    //ID
                    if (!TextUtils.isEmpty(userBean.userNumber)) personalTvId.setText("拜托号:" + userBean.userNumber);
                    //性别
                    int genderRes = R.drawable.ic_sex_boy;
                    // Any non-zero gender shows the girl icon; only 0 shows the boy icon.
                    if (userBean.gender != 0) {
                        genderRes = R.drawable.ic_sex_girl;
                    }
                    personalIvSex.setImageResource(genderRes);
                    //是否认证
                    if (userBean.authentication == 1) {
                        // Only an authentication value of 1 shows the badge; every other value
                        // hides it.
                        personalIvV.setVisibility(View.VISIBLE);
                    } else {
                        personalIvV.setVisibility(View.GONE);
                    }
                    //主播ID
                    if (!TextUtils.isEmpty(userBean.zoneCode)) {
                        personalTvAnchorId.setText("主播ID：" + userBean.zoneCode);
                        personalTvAnchorId.setVisibility(View.VISIBLE);
                    } else {
                        // GONE rather than INVISIBLE, so the row takes no space when there is no
                        // zone code.
                        personalTvAnchorId.setVisibility(View.GONE);
                    }

                    // Assigned after the views are updated. From here on, the object onClick sends
                    // carries the server fields, such as amounts and counts, that initData does
                    // not fill.
                    user = data.paramo.get(0);
                    // Hands the same profile to the app-wide user holder.
                    VocApp.getInstance().updateUser(data.paramo.get(0));
                }

                @Override
                public void onError(Call call, IOException e, String error) {
                    // An error changes nothing on screen, and the previous values stay.
                    if (!alive) return;
                }
            }, "https://live.example:9181/live_pt.action");
            // Only the total count from this reply is used, and it is shown in the recordings
            // counter.
            NetBusiness.getInstance().post(RequestParams.getInstance().vodByDeviceParams(VocApp.deviceId, 10, 0), new JsonCallback<MyVideosResp>(MyVideosResp.class) {
                @Override
                public void onSuccess(MyVideosResp data) {
                    if (!alive) return;
                    // A missing level anywhere in the nested reply leaves the counter unchanged.
                    if (data == null || data.result == null || data.result.data == null) return;
                    personalTvRecordingNumber.setText("" + data.result.data.totalSize);
                }

                @Override
                public void onError(Call call, IOException e, String error) {
                    if (!alive) return;
                }
            }, "https://live.example:9181/live_pt.action");
        }
    }

    private void showLoadingDialog() {
        // A new dialog is created on each trigger and stored here, replacing the previous
        // reference.
        loadingDialog = DialogUtils.createLiveInfoDialog(getActivity());
        loadingDialog.show();
    }

    @Override
    protected void initData() {
        // The cached user is a different type, so it is copied field by field, with its address
        // stored as city. The views show these cached values until a profile reply from loadData
        // overwrites them.
        UserBean user = VocApp.getInstance().getUser();
        this.user.imgUrl = user.imgUrl;
        this.user.userName = user.userName;
        this.user.userNumber = user.userNumber;
        this.user.userID = user.userID;
        this.user.authentication = user.authentication;
        this.user.authenticationMsg = user.authenticationMsg;
        this.user.phoneNumber = user.phoneNumber;
        this.user.city = user.address;
        this.user.gender = user.gender;
        this.user.signature = user.signature;
        this.user.zoneCode = user.zoneCode;

        GlideUtils.loadImageWithTransforms(this, user.imgUrl, personalIvHead,
                new CropCircleTransformation(getActivity()));
        personalTvNickname.setText(user.userName);
        //个人签名
        if (!TextUtils.isEmpty(user.signature)) personalTvSignature.setText(user.signature);
        //ID
        if (!TextUtils.isEmpty(user.userNumber)) personalTvId.setText("拜托号:" + user.userNumber);
        //性别
        int genderRes = R.drawable.ic_sex_boy;
        // Same icon rule as in loadData: a non-zero gender shows the girl icon.
        if (user.gender != 0) {
            genderRes = R.drawable.ic_sex_girl;
        }
        personalIvSex.setImageResource(genderRes);
        //是否认证
        if (user.authentication == 1) {
            personalIvV.setVisibility(View.VISIBLE);
        } else {
            personalIvV.setVisibility(View.GONE);
        }
        // The row is shown only when the zone code is not empty. Its label prefix differs from the
        // one loadData writes, so the text can change once a reply arrives.
        if (!TextUtils.isEmpty(user.zoneCode)) {
            personalTvAnchorId.setText("主播号："+user.zoneCode);
            personalTvAnchorId.setVisibility(View.VISIBLE);
        } else {
            personalTvAnchorId.setVisibility(View.GONE);
        }
    }

    @Override
    protected void lazyLoad() {
        // Eight views share this fragment as their listener, and onClick tells them apart by view
        // id. The other bound views get no listener.
        personalIvEdit.setOnClickListener(this);
        personalRlMyBills.setOnClickListener(this);
        personalLlRecording.setOnClickListener(this);
        personalRlAccount.setOnClickListener(this);
        personalRlGoSetting.setOnClickListener(this);
        personalLlAttention.setOnClickListener(this);
        personalLlFans.setOnClickListener(this);
        tv_title.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_personal, container, false);
        // Fills the annotated fields before the view is returned. The unbinder is kept in the
        // inherited field.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the host activity rather than the context argument.
        this.context = getActivity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //顶部标题栏点击隐藏功能
            case R.id.tv_title:
                // Shifts the stored tap times left by one and appends the new time, so index 0
                // holds the tap made two taps before this one.
                System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
                clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
                // Fires when three taps fall within 500 ms. Taps at 1000, 1200 and 1400 give 1000
                // >= 900, so the dialog shows. A fourth tap at 1500 fires again, since 1200 >=
                // 1000. The array starts at zero, so the first two taps can fire it only if uptime
                // is still at most 500 ms.
                if (clickTimes[0] >= (clickTimes[clickTimes.length - 1] - 500)) {
                    showLoadingDialog();
                }
                break;
            case R.id.personal_iv_edit: {
                //编辑个人资料
                Bundle bundle = new Bundle();
                // Passes the whole user object, which putSerializable requires to be Serializable.
                bundle.putSerializable("personal_user", user);
                IntentUtil.startActivity(this, EditPersonalDataActivity.class, bundle);
                break;
            }
            case R.id.personal_ll_recording:
                //录播
                IntentUtil.startActivity(this, RecordListActivity.class);
                break;
            case R.id.personal_ll_attention: {
                //关注数
                Bundle bundle = new Bundle();
                // The id is sent as a string. Before any profile loads, it is the value initData
                // copied from the cache.
                bundle.putString("user_id", "" + user.userID);
                IntentUtil.startActivity(this, AttentionListActivity.class, bundle);
                break;
            }
            case R.id.personal_ll_fans: {
                //粉丝数
                Bundle bundle = new Bundle();
                bundle.putString("user_id", "" + user.userID);
                IntentUtil.startActivity(this, FansListActivity.class, bundle);
                break;
            }
            case R.id.personal_rl_account: {
                //充值
                Bundle bundle = new Bundle();
                // Sends the balance text now on screen, not a number. Until a currency 1 amount
                // arrives, this is the view's initial text.
                String balance = personalRlAccountNumber.getText().toString();
                bundle.putString("balance", balance);
                IntentUtil.startActivity(this, TopUpActivity.class, bundle);
                break;
            }
            case R.id.personal_rl_my_bills: {
                //我的账单
                Bundle bundle = new Bundle();
                bundle.putString("bills_flag", "personal");
                IntentUtil.startActivity(this, MyBillsActivity.class, bundle);
                break;
            }
            case R.id.personal_rl_go_setting: {
                //设置
                Bundle bundle = new Bundle();
                // The verification state, bound phone and message come from user. They reflect the
                // last profile load, or the cached copy if no load has finished.
                bundle.putInt("identification_state", user.authentication);
                bundle.putString("bind_phone", user.phoneNumber);
                bundle.putString("identification_msg", user.authenticationMsg);
                IntentUtil.startActivity(this, SettingActivity.class, bundle);
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // From here on, late replies to loadData's requests return early instead of writing to
        // views.
        alive = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible sets the flag and reloads, but loadData still requires the fragment to
        // be resumed.
        if (!hidden) {
            visible = true;
            loadData();
        } else {
            visible = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Reloads on every resume, so returning from any started screen refreshes the data unless
        // the fragment is hidden.
        loadData();
    }
}
