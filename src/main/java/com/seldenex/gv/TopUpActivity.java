/*
 * Runs the account top-up screen: the user picks one of five preset tiles or types a note count,
 * chooses WeChat or Alipay, and submits an order for rechargeAmount yuan. initView must run before
 * initListener and initData, since it sets the layout and binds the view fields they use. Clicks
 * all go to onClick, and a text watcher turns typed notes into yuan at seven per yuan. The static
 * isPaying flag blocks repeat submissions until a failed check, a reply or a timer clears it (the
 * Alipay path clears it at once). Alipay results reach payHandler on the main thread, and a
 * TopUpActFinishEvent reloads the balance.
 */
package com.seldenex.gv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import okhttp3.Call;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.seldenex.gv.base.BaseActivity;
import com.seldenex.gv.base.VocApp;
import com.seldenex.gv.bean.TopUpWXBean;
import com.seldenex.gv.bean.TopupAlipayBean;
import com.seldenex.gv.bean.VirtualCurrencyNumberBean;
import com.seldenex.gv.bean.event.TopUpActFinishEvent;
import com.seldenex.gv.callback.JsonCallback;
import com.seldenex.gv.net.NetBusiness;
import com.seldenex.gv.net.RequestParams;
import com.seldenex.gv.util.AppLog;
import com.seldenex.gv.util.AppUtils;
import com.seldenex.gv.util.PayResult;
import com.seldenex.gv.util.PrefUtil;
import com.seldenex.gv.util.ToastUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 账户充值
 */
public class TopUpActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_left_btn)
    ImageView imgLeftBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right_btn)
    ImageView imgRightBtn;
    @BindView(R.id.top_up_btn_rechange)
    Button topUpBtnRechange;
    @BindView(R.id.top_up_rechange_6)
    LinearLayout topUpRechange6;
    @BindView(R.id.top_up_rechange_30)
    LinearLayout topUpRechange30;
    @BindView(R.id.top_up_rechange_90)
    LinearLayout topUpRechange90;
    @BindView(R.id.top_up_rechange_598)
    LinearLayout topUpRechange598;
    @BindView(R.id.top_up_rechange_1598)
    LinearLayout topUpRechange1598;
    @BindView(R.id.top_up_rechange_input)
    LinearLayout topUpRechangeInput;
    @BindView(R.id.top_up_rl_wechat)
    RelativeLayout topUpRlWechat;
    @BindView(R.id.top_up_rl_alipay)
    RelativeLayout topUpRlAlipay;
    @BindView(R.id.top_up_img_wechat)
    ImageView topUpImgWechat;
    @BindView(R.id.top_up_img_alipay)
    ImageView topUpImgAlipay;
    @BindView(R.id.top_up_btn_rechange_now)
    Button topUpBtnRechangeNow;
    @BindView(R.id.top_up_tv_common_problem)
    TextView topUpTvCommonProblem;
    @BindView(R.id.top_up_et_input_number)
    EditText topUpEtInputNumber;
    @BindView(R.id.top_up_tv_input_value)
    TextView topUpTvInputValue;
    @BindView(R.id.top_up_balance)
    TextView topUpBalance;
    @BindView(R.id.top_up_text_42)
    TextView topUpText42;
    @BindView(R.id.top_up_text_6)
    TextView topUpText6;
    @BindView(R.id.top_up_text_210)
    TextView topUpText210;
    @BindView(R.id.top_up_text_30)
    TextView topUpText30;
    @BindView(R.id.top_up_text_630)
    TextView topUpText630;
    @BindView(R.id.top_up_text_90)
    TextView topUpText90;
    @BindView(R.id.top_up_text_4200)
    TextView topUpText4200;
    @BindView(R.id.top_up_text_600)
    TextView topUpText600;
    @BindView(R.id.top_up_text_11200)
    TextView topUpText11200;
    @BindView(R.id.top_up_text_1600)
    TextView topUpText1600;

    /**
     * Shared by selectOption, the text watcher and both pay methods. Preset tiles set 6, 30, 90,
     * 600 or 1600, the custom option sets 0 until the field is next edited with a valid count, and
     * typed counts give count / 7, capped at 5000. Submission refuses 0.
     */
    int rechargeAmount = 6;//充值金额，默认6块


    private boolean isActive = true;
    /**
     * Static, so it spans all instances of this activity: true from a submit tap until the chosen
     * payment path clears it, and every submit tap while it is true does nothing.
     */
    public static boolean isPaying ;
    /**
     * Whether showKeyboard has already asked for the soft keyboard; selectOption resets it.
     */
    boolean inputShown;

    /**
     * Created and registered in onCreate; onClick uses it to check the WeChat app before either
     * payment type, and payByWechat sends the order through it.
     */
    IWXAPI wxApi;
    public static String prepayId;
    private int payType = 1;

    /**
     * Marks one option as chosen. It resets all six tiles to the unselected background and every
     * label, plus the input field, to the muted colour, then paints the given views in the app
     * colour and the given layout with the selected background. topupValue becomes rechargeAmount,
     * so the custom option passes 0. Null view arguments are skipped, but linearLayout must not be
     * null. Example: the 30 tile passes topUpText30 and topUpText210, so only those two labels end
     * up highlighted.
     */
    private void selectOption(LinearLayout linearLayout, TextView topupView, TextView priceView, EditText editText, int topupValue) {
        rechargeAmount = topupValue;
        topUpRechange6.setBackgroundResource(R.drawable.top_up_select_bg_n);
        topUpRechange30.setBackgroundResource(R.drawable.top_up_select_bg_n);
        topUpRechange90.setBackgroundResource(R.drawable.top_up_select_bg_n);
        topUpRechange598.setBackgroundResource(R.drawable.top_up_select_bg_n);
        topUpRechange1598.setBackgroundResource(R.drawable.top_up_select_bg_n);
        topUpRechangeInput.setBackgroundResource(R.drawable.top_up_select_bg_n);
        topUpText42.setTextColor(getResources().getColor(R.color.black_shallow));
        topUpText6.setTextColor(getResources().getColor(R.color.black_shallow));
        topUpText210.setTextColor(getResources().getColor(R.color.black_shallow));
        topUpText30.setTextColor(getResources().getColor(R.color.black_shallow));
        topUpText630.setTextColor(getResources().getColor(R.color.black_shallow));
        topUpText90.setTextColor(getResources().getColor(R.color.black_shallow));
        topUpText4200.setTextColor(getResources().getColor(R.color.black_shallow));
        topUpText600.setTextColor(getResources().getColor(R.color.black_shallow));
        topUpText11200.setTextColor(getResources().getColor(R.color.black_shallow));
        topUpText1600.setTextColor(getResources().getColor(R.color.black_shallow));
        topUpEtInputNumber.setHintTextColor(getResources().getColor(R.color.black_shallow));
        topUpEtInputNumber.setTextColor(getResources().getColor(R.color.black_shallow));
        topUpTvInputValue.setTextColor(getResources().getColor(R.color.black_shallow));

        if (topupView != null) {
            topupView.setTextColor(getResources().getColor(R.color.app_color));
        }
        if (priceView != null) {
            priceView.setTextColor(getResources().getColor(R.color.app_color));
        }
        if (editText != null) {
            editText.setTextColor(getResources().getColor(R.color.app_color));
            editText.setHintTextColor(getResources().getColor(R.color.app_color));
        }
        linearLayout.setBackgroundResource(R.drawable.top_up_select_bg_p);
        // 取消EditText的焦点
        topUpEtInputNumber.setFocusable(false);
        // Both flags must be cleared to drop focus; the custom-option branch of onClick turns them
        // back on after this call, so the order there matters.
        topUpEtInputNumber.setFocusableInTouchMode(false);

        // 隐藏输入法
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView()
                    .getWindowToken(), 0);
        }
        // Reset so the next showKeyboard call actually requests the keyboard instead of assuming
        // it is still open.
        inputShown = false;
    }


    /**
     * Starts an Alipay payment: it fetches an order string from the order server and, if one comes
     * back, hands it to the Alipay SDK on a worker thread. isPaying is cleared before the order
     * request is sent, so the submit button accepts taps again at once.
     */
    private void payByAlipay() {
        ToastUtils.showActivityToast(TopUpActivity.this,"Alipay");
        isPaying = false;

        // The order server's address is a setting; by default it is the one fixed address.
        String orderUrl = String.format("http://%s/alipayto?userid=%s&APPID=%s&total_fee=%s&currencyType=%s", PrefUtil.getString("alipay_order_host", "192.168.3.116:9083"), VocApp.deviceId, APP_ID, "" + rechargeAmount, "1");
        NetBusiness.getInstance().request(orderUrl, new JsonCallback<TopupAlipayBean>(TopupAlipayBean.class) {

            @Override
            public void onSuccess(final TopupAlipayBean topupAlipayBean) {

                if (topupAlipayBean != null && !TextUtils.isEmpty(topupAlipayBean.sURL)) {
                    // payV2 waits for the Alipay flow to end, so it runs off the main thread, and
                    // its result map is sent to payHandler as an SDK_PAY_FLAG message to be shown
                    // on the main thread.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(TopUpActivity.this);
                            Map<String, String> result = alipay.payV2(topupAlipayBean.sURL, true);
                            AppLog.info("vivi", result.toString());
                            // 支付结果通知
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            payHandler.sendMessage(msg);
                        }
                    };

                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }

            @Override
            public void onError(final Call httpCall, IOException e, String httpBack) {

            }
        });
    }

    /**
     * 使用微信支付
     */
    private void payByWechat() {
        // Starts a WeChat payment: it posts the amount and device id to this fixed order URL, and
        // the reply's args supply every PayReq field before the request is handed to the WeChat
        // app.
        String url = "http://wxpay.topup.example:9191/order";//微信支付路径
        Map<String, String> rawParams = RequestParams.getInstance().payOrderParams("" + rechargeAmount, VocApp.deviceId);
        NetBusiness.getInstance().post(rawParams, new JsonCallback<TopUpWXBean>(TopUpWXBean.class) {
            @Override
            public void onSuccess(final TopUpWXBean topUpWXBean) {
                // Only a reply with args goes on; otherwise the flag is cleared and a
                // network-error toast is shown, as in onError.
                if (topUpWXBean != null && topUpWXBean.args != null) {
                    prepayId = topUpWXBean.args.prepayid;
                    PayReq request = new PayReq();
                    request.appId = topUpWXBean.args.appid;

                    request.partnerId = topUpWXBean.args.partnerid;
                    request.prepayId = topUpWXBean.args.prepayid;
                    request.packageValue = topUpWXBean.args.v_package;
                    request.nonceStr = topUpWXBean.args.noncestr;
                    request.timeStamp = topUpWXBean.args.timestamp;
                    request.sign = topUpWXBean.args.sign;

                    wxApi.sendReq(request);

                    // isPaying is released 5000 ms after the request is handed to WeChat, not when
                    // WeChat reports a result, so submit taps in those five seconds are ignored.
                    AppUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isPaying = false;
                        }
                    }, 5000L);

                } else {
                    isPaying = false;
                    ToastUtils.showActivityToast(TopUpActivity.this, "网络异常，请稍后再试");
                }
            }

            @Override
            public void onError(final Call httpCall, IOException e, String httpBack) {
                ToastUtils.showActivityToast(TopUpActivity.this, "网络异常，请稍后再试");
                isPaying = false;
            }
        }, url);
    }

    /**
     * Requests the soft keyboard for the input field once; while inputShown is true, further calls
     * do nothing. The field should already hold focus, which the custom-option branch of onClick
     * requests just before calling this.
     */
    private void showKeyboard() {
        if (!inputShown) {
            final InputMethodManager imm = (InputMethodManager) topUpEtInputNumber
                    .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(topUpEtInputNumber, 0);
            // Keyboard is shown
            inputShown = true;
        }
    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it;
        // every @BindView field is null until bind returns.
        setContentView(R.layout.activity_top_up);
        ButterKnife.bind(this);
        tvTitle.setText("账户");
        imgRightBtn.setVisibility(View.GONE);

    }

    @Override
    protected void initListener() {
        // This activity is the one click listener for every clickable view, and onClick tells them
        // apart by id.
        imgLeftBtn.setOnClickListener(this);
        topUpBtnRechange.setOnClickListener(this);
        topUpRechange6.setOnClickListener(this);
        topUpRechange30.setOnClickListener(this);
        topUpRechange90.setOnClickListener(this);
        topUpRechange598.setOnClickListener(this);
        topUpRechange1598.setOnClickListener(this);
        topUpRechangeInput.setOnClickListener(this);
        topUpRlWechat.setOnClickListener(this);
        topUpRlAlipay.setOnClickListener(this);
        topUpBtnRechangeNow.setOnClickListener(this);
        topUpTvCommonProblem.setOnClickListener(this);

        topUpEtInputNumber.setOnClickListener(this);
        topUpEtInputNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes rechargeAmount after every edit. One to five characters worth at most
                // 35000 give count / 7 by integer division: "70" gives 10 yuan and "50" gives 7.
                // Checking the length first keeps the parsed text to at most five digits.
                int length = topUpEtInputNumber.getText().toString().length();
                if (length > 0 && length <= 5 && Integer.parseInt(topUpEtInputNumber.getText().toString()) <= 35000) {
                    rechargeAmount = Integer.parseInt(topUpEtInputNumber.getText().toString()) / 7;
                    topUpTvInputValue.setText(rechargeAmount + "元");
                } else {
                    // An empty field shows 0 yuan but leaves rechargeAmount unchanged.
                    if (topUpEtInputNumber.getText().toString().length() == 0) {
                        topUpTvInputValue.setText("0元");
                    } else {
                        // Longer or larger input is replaced by 35000 with the cursor after its
                        // five digits. That setText fires this watcher again, and "35000" then
                        // passes the first branch, giving 35000 / 7 = 5000, the same values set
                        // here.
                        topUpEtInputNumber.setText("35000");
                        topUpEtInputNumber.setSelection(5);
                        topUpTvInputValue.setText("5000元");
                        rechargeAmount = 5000;
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Starts with the 6 tile chosen, highlighting its label and price. The balance text comes
        // from the launching intent's "balance" extra, or "0" when that key is absent.
        selectOption(topUpRechange6, topUpText6, topUpText42, null, 6);
        topUpBalance.setText(getIntent().getExtras().getString("balance", "0"));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left_btn:
                finish();
                break;
            // Each preset tile clears the custom text first, which runs the watcher (shown value 0
            // yuan), and only then lets selectOption set the tile's amount, so the tile's amount
            // is the one kept.
            case R.id.top_up_rechange_6:
                topUpEtInputNumber.setText("");
                selectOption(topUpRechange6, topUpText6, topUpText42, null, 6);
                break;
            case R.id.top_up_rechange_30:
                topUpEtInputNumber.setText("");
                selectOption(topUpRechange30, topUpText30, topUpText210, null, 30);
                break;
            case R.id.top_up_rechange_90:
                topUpEtInputNumber.setText("");
                selectOption(topUpRechange90, topUpText90, topUpText630, null, 90);
                break;
            // The tile with id top_up_rechange_598 charges 600 and the one with
            // top_up_rechange_1598 charges 1600, with the 600 and 4200 and the 1600 and 11200
            // labels highlighted.
            case R.id.top_up_rechange_598:
                topUpEtInputNumber.setText("");
                selectOption(topUpRechange598, topUpText600, topUpText4200, null, 600);
                break;
            case R.id.top_up_rechange_1598:
                topUpEtInputNumber.setText("");
                selectOption(topUpRechange1598, topUpText1600, topUpText11200, null, 1600);
                break;
            // The tile and the field itself both select the custom option with amount 0, so text
            // already in the field counts only after it is next edited. Focus is restored after
            // selectOption removed it, then the keyboard is requested.
            case R.id.top_up_rechange_input:
            case R.id.top_up_et_input_number:
                selectOption(topUpRechangeInput, topUpTvInputValue, null, topUpEtInputNumber, 0);
                topUpEtInputNumber.setFocusable(true);
                topUpEtInputNumber.setFocusableInTouchMode(true);
                topUpEtInputNumber.requestFocus();
                topUpEtInputNumber.requestFocusFromTouch();
                showKeyboard();//显示键盘
                break;
            case R.id.top_up_rl_wechat:
                payType = 1;
                topUpImgWechat.setImageResource(R.drawable.pay_checked);
                topUpImgAlipay.setImageResource(R.drawable.pay_unchecked);
                break;
            case R.id.top_up_rl_alipay:
                payType = 2;
                topUpImgWechat.setImageResource(R.drawable.pay_unchecked);
                topUpImgAlipay.setImageResource(R.drawable.pay_checked);
                break;

            // Checks run in order, and each failed one clears isPaying before returning so the
            // next tap can try again: typed counts must be multiples of 7 ("50" is refused, "70"
            // passes), the amount must not be 0, and the WeChat app must be installed and new
            // enough. The WeChat checks run for Alipay too.
            case R.id.top_up_btn_rechange://提交充值订单
                if (!isPaying) {
                    isPaying = true;
                    if (!TextUtils.isEmpty(topUpEtInputNumber.getText().toString())) {
                        if (Integer.parseInt(topUpEtInputNumber.getText().toString()) % 7 != 0) {
                            isPaying = false;
                            ToastUtils.showCustomToast("请输入7的整数倍音符");
                            return;
                        }
                    }
                    if (rechargeAmount == 0) {
                        isPaying = false;
                        ToastUtils.showCustomToast("请选择充值金额");
                        return;
                    }
                    if (!wxApi.isWXAppInstalled()) {
                        isPaying = false;
                        ToastUtils.showActivityToast(this, "请先安装微信客服端");
                        return;
                    }
                    if (!wxApi.isWXAppSupportAPI()) {
                        ToastUtils.showActivityToast(this, "当前微信版本过低，请升级");
                        isPaying = false;
                        return;
                    }

                    if (payType == 1) {
                        //微信支付
                        payByWechat();
                    } else if (payType == 2) {
                        //支付宝支付
                        payByAlipay();
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // EventBus registration here is undone in onDestroy; wxApi is created with no app id, then
        // registered, and must exist before any submit tap reaches its checks.
        super.onCreate(savedInstanceState);
        initStatusBar();
        EventBus.getDefault().register(this);
        //注册到微信
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        isActive = false;
    }

    /**
     * 充值支付成功后重新请求余额数据
     */
    @Subscribe
    public void onEventMainThread(TopUpActFinishEvent event) {
        // Handles a TopUpActFinishEvent by posting a balance request. A reply with at least one
        // paramo entry shows the first entry's currencyAmount and a success toast, while an empty
        // reply or an error keeps the old balance and shows a retry-later toast.
        String balanceUrl = "https://bs.topup.example:9181/live_pt.action";
        Map<String, String> balanceParams = RequestParams.getInstance().balanceParams(VocApp.deviceId);
        NetBusiness.getInstance().post(balanceParams, new JsonCallback<VirtualCurrencyNumberBean>(VirtualCurrencyNumberBean.class) {
            @Override
            public void onSuccess(final VirtualCurrencyNumberBean balanceBean) {
                if (balanceBean != null && balanceBean.paramo != null && balanceBean.paramo.size() > 0) {
                    topUpBalance.setText(balanceBean.paramo.get(0).currencyAmount + "");
                    ToastUtils.showActivityToast(TopUpActivity.this, "充值成功");
                } else {
                    ToastUtils.showActivityToast(TopUpActivity.this, "请求失败，请稍后查询余额");
                }

            }

            @Override
            public void onError(final Call httpCall, IOException e, String httpBack) {
                ToastUtils.showActivityToast(TopUpActivity.this, "请求失败，请稍后查询余额");
            }
        }, balanceUrl);
    }

    // 支付宝
    private static final String APP_ID = "YOUR_ALIPAY_APP_ID";
    public static final int SDK_PAY_FLAG = 1;

    /**
     * Built with the no-argument constructor while the activity is created, so it handles messages
     * on the main thread, which lets it show toasts for the Alipay result sent from the worker
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult reads the map returned by payV2; only the status decides which
                    // toast is shown, and isPaying is not touched here.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.parse();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(TopUpActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        Toast.makeText(TopUpActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
