package com.seldenex.gv;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import okhttp3.Call;

import com.seldenex.gv.base.BaseActivity;
import com.seldenex.gv.base.VocApp;
import com.seldenex.gv.bean.CreateLiveChannelResp;
import com.seldenex.gv.bean.EditLiveChannelResp;
import com.seldenex.gv.bean.InfoChannelResp;
import com.seldenex.gv.bean.LiveChannelInfoBean;
import com.seldenex.gv.bean.UploadFileResp;
import com.seldenex.gv.bean.event.LocationEvent;
import com.seldenex.gv.callback.JsonCallback;
import com.seldenex.gv.callback.UploadCallback;
import com.seldenex.gv.database.LiveChannelCache;
import com.seldenex.gv.dialog.ImageSourceDialog;
import com.seldenex.gv.net.ApiClient;
import com.seldenex.gv.net.NetBusiness;
import com.seldenex.gv.util.AppUtil;
import com.seldenex.gv.util.BitmapUtils;
import com.seldenex.gv.util.ImageLoader;
import com.seldenex.gv.util.PathManager;
import com.seldenex.gv.util.PrefUtil;
import com.seldenex.gv.util.TimeUtils;
import com.seldenex.gv.util.ToastUtils;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 开始直播: the live's name, cover, place and whether to record it. Starting opens the
 * anchor's channel (a new one, or the last one again) and hands its details to LiveActivity.
 */
public class CreateLiveActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 开始直播: the live's name, cover, place and whether to record it. Starting opens the anchor's
     * channel, either a new one or the last one again, and hands its details to LiveActivity.
     */
    private EditText etLiveName;
    private ImageView ivCover;
    private TextView tvLocation;
    private CheckBox cbRecord;
    private Button btnStart;
    private ImageSourceDialog menuDialog;
    private Uri cameraUri;
    private Uri cropUri;
    private String coverUrl = "";
    /**
     * Set false in onDestroy. The upload callbacks and failed() check it, so nothing touches views
     * or shows toasts after the screen has gone.
     */
    private boolean active = true;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_create_live);
        ((TextView) findViewById(R.id.tv_title)).setText("开始直播");
        findViewById(R.id.img_right_btn).setVisibility(View.GONE);
        etLiveName = (EditText) findViewById(R.id.create_live_et_name);
        ivCover = (ImageView) findViewById(R.id.create_live_iv_cover);
        tvLocation = (TextView) findViewById(R.id.create_live_tv_location);
        cbRecord = (CheckBox) findViewById(R.id.create_live_cb_record);
        btnStart = (Button) findViewById(R.id.create_live_btn_start);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.img_left_btn).setOnClickListener(this);
        ivCover.setOnClickListener(this);
        tvLocation.setOnClickListener(this);
        btnStart.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // Shows the last good place at once while a new fix is sought, with a placeholder when
        // none was ever saved.
        tvLocation.setText(PrefUtil.getString("last_valid_location", "定位中…"));
        VocApp.getInstance().startLocating();
    }

    /**
     * A failed fix keeps a saved place on screen. "定位失败" appears only when no place was ever
     * saved.
     */
    @Subscribe
    public void onEventMainThread(LocationEvent event) {
        if (event.isLocateSucc) {
            tvLocation.setText(event.location);
        } else if (TextUtils.isEmpty(PrefUtil.getString("last_valid_location", ""))) {
            tvLocation.setText("定位失败");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left_btn:
                finish();
                break;
            case R.id.create_live_iv_cover:
                showCoverMenu();
                break;
            case R.id.create_live_tv_location:
                VocApp.getInstance().startLocating();
                break;
            case R.id.create_live_btn_start:
                startLive();
                break;
            default:
                break;
        }
    }

    private void showCoverMenu() {
        // Both URIs are made each time the menu opens. The same pair goes to ImageLoader in
        // onActivityResult, where request code 1 is the camera and 2 the gallery.
        cameraUri = PathManager.getInstance().getCameraImageUri(0);
        cropUri = PathManager.getInstance().getCropImageUri(0);
        menuDialog = new ImageSourceDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.btn_more_menu_camera) {
                    Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    camera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                    startActivityForResult(camera, 1);
                } else {
                    Intent gallery = new Intent(Intent.ACTION_PICK);
                    gallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(Intent.createChooser(gallery, "选择图片"), 2);
                }
                menuDialog.dismiss();
            }
        });
        menuDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // Cleared first so that a path left from an earlier pick is not uploaded again. Only a
        // value present after onPhotoResult is taken as the new cover's path.
        PrefUtil.remove("img_excep");
        ImageLoader.getInstance().onPhotoResult(this, requestCode, data, cameraUri, cropUri, ivCover,
                AppUtil.dp2px(320.0F), AppUtil.dp2px(180.0F), 2);
        String shown = PrefUtil.getString("img_excep", "");
        if (!TextUtils.isEmpty(shown)) {
            uploadCover(shown);
        }
    }

    private void uploadCover(String path) {
        // Start stays disabled while the cover uploads, so a live is not created without the new
        // cover address. Either outcome re-enables it. After an error, coverUrl keeps its previous
        // value, which is empty if nothing was uploaded yet.
        btnStart.setEnabled(false);
        ApiClient.getInstance().upload(BitmapUtils.saveCompressedFile(path, AppUtil.getImageDir()), new UploadCallback() {
            @Override
            public void onUploadSuccess(UploadFileResp resp) {
                if (active) {
                    coverUrl = resp.result.files;
                    btnStart.setEnabled(true);
                }
            }

            @Override
            public void onUploadError(String e) {
                if (active) {
                    btnStart.setEnabled(true);
                    ToastUtils.showActivityToast(CreateLiveActivity.this, "封面上传失败");
                }
            }
        });
    }

    private void startLive() {
        final String liveName = etLiveName.getText().toString().trim();
        if (TextUtils.isEmpty(liveName)) {
            ToastUtils.showActivityToast(this, "请输入直播标题");
            return;
        }
        String location = tvLocation.getText().toString();
        // With no saved id, a channel is created and its id saved. Otherwise the saved channel is
        // edited and reused.
        String lastLiveId = PrefUtil.getString("last_live_id", "");
        // Blocks a second request while one is running. failed() enables the button again.
        btnStart.setEnabled(false);
        showLoadingDialog(0, "正在创建直播…");
        if (TextUtils.isEmpty(lastLiveId)) {
            NetBusiness.getInstance().createLiveChannel(VocApp.deviceId, liveName, TimeUtils.formatTime(System.currentTimeMillis()),
                    coverUrl, location, cbRecord.isChecked(), "", new JsonCallback<CreateLiveChannelResp>(CreateLiveChannelResp.class) {
                        @Override
                        public void onSuccess(CreateLiveChannelResp resp) {
                            // A reply without a liveID counts as failure. The server's msg is
                            // shown when there is one.
                            if (resp == null || resp.result == null || TextUtils.isEmpty(resp.result.liveID)) {
                                failed(resp == null || resp.result == null ? null : resp.result.msg);
                                return;
                            }
                            PrefUtil.putString("last_live_id", resp.result.liveID);
                            loadChannel(resp.result.liveID);
                        }

                        @Override
                        public void onError(Call call, IOException e, String msg) {
                            failed(msg);
                        }
                    });
        } else {
            NetBusiness.getInstance().editLiveChannel(lastLiveId, liveName, location, coverUrl, cbRecord.isChecked(),
                    new JsonCallback<EditLiveChannelResp>(EditLiveChannelResp.class) {
                        @Override
                        public void onSuccess(EditLiveChannelResp resp) {
                            // The edit reply is not checked. The channel is loaded by the saved id
                            // either way.
                            loadChannel(PrefUtil.getString("last_live_id", ""));
                        }

                        @Override
                        public void onError(Call call, IOException e, String msg) {
                            failed(msg);
                        }
                    });
        }
    }

    private void loadChannel(String liveId) {
        NetBusiness.getInstance().getInfoChannel(liveId, new JsonCallback<InfoChannelResp>(InfoChannelResp.class) {
            @Override
            public void onSuccess(InfoChannelResp resp) {
                if (resp == null || resp.result == null || resp.result.data == null) {
                    failed(resp == null || resp.result == null ? null : resp.result.msg);
                    return;
                }
                LiveChannelInfoBean channel = resp.result.data;
                // The channel is cached and its push and play addresses saved before LiveActivity
                // starts. finish() keeps Back from returning to this form.
                LiveChannelCache.save(channel);
                PrefUtil.putString("live_channel_push", channel.pushAddr);
                PrefUtil.putString("live_channel_m3u8", channel.play_url_m3u8);
                PrefUtil.putString("live_channel_rtmp", channel.play_url_rtmp);
                hideLoadingDialog();
                Intent intent = new Intent(CreateLiveActivity.this, LiveActivity.class);
                intent.putExtra("channel_info", channel);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Call call, IOException e, String msg) {
                failed(msg);
            }
        });
    }

    /**
     * Does nothing once the screen is destroyed. Otherwise it undoes the loading state and shows
     * msg, or a default text when msg is empty.
     */
    private void failed(String msg) {
        if (active) {
            hideLoadingDialog();
            btnStart.setEnabled(true);
            ToastUtils.showActivityToast(this, TextUtils.isEmpty(msg) ? "创建直播失败" : msg);
        }
    }

    @Override
    protected void onDestroy() {
        active = false;
        super.onDestroy();
    }
}
