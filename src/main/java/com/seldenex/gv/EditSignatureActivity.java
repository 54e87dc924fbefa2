package com.seldenex.gv;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldenex.gv.base.BaseActivity;
import com.seldenex.gv.util.ToastUtils;

import io.github.rockerhieu.emojicon.EmojiconEditText;

/**
 * Edits the signature; it comes and goes back under the key "signsture".
 */
public class EditSignatureActivity extends BaseActivity implements View.OnClickListener {
    /**
     * length() counts UTF-16 chars, so an emoji outside the basic plane uses 2 of the 30.
     */
    private static final int MAX_LENGTH = 30;
    ImageView imgLeftBtn;
    TextView tvTitle;
    ImageView imgRightBtn;
    EmojiconEditText editSignatureEtText;
    ImageView editSignatureImgClear;
    TextView editSignatureTvNumber;

    @Override
    protected void initView() {
        // This reuses the nickname layout, so the "nikname" ids are the signature widgets here.
        setContentView(R.layout.activity_edit_nickname);
        imgLeftBtn = (ImageView) findViewById(R.id.img_left_btn);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        imgRightBtn = (ImageView) findViewById(R.id.img_right_btn);
        editSignatureEtText = (EmojiconEditText) findViewById(R.id.edit_nikname_et_text);
        editSignatureImgClear = (ImageView) findViewById(R.id.edit_nikname_img_clear);
        editSignatureTvNumber = (TextView) findViewById(R.id.edit_nikname_tv_number);
        tvTitle.setText("修改签名");
        imgRightBtn.setImageResource(R.drawable.ic_save_n);
    }

    @Override
    protected void initListener() {
        imgLeftBtn.setOnClickListener(this);
        imgRightBtn.setOnClickListener(this);
        editSignatureImgClear.setOnClickListener(this);
        editSignatureEtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text over the limit is cut to its first 30 chars, with the cursor at the end.
                // setText runs this watcher again, and that second pass is within the limit, so it
                // only updates the counter.
                if (editSignatureEtText.length() > MAX_LENGTH) {
                    ToastUtils.showActivityToast(EditSignatureActivity.this, "签名不能大于" + MAX_LENGTH + "个字");
                    editSignatureEtText.setText(s.toString().substring(0, MAX_LENGTH));
                    editSignatureEtText.setSelection(editSignatureEtText.length());
                }
                // Shows the length after any cut, from 0 to 30.
                editSignatureTvNumber.setText("" + editSignatureEtText.length());
            }
        });
    }

    @Override
    protected void initData() {
        // The caller must send extras. The key keeps its spelling "signsture" both ways.
        editSignatureEtText.setText(getIntent().getExtras().getString("signsture"));
        editSignatureEtText.setSelection(editSignatureEtText.length());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left_btn:
                finish();
                break;
            // Only save returns a result. Back, like the system back, leaves RESULT_CANCELED.
            case R.id.img_right_btn:
                Intent intent = new Intent();
                intent.putExtra("signsture", editSignatureEtText.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.edit_nikname_img_clear:
                editSignatureEtText.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
    }
}
