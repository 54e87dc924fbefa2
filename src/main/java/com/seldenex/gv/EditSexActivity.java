package com.seldenex.gv;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.seldenex.gv.base.BaseActivity;

/**
 * Picks male or female. The sex comes in as the int "sex" (0 male, 1 female) and goes back as
 * the text "0" or "1" under the same key.
 */
public class EditSexActivity extends BaseActivity implements View.OnClickListener {

    private RadioButton rbMale;
    private RadioButton rbFemale;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_edit_sex);
        ((TextView) findViewById(R.id.tv_title)).setText("修改性别");
        findViewById(R.id.img_right_btn).setVisibility(View.GONE);
        rbMale = (RadioButton) findViewById(R.id.edit_sex_rb_male);
        rbFemale = (RadioButton) findViewById(R.id.edit_sex_rb_female);
    }

    @Override
    protected void initListener() {
        ((ImageView) findViewById(R.id.img_left_btn)).setOnClickListener(this);
        rbMale.setOnClickListener(this);
        rbFemale.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // A missing extra counts as male. Any value other than 0 shows female.
        boolean male = getIntent().getIntExtra("sex", 0) == 0;
        rbMale.setChecked(male);
        rbFemale.setChecked(!male);
    }

    @Override
    public void onClick(View v) {
        // Back sets no result, so the caller keeps the old sex.
        if (v.getId() == R.id.img_left_btn) {
            finish();
            return;
        }
        Intent intent = new Intent();
        // A tap on either button answers at once. The answer is a String here, although the input
        // is an int.
        intent.putExtra("sex", v.getId() == R.id.edit_sex_rb_male ? "0" : "1");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
    }
}
