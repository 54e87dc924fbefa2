/*
 * Runs the personal verification form: it collects name, phone, ID number, apply number, region,
 * two ID photos and a description, checks them, and posts them to the server. Tapping a photo slot
 * records which slot is meant in idPhotoIndex, then opens a camera-or-gallery dialog. The picked
 * image comes back through onActivityResult to ImageLoader, and on request code 3 its path is
 * stored in that slot's field and uploaded. A successful upload replaces the stored path with the
 * server's value. A previous rejection reason is shown from the launch extras or fetched from the
 * server, and isActive stops network callbacks from touching the screen after onDestroy.
 */
package com.seldenex.gv;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import okhttp3.Call;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenex.gv.base.BaseActivity;
import com.seldenex.gv.base.VocApp;
import com.seldenex.gv.bean.FullUserBean;
import com.seldenex.gv.bean.StateBean;
import com.seldenex.gv.bean.UploadFileResp;
import com.seldenex.gv.bean.UserHomeBean;
import com.seldenex.gv.bean.event.AuthStatusEvent;
import com.seldenex.gv.callback.JsonCallback;
import com.seldenex.gv.callback.UploadCallback;
import com.seldenex.gv.dialog.ImageSourceDialog;
import com.seldenex.gv.net.ApiClient;
import com.seldenex.gv.net.NetBusiness;
import com.seldenex.gv.net.RequestParams;
import com.seldenex.gv.util.AppLog;
import com.seldenex.gv.util.AppUtil;
import com.seldenex.gv.util.AppUtils;
import com.seldenex.gv.util.BitmapUtils;
import com.seldenex.gv.util.CollectionUtils;
import com.seldenex.gv.util.ImageLoader;
import com.seldenex.gv.util.IntentUtil;
import com.seldenex.gv.util.PathManager;
import com.seldenex.gv.util.PrefUtil;
import com.seldenex.gv.util.ToastUtils;

import java.io.IOException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.greenrobot.eventbus.EventBus;

public class IdentityAuthenticationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_left_btn)
    ImageView imgLeftBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right_btn)
    ImageView imgRightBtn;
    @BindView(R.id.identity_authentication_et_name)
    EditText identityAuthenticationEtName;
    @BindView(R.id.identity_authentication_et_phone)
    EditText identityAuthenticationEtPhone;
    @BindView(R.id.identity_authentication_et_verification_code)
    EditText identityAuthenticationEtVerificationCode;
    @BindView(R.id.identity_authentication_btn_obtain_code)
    Button identityAuthenticationBtnObtainCode;
    @BindView(R.id.identity_authentication_et_ID_card)
    EditText identityAuthenticationEtIDCard;
    @BindView(R.id.identity_authentication_iv_ID_one)
    ImageView identityAuthenticationIvIDOne;
    @BindView(R.id.identity_authentication_iv_ID_two)
    ImageView identityAuthenticationIvIDTwo;
    @BindView(R.id.identity_authentication_et_describe)
    EditText identityAuthenticationEtDescribe;
    @BindView(R.id.identity_authentication_btn_submit)
    Button identityAuthenticationBtnSubmit;
    @BindView(R.id.identity_authentication_et_apply_number)
    EditText identityAuthenticationEtApplyNumber;
    @BindView(R.id.identity_authentication_tv_city)
    TextView identityAuthenticationTvCity;
    @BindView(R.id.identity_authentication_ll_select_city)
    LinearLayout identityAuthenticationLlSelectCity;
    @BindView(R.id.identity_authentication_tv_msg)
    TextView identityAuthenticationTvMsg;

    private ImageSourceDialog photoPickerDialog;

    private Uri cameraImageUri, cropImageUri;

    /**
     * Slot selector: 1 means the holding photo (first image view), 2 means the front photo (second
     * image view); onClick sets it before the picker opens.
     */
    int idPhotoIndex = 1;

    /**
     * Set only by the region chooser's result; submission is refused while it is empty.
     */
    private String cityCode;

    /**
     * Cleared in onDestroy; callbacks check it so late responses leave the destroyed screen alone.
     */
    private boolean isActive = true;

    /**
     * The value is the local file path right after picking, the server's value after a successful
     * upload, and null after a failed one.
     */
    String idHoldingPhotoPath;
    String idFrontPhotoPath;

    private void showRejectReason(String reason) {
        // The message view stays hidden until a reason is shown here, and the reason follows a
        // fixed prefix.
        identityAuthenticationTvMsg.setVisibility(View.VISIBLE);
        identityAuthenticationTvMsg.setText("未通过原因：" + reason);
    }

    private void uploadIdPhoto(String filePath) {
        // The compressed copy written to the app's image directory is what gets uploaded, not the
        // picked file itself.
        String photoPath = BitmapUtils.saveCompressedFile(filePath, AppUtil.getImageDir());
        // The slot is the one picked for this photo, even if the other is tapped meanwhile.
        final int photoIndex = idPhotoIndex;
        ApiClient.getInstance().upload(photoPath, new UploadCallback() {

            @Override
            public void onUploadSuccess(UploadFileResp response) {
                // A null response or null result is ignored, so the slot keeps the local path it
                // was given before the upload.
                if (isActive && response != null && response.result != null) {
                    if (photoIndex == 1) {
                        idHoldingPhotoPath = response.result.files;
                    } else {
                        idFrontPhotoPath = response.result.files;
                    }
                    AppLog.info("vivi", "tupian" + photoIndex + "上传成功" + response.result.files);
                }
            }

            @Override
            public void onUploadError(String msg) {
                if (isActive) {
                    // The photo is not on the server, so the form asks for it again.
                    if (photoIndex == 1) {
                        idHoldingPhotoPath = null;
                    } else {
                        idFrontPhotoPath = null;
                    }
                    ToastUtils.showActivityToast(IdentityAuthenticationActivity.this, "上传失败");
                }
            }
        });
    }

    private void checkRejectReason() {
        // Asks for the user's home data; only the first user record is examined.
        Map<String, String> params = RequestParams.getInstance().userMainParams(VocApp.deviceId);
        JsonCallback<UserHomeBean> callback = new JsonCallback<UserHomeBean>(UserHomeBean.class) {

            @Override
            public void onSuccess(UserHomeBean data) {
                if (data != null && !CollectionUtils.isEmpty(data.paramo)) {
                    FullUserBean userBean = data.paramo.get(0);
                    // A reason is shown only for authentication state 2 with a non-empty message;
                    // any other state leaves the message view as the layout set it.
                    if (userBean.authentication == 2 && !TextUtils.isEmpty(userBean.authenticationMsg)) {
                        showRejectReason(userBean.authenticationMsg);
                    }
                }
            }

            @Override
            public void onError(Call call, IOException e, String msg) {
                // A failure here is only logged; the form stays usable without the reason.
                e.printStackTrace();
            }
        };
        NetBusiness.getInstance().post(params, callback, "https://live.example:9181/bac_live_pt.action");
    }

    private void submitAuthentication() {
        String name = identityAuthenticationEtName.getText().toString();
        String idCardNumber = identityAuthenticationEtIDCard.getText().toString();
        String descrip = identityAuthenticationEtDescribe.getText().toString();
        String telNum = identityAuthenticationEtPhone.getText().toString();
        String applyNumber = identityAuthenticationEtApplyNumber.getText().toString();
        // The pattern needs exactly 11 characters: a 1, one character from the bracket class, one
        // digit, then eight digits. For example, "13812345678" matches as 1, 3, 8 and 12345678,
        // while a 10-digit number fails.
        String regEx = "^1[3|4|5|7|8][0-9]\\d{8}$";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(telNum);
        // Only the first failing check shows a toast, in on-screen order. The ID number is checked
        // only for being 18 characters long, not for its content.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showActivityToast(this, "请填写真实姓名");
        } else if (!m.matches()) {
            ToastUtils.showActivityToast(this, "请输入正确的手机号码");
        } else if (TextUtils.isEmpty(idCardNumber)) {
            ToastUtils.showActivityToast(this, "请填写身份证号");
        } else if (idCardNumber.length() != 18) {
            ToastUtils.showActivityToast(this, "身份证号输入有误");
        } else if (TextUtils.isEmpty(applyNumber)) {
            ToastUtils.showActivityToast(this, "请填写报名编号");
        } else if (TextUtils.isEmpty(cityCode)) {
            ToastUtils.showActivityToast(this, "请选择赛区");
        } else if (TextUtils.isEmpty(idHoldingPhotoPath)) {
            ToastUtils.showActivityToast(this, "请选择证件合照");
        } else if (TextUtils.isEmpty(idFrontPhotoPath)) {
            ToastUtils.showActivityToast(this, "请选择证件正面照");
        } else if (TextUtils.isEmpty(descrip)) {
            ToastUtils.showActivityToast(this, "请填写个人描述");
        } else {
            // Disabling the button blocks a second submission while this one is in flight; each
            // failure path enables it again.
            identityAuthenticationBtnSubmit.setEnabled(false);
            Map<String, String> params = RequestParams.getInstance().idCardParams(VocApp.deviceId, name, idCardNumber, idHoldingPhotoPath, idFrontPhotoPath, descrip, telNum, cityCode, applyNumber);
            AppLog.debug("vivi", name + idCardNumber + idHoldingPhotoPath + idFrontPhotoPath + descrip + telNum + cityCode + applyNumber);
            JsonCallback<StateBean> callback = new JsonCallback<StateBean>(StateBean.class) {

                @Override
                public void onSuccess(StateBean data) {
                    if (isActive) {
                        // Only result code "01" counts as accepted. The screen then closes 2000 ms
                        // later, so the toast can be read first, and the button stays disabled.
                        if (data != null && data.resultCode.equals("01")) {
                            ToastUtils.showActivityToast(IdentityAuthenticationActivity.this, "已提交认证");
                            AppUtils.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 2000L);
                        } else {
                            ToastUtils.showActivityToast(IdentityAuthenticationActivity.this, "提交失败");
                            identityAuthenticationBtnSubmit.setEnabled(true);
                        }
                    }
                }

                @Override
                public void onError(Call call, IOException e, String msg) {
                    if (isActive) {
                        ToastUtils.showActivityToast(IdentityAuthenticationActivity.this, "提交失败，网络错误");
                        identityAuthenticationBtnSubmit.setEnabled(true);
                    }
                }
            };
            NetBusiness.getInstance().post(params, callback, "https://live.example:9181/bac_live_pt.action");
        }
    }

    private void showPhotoPickerDialog() {
        // Both photo slots use the same index 0 URIs, so a new pick for one slot reuses the
        // other's files.
        cameraImageUri = PathManager.getInstance().getCameraImageUri(0);
        cropImageUri = PathManager.getInstance().getCropImageUri(0);
        photoPickerDialog = new ImageSourceDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                switch (v.getId()) {
                    case R.id.btn_more_menu_camera:
                        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                        // Request codes 1 (camera) and 2 (gallery) are the ones handed to
                        // ImageLoader in onActivityResult.
                        startActivityForResult(intent, 1);
                        photoPickerDialog.dismiss();
                        break;
                    case R.id.btn_more_menu_chose_from_gallery:
                        intent = new Intent();
                        intent.setAction(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
                        photoPickerDialog.dismiss();
                        break;
                }
            }
        });
        photoPickerDialog.show();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_identity_authentication);
        ButterKnife.bind(this);
        // The stored city number is reset to 0 each time the form is built.
        PrefUtil.putInt("city_number", 0);
        imgRightBtn.setVisibility(View.GONE);
        tvTitle.setText("个人认证");
    }

    @Override
    protected void initListener() {
        // Every listener set here routes to onClick below, which switches on the view id.
        imgLeftBtn.setOnClickListener(this);
        identityAuthenticationIvIDOne.setOnClickListener(this);
        identityAuthenticationIvIDTwo.setOnClickListener(this);
        identityAuthenticationBtnSubmit.setOnClickListener(this);
        identityAuthenticationLlSelectCity.setOnClickListener(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void initData() {
        // Launch extras take priority; the server is asked for the reason only when none were
        // passed.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing state counts as not yet verified, which hides the message view.
            String state = bundle.getString("identification_state", "未认证");
            String msg = bundle.getString("identification_msg", "");
            if ("未认证".equals(state)) {
                identityAuthenticationTvMsg.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(msg)) {
                showRejectReason(msg);
            }
        } else {
            checkRejectReason();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The decode size is twice the first image view's size and is used for both slots. For
            // example, a view 300 by 200 pixels gives 600 by 400.
            int width = identityAuthenticationIvIDOne.getWidth() * 2;
            int height = identityAuthenticationIvIDOne.getHeight() * 2;
            if (idPhotoIndex == 1) {
                ImageLoader.getInstance().onPhotoResult(this, requestCode, data, cameraImageUri, cropImageUri
                        , identityAuthenticationIvIDOne, width, height, 2);
            } else {
                ImageLoader.getInstance().onPhotoResult(this, requestCode, data, cameraImageUri, cropImageUri
                        , identityAuthenticationIvIDTwo, width, height, 2);
            }
            // On request code 3 the image path is read from preferences under the "img_excep" key,
            // stored in the slot chosen by idPhotoIndex, and then uploaded.
            if (requestCode == 3) {
                String filePath = PrefUtil.getString("img_excep"
                        , "");
                if (idPhotoIndex == 1) {
                    idHoldingPhotoPath = filePath;
                } else {
                    idFrontPhotoPath = filePath;
                }
                uploadIdPhoto(filePath);
            }
        }
        // Result of the city chooser
        if (requestCode == 0 && data != null) {
            // The chooser returns the display name for the label and the code that submission
            // sends; this runs on request code 0 whenever data is present, whatever the result
            // code.
            String city = data.getStringExtra("city_name");
            cityCode = data.getStringExtra("city_name_onset");
            AppLog.info("vivi", cityCode);
            identityAuthenticationTvCity.setText(city);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left_btn:
                finish();
                break;
            case R.id.identity_authentication_iv_ID_one:
                // The slot must be recorded before the dialog opens, since onActivityResult and
                // uploadIdPhoto read it later to pick the target view and field.
                idPhotoIndex = 1;
                showPhotoPickerDialog();
                break;
            case R.id.identity_authentication_iv_ID_two:
                idPhotoIndex = 2;
                showPhotoPickerDialog();
                break;
            case R.id.identity_authentication_btn_submit:
                submitAuthentication();
                break;
            case R.id.identity_authentication_ll_select_city:
                // Request code 0 marks the region chooser's result in onActivityResult.
                IntentUtil.startForResult(this, ChooseCityActivity.class,0);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared before the event is posted, so any pending callback sees the screen as gone.
        isActive = false;
        // Posts an event on the default bus when this screen is destroyed, whether or not anything
        // was submitted.
        EventBus.getDefault().post(new AuthStatusEvent());
    }
}
