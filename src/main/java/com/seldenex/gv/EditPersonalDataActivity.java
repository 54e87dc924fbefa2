/*
 * Profile editing screen. It shows the user passed in the launching intent, lets each field be
 * changed, and sends every change to the server through updateUserInfo. Nickname, sex and
 * signature open separate editor screens for a result, and city uses an in-place picker dialog.
 * The avatar goes through a camera or gallery intent, then image handling, compression and upload,
 * before its edit request. onActivityResult is where the editor flows meet: it builds the
 * parameter map, calls updateUserInfo and updates the local label without waiting for the reply.
 * The active flag is shared by the network callbacks and stops their toasts once the screen is
 * destroyed.
 */
package com.seldenex.gv;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import okhttp3.Call;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seldenex.gv.base.BaseActivity;
import com.seldenex.gv.base.VocApp;
import com.seldenex.gv.bean.FullUserBean;
import com.seldenex.gv.bean.UploadFileResp;
import com.seldenex.gv.bean.UserInfo;
import com.seldenex.gv.callback.JsonCallback;
import com.seldenex.gv.callback.UploadCallback;
import com.seldenex.gv.dialog.CityPickerDialog;
import com.seldenex.gv.dialog.ImageSourceDialog;
import com.seldenex.gv.net.ApiClient;
import com.seldenex.gv.net.NetBusiness;
import com.seldenex.gv.net.RequestParams;
import com.seldenex.gv.util.AppLog;
import com.seldenex.gv.util.AppUtil;
import com.seldenex.gv.util.BitmapUtils;
import com.seldenex.gv.util.ImageLoader;
import com.seldenex.gv.util.IntentUtil;
import com.seldenex.gv.util.PathManager;
import com.seldenex.gv.util.PrefUtil;
import com.seldenex.gv.util.ToastUtils;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.io.IOException;
import java.util.Map;

public class EditPersonalDataActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These are the request codes for the avatar flow. Codes 1 and 2 are sent from the menu
     * dialog, and code 3 is checked in onActivityResult to start the upload.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_IMAGE_CHOSE = 2;
    private static final int REQUEST_IMAGE_CROP = 3;
    @BindView(R.id.edit_data_iv_myhead)
    ImageView editDataIvMyhead;
    @BindView(R.id.edit_data_rl_set_head)
    RelativeLayout editDataRlSetHead;
    @BindView(R.id.edit_data_tv_nickname)
    EmojiconTextView editDataTvNickname;
    @BindView(R.id.edit_data_rl_set_nickname)
    RelativeLayout editDataRlSetNickname;
    @BindView(R.id.edit_data_tv_sex)
    TextView editDataTvSex;
    @BindView(R.id.edit_data_rl_set_sex)
    RelativeLayout editDataRlSetSex;
    @BindView(R.id.edit_data_tv_id)
    TextView editDataTvId;
    @BindView(R.id.edit_data_tv_city)
    TextView editDataTvCity;
    @BindView(R.id.edit_data_rl_set_city)
    RelativeLayout editDataRlSetCity;
    @BindView(R.id.edit_data_tv_signature)
    TextView editDataTvSignature;
    @BindView(R.id.edit_data_rl_set_signature)
    RelativeLayout editDataRlSetSignature;
    @BindView(R.id.img_left_btn)
    ImageView imgLeftBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right_btn)
    ImageView imgRightBtn;
    /**
     * Both are reset each time the avatar menu opens, and onActivityResult passes them to
     * ImageLoader, so a result is handled against the latest pair.
     */
    private Uri cameraUri;
    private Uri cropUri;
    /**
     * These are the request codes for the editor screens. They differ from the image codes, so any
     * other code falls through to the image branch of onActivityResult.
     */
    private final int nicknameRequestCode = 11;
    private final int signatureRequestCode = 12;
    private final int sexRequestCode = 13;
    // Cleared in onDestroy so that callbacks arriving after the screen is closed are ignored.
    private boolean active = true;


    /**
     * The compressed copy, not the original file, is uploaded. On success, the returned files
     * value goes in the fifth slot of the edit parameters, with every other slot but the device id
     * left empty.
     */
    private void uploadAvatar(String path) {
        path = BitmapUtils.saveCompressedFile(path, AppUtil.getImageDir());
        ApiClient.getInstance().upload(path, new UploadCallback() {
            @Override
            public void onUploadSuccess(UploadFileResp resp) {
                if (active) {
                    Map<String, String> map = RequestParams.getInstance().editUserParams(VocApp.deviceId, "", "",
                            "", resp.result.files, "");
                    updateUserInfo(map);
                }
            }

            @Override
            public void onUploadError(String e) {
                if (active) {
                    ToastUtils.showActivityToast(EditPersonalDataActivity.this, "修改失败");
                }
            }
        });
    }

    private void updateUserInfo(Map<String, String> map) {
        // All profile edits go through this single post, which tells success and failure apart.
        NetBusiness.getInstance().post(map, new JsonCallback<UserInfo>(UserInfo.class) {
            @Override
            public void onError(Call httpCall, IOException exception, String errMsg) {
                if (active) {
                    ToastUtils.showActivityToast(EditPersonalDataActivity.this, "修改失败");
                }
            }

            @Override
            public void onSuccess(UserInfo data) {
                if (active) {
                    ToastUtils.showActivityToast(EditPersonalDataActivity.this, "修改成功");
                }
            }
        }, "https://api.example:9181/bac_live_pt.action");
    }


    /**
     * Reads the FullUserBean stored under personal_user. Empty text fields keep the layout's own
     * label, while the ID and sex labels are always set: gender 0 gives one label and any other
     * value gives the other.
     */
    private void loadUserInfo() {
        Bundle bundle = this.getIntent().getExtras();
        FullUserBean userinfo = (FullUserBean) bundle.get("personal_user");
        if (userinfo != null) {
            if (!TextUtils.isEmpty(userinfo.userName)) {
                editDataTvNickname.setText(userinfo.userName);
            }
            if (!TextUtils.isEmpty(userinfo.signature)) {
                editDataTvSignature.setText(userinfo.signature);
            }
            if (!TextUtils.isEmpty(userinfo.city)) {
                editDataTvCity.setText(userinfo.city);
            }
            editDataTvId.setText(userinfo.userNumber + "");
            editDataTvSex.setText(userinfo.gender == 0 ? "男" : "女");
            if (!TextUtils.isEmpty(userinfo.imgUrl)) {
                // The avatar is drawn with a circle crop, and the same drawable is shown while
                // loading and on error.
                Glide.with(EditPersonalDataActivity.this)
                        .load(userinfo.imgUrl)
                        .error(R.drawable.ic_add)
                        .placeholder(R.drawable.ic_add)
                        .bitmapTransform(new CropCircleTransformation(EditPersonalDataActivity.this))
                        .crossFade()
                        .into(editDataIvMyhead);

            }
        }
    }

    private ImageSourceDialog menuDialog;

    private void showAvatarMenu() {
        // The URIs are fetched before the dialog opens, so the camera intent already has cameraUri
        // to write to.
        cameraUri = PathManager.getInstance().getCameraImageUri(0);
        cropUri = PathManager.getInstance().getCropImageUri(0);
        menuDialog = new ImageSourceDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera and gallery buttons each start their activity and then dismiss the
                // menu; any other id does nothing.
                switch (view.getId()) {
                    case R.id.btn_more_menu_camera:
                        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        camera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                        startActivityForResult(camera, REQUEST_IMAGE_CAPTURE);
                        menuDialog.dismiss();
                        break;
                    case R.id.btn_more_menu_chose_from_gallery:
                        Intent gallery = new Intent();
                        gallery.setAction(Intent.ACTION_PICK);
                        gallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        // The chooser wraps the pick intent, and the result still arrives with
                        // REQUEST_IMAGE_CHOSE.
                        startActivityForResult(Intent.createChooser(gallery, "选择图片"), REQUEST_IMAGE_CHOSE);
                        menuDialog.dismiss();
                        break;
                }
            }
        });
        menuDialog.show();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_edit_personal_data);
        ButterKnife.bind(this);
        tvTitle.setText("编辑资料");
        // No right title button is shown on this screen; each edit is sent as soon as it is
        // confirmed.
        imgRightBtn.setVisibility(View.GONE);
        this.initStatusBar();
    }

    @Override
    protected void initListener() {
        imgLeftBtn.setOnClickListener(this);
        editDataRlSetHead.setOnClickListener(this);
        editDataRlSetNickname.setOnClickListener(this);
        editDataRlSetSex.setOnClickListener(this);
        editDataRlSetCity.setOnClickListener(this);
        editDataRlSetSignature.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        loadUserInfo();
    }

    /**
     * The city is sent in the fourth slot and shown in the label only when the picker's confirm
     * callback fires.
     */
    public void showCityPicker() {
        CityPickerDialog picker = new CityPickerDialog(this)
                .build()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true);

        picker.setCallback(new CityPickerDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                Map<String, String> map = RequestParams.getInstance().editUserParams(VocApp.deviceId, "", "",
                        picker.getSelectedCity(), "", "");

                updateUserInfo(map);

                editDataTvCity.setText(picker.getSelectedCity());
            }
        });
        picker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so no request is sent and no label changes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == nicknameRequestCode) {
                // The nickname comes back under the key the nickname screen returns it with, and
                // it goes in the second slot of the edit parameters.
                Map<String, String> map = RequestParams.getInstance().editUserParams(VocApp.deviceId, data.getExtras().getString("nickname"), "",
                        "", "", "");
                updateUserInfo(map);
                editDataTvNickname.setText(data.getExtras().getString("nickname"));

            } else if (requestCode == signatureRequestCode) {
                // The signature is read under the same signsture key that onClick uses to pass it
                // out, and it goes in the sixth slot.
                Map<String, String> map = RequestParams.getInstance().editUserParams(VocApp.deviceId, "", "",
                        "", "", data.getExtras().getString("signsture"));
                updateUserInfo(map);

                editDataTvSignature.setText(data.getExtras().getString("signsture"));
            } else if (requestCode == sexRequestCode) {
                // Sex comes back as a string and goes in the third slot. A value of "0" shows the
                // same label that gender 0 gives in loadUserInfo.
                Map<String, String> map = RequestParams.getInstance().editUserParams(VocApp.deviceId, "", data.getExtras().getString("sex"),
                        "", "", "");
                updateUserInfo(map);

                editDataTvSex.setText(data.getExtras().getString("sex").equals("0") ? "男" : "女");
            } else {
                // Any other code, including the camera and gallery codes, is passed to ImageLoader
                // with a 150 dp target size, the saved URIs and the avatar view.
                int width = AppUtil.dp2px(150.0F);
                int height = AppUtil.dp2px(150.0F);
                AppLog.info("dev", "onActivityResult: " + requestCode);
                ImageLoader.getInstance().onPhotoResult(this, requestCode, data
                        , cameraUri, cropUri, editDataIvMyhead, width, height,
                        1);
                // Only the crop code starts an upload, using the path stored under the img_excep
                // preference.
                if (requestCode == REQUEST_IMAGE_CROP) {
                    uploadAvatar(PrefUtil.getString("img_excep", ""));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left_btn:
                finish();
                break;
            case R.id.edit_data_rl_set_head:
                showAvatarMenu();
                break;
            case R.id.edit_data_rl_set_nickname:
                // The current label text is passed to the editor, so it opens with what is shown
                // now.
                Bundle nickname = new Bundle();
                nickname.putString("nickname", editDataTvNickname.getText().toString());
                IntentUtil.startForResult(EditPersonalDataActivity.this, EditNicknameActivity.class, nickname, nicknameRequestCode);
                break;
            case R.id.edit_data_rl_set_sex:
                Bundle sex = new Bundle();
                // The label is turned back into 0 or 1 by comparing it with the gender-0 label;
                // any other text gives 1.
                sex.putInt("sex", editDataTvSex.getText().toString().equals("男") ? 0 : 1);
                IntentUtil.startForResult(EditPersonalDataActivity.this, EditSexActivity.class, sex, sexRequestCode);
                break;
            case R.id.edit_data_rl_set_city:
                showCityPicker();
                break;
            case R.id.edit_data_rl_set_signature:
                Bundle signature = new Bundle();
                signature.putString("signsture", editDataTvSignature.getText().toString());
                IntentUtil.startForResult(EditPersonalDataActivity.this, EditSignatureActivity.class, signature, signatureRequestCode);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Unlike the nickname screen, this screen sets up the status bar inside initView, so this
        // override adds nothing beyond the base class.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is only ever cleared here and never set back to true.
        this.active = false;
    }
}
