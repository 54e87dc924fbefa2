/*
 * Centred profile card for one user, showing avatar, name, gender icon, id, location, signature,
 * four counters and follow, report and homepage buttons. The constructor inflates the layout,
 * binds the views, sizes the window and wires one shared click listener. showUserInfo fills the
 * views from a UserHomepageBean and shows the dialog if it is hidden, and setFocusState switches
 * the follow button between its two states.
 */
package com.seldenex.gv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenex.gv.R;
import com.seldenex.gv.bean.UserHomepageBean;
import com.seldenex.gv.util.AppUtil;
import com.seldenex.gv.util.GlideUtils;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class UserInfoDialog extends Dialog {

    private Context context;
    private Window window;

    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    EmojiconTextView tvName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.iv_loc)
    ImageView ivLoc;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_personal_sign)
    TextView tvPersonalSign;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_focus)
    Button btnFocus;
    @BindView(R.id.btn_report)
    Button btnReport;
    @BindView(R.id.btn_homepage)
    Button btnHomepage;


    private View contentView;
    private View.OnClickListener clickListener;
    /**
     * The initial follow state, applied to the follow button at the end of setup.
     */
    private boolean focused;

    public UserInfoDialog(Context context, boolean focused, View.OnClickListener listener) {
        super(context, R.style.title_message_dialog_out);
        this.context = context;
        this.clickListener = listener;
        this.focused = focused;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_personal_info, null);
        // Binding must come before setup, which touches rlClose and the buttons.
        ButterKnife.bind(this, contentView);
        setup();
    }

    private void setup() {
        setContentView(contentView);

        window = this.getWindow();
        window.setWindowAnimations(R.style.title_message_dialog_out);
        WindowManager.LayoutParams params = window.getAttributes();

        int width = AppUtil.getScreenWidth();
        // Multiplying before dividing keeps precision: a 1080-pixel screen gives 1080 * 6 / 7 =
        // 925, while 6 / 7 on its own would be 0 in integer math.
        params.width = width * 6 / 7;
        this.getWindow().setAttributes(params);
        this.setCanceledOnTouchOutside(true);
        // With a null listener none of the four views gets a click handler, though outside touches
        // still close the dialog.
        if (clickListener != null) {
            rlClose.setOnClickListener(clickListener);
            btnFocus.setOnClickListener(clickListener);
            btnReport.setOnClickListener(clickListener);
            btnHomepage.setOnClickListener(clickListener);
        }
        setFocusState(this.focused);
    }

    public void showUserInfo(UserHomepageBean bean) {
        // A null bean returns early and leaves the dialog hidden.
        if (bean == null)
            return;
        GlideUtils.loadCircleAvatar(context, bean.imgUrl, ivHead);
        // Appending "" makes a null name display as the text "null".
        tvName.setText(bean.userName + "");
        // Gender 0 maps to the boy icon; any other value shows the girl icon.
        ivSex.setBackgroundResource(bean.gender == 0 ? R.drawable.ic_sex_boy : R.drawable.ic_sex_girl);
        tvId.setText("拜托号: " + bean.userNumber);
        tvPersonalSign.setText(bean.signature + "");
        if (TextUtils.isEmpty(bean.city)) {
            tvLocation.setText("火星");
        } else {
            tvLocation.setText(bean.city + "");
        }
        tvFocus.setText("关注：" + bean.followNum);
        tvFans.setText("粉丝：" + bean.fansNum);
        tvGift.setText("送礼：" + bean.giveAmount);
        tvMoney.setText("唱片：" + bean.receiveAmount);
        // Repeated calls refresh the open dialog in place instead of calling show again.
        if (!isShowing()) show();
    }

    public void setFocusState(boolean follow) {

        // A followed user gets a disabled button with gray text reading "已关注". Otherwise the
        // button is enabled, in the app colour, and reads "关注".
        btnFocus.setEnabled(!follow);
        btnFocus.setTextColor(context.getResources().getColor(follow ? R.color.gray_text : R.color.app_color));
        btnFocus.setText(follow ? "已关注" : "关注");
    }
}
