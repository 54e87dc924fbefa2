/*
 * Screen for editing a nickname. It shows the nickname passed in the launching intent, caps the
 * text at ten UTF-16 units while showing the live length, and returns the edited text to the
 * caller. initView inflates the layout and binds views, initListener wires the buttons and the
 * text watcher, and initData fills the field. The watcher and the clear button keep the counter in
 * step with the text. Saving sends the text back under the same nickname key it arrived with and
 * closes the screen.
 */
package com.seldenex.gv;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenex.gv.base.BaseActivity;
import com.seldenex.gv.util.ToastUtils;

import io.github.rockerhieu.emojicon.EmojiconEditText;

public class EditNicknameActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_left_btn)
    ImageView imgLeftBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right_btn)
    ImageView imgRightBtn;
    @BindView(R.id.img_right_tv)
    TextView imgRightTv;
    @BindView(R.id.edit_nikname_et_text)
    EmojiconEditText editNiknameEtText;
    @BindView(R.id.edit_nikname_img_clear)
    ImageView editNiknameImgClear;
    @BindView(R.id.edit_nikname_tv_number)
    TextView editNiknameTvNumber;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_edit_nickname);
        ButterKnife.bind(this);
        tvTitle.setText("修改昵称");
        imgRightBtn.setImageResource(R.drawable.ic_save_n);
    }

    @Override
    protected void initListener() {
        imgLeftBtn.setOnClickListener(this);
        imgRightBtn.setOnClickListener(this);
        editNiknameImgClear.setOnClickListener(this);
        editNiknameEtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // length counts UTF-16 units, so an emoji counts as two. For example, nine letters
                // then an emoji give 11; index 9 holds the high surrogate, so the text is cut to
                // the nine letters and the counter shows 9.
                if (editNiknameEtText.length() > 10) {
                    ToastUtils.showActivityToast(EditNicknameActivity.this, "昵称不能大于10个字");
                    // Reassigning the text fires afterTextChanged again; the second pass sees
                    // length 10 and skips this branch, so the recursion stops after one level.
                    // The cut stops before an emoji whose surrogate pair the tenth unit would split.
                    String text = editNiknameEtText.getText().toString();
                    editNiknameEtText.setText(text.substring(0, Character.isHighSurrogate(text.charAt(9)) ? 9 : 10));
                    editNiknameEtText.setSelection(editNiknameEtText.length());
                }
                // This runs on every change, including the nested pass after truncation, so the
                // counter ends up matching the shortened text.
                editNiknameTvNumber.setText("" + editNiknameEtText.length());
            }
        });

    }

    @Override
    protected void initData() {
        fillNickname();
    }

    /**
     * The nickname is read from the intent extras under the key nickname. The cursor is then moved
     * to the end, and the counter is set to the loaded length.
     */
    private void fillNickname() {
        Bundle bundle = this.getIntent().getExtras();
        editNiknameEtText.setText(bundle.getString("nickname"));
        editNiknameEtText.setSelection(editNiknameEtText.length());
        editNiknameTvNumber.setText(editNiknameEtText.length() + "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left_btn:
                finish();
                break;
            case R.id.img_right_btn:
                // An empty nickname is refused with a toast and the screen stays open. Otherwise
                // the text goes back with RESULT_OK, and the personal data screen's result handler
                // turns it into a profile update.
                if (TextUtils.isEmpty(editNiknameEtText.getText().toString())) {
                    ToastUtils.showActivityToast(EditNicknameActivity.this, "昵称不能为空");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("nickname", editNiknameEtText.getText().toString());
                    this.setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.edit_nikname_img_clear:
                // Clearing also leaves the counter at 0.
                editNiknameEtText.setText("");
                editNiknameTvNumber.setText("" + editNiknameEtText.length());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initStatusBar runs only after the base class onCreate has returned.
        super.onCreate(savedInstanceState);
        this.initStatusBar();
    }
}
