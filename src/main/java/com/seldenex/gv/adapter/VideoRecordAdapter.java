/*
 * Lists a user's recorded videos, each row showing a round cover, a shortened name, a formatted
 * creation time and a play count. Tapping a row opens WatchVideoActivity with the play URL and
 * name. The share icon opens a ShareDialog that builds a LiveChannelInfoBean from the video and
 * the current user. The delete icon asks for confirmation, posts a delete request and, on success,
 * announces it with a DeleteVideoEvent. When showDelete is false both icons are hidden on every
 * row, and only setRecords puts a new list in place.
 */
package com.seldenex.gv.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.seldenex.gv.R;
import com.seldenex.gv.WatchVideoActivity;
import com.seldenex.gv.base.VocApp;
import com.seldenex.gv.bean.DeleteVideoBean;
import com.seldenex.gv.bean.LiveChannelInfoBean;
import com.seldenex.gv.bean.MyVideosResp;
import com.seldenex.gv.bean.event.DeleteVideoEvent;
import com.seldenex.gv.callback.JsonCallback;
import com.seldenex.gv.dialog.ShareDialog;
import com.seldenex.gv.net.NetBusiness;
import com.seldenex.gv.net.RequestParams;
import com.seldenex.gv.util.DialogUtils;
import com.seldenex.gv.util.GlideUtils;
import com.seldenex.gv.util.IntentUtil;
import com.seldenex.gv.util.ShareUtils;
import com.seldenex.gv.util.TimeUtils;
import com.seldenex.gv.util.ToastUtils;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.text.ParseException;
import java.util.List;
import java.util.Map;

public class VideoRecordAdapter extends RecyclerView.Adapter {

    /**
     * Must be non-null, because getItemCount reads its size directly.
     */
    public List<MyVideosResp.VodNodeBean> records = null;
    Activity activity;
    /**
     * Holds whichever dialog was created last, either the delete confirmation or the share sheet;
     * the share listener dismisses through this field rather than through a reference of its own.
     */
    Dialog shareDialog;
    String defaultCoverUrl;

    /**
     * Fixed at construction, so every row gets the same icon visibility.
     */
    boolean showDelete;

    public VideoRecordAdapter(List<MyVideosResp.VodNodeBean> records, Activity activity, boolean showDelete, String defaultCoverUrl) {
        this.records = records;
        this.showDelete = showDelete;
        this.activity = activity;
        this.defaultCoverUrl = defaultCoverUrl;
    }


    public class VideoRecordViewHolder extends RecyclerView.ViewHolder {

        View itemView;
        public ImageView cover;
        public TextView name;
        public TextView time;
        public TextView lookCount;
        public ImageView watchingIcon;
        public ImageView deleteIcon;
        public ImageView shareIcon;

        public VideoRecordViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            cover = (ImageView) itemView.findViewById(R.id.record_list_item_iv_head);
            name = (TextView) itemView.findViewById(R.id.record_list_item_tv_name);
            time = (TextView) itemView.findViewById(R.id.record_list_item_tv_time);
            lookCount = (TextView) itemView.findViewById(R.id.record_list_item_tv_look_at);
            watchingIcon = (ImageView) itemView.findViewById(R.id.record_list_item_iv_watching);
            deleteIcon = (ImageView) itemView.findViewById(R.id.record_list_item_iv_delete);
            shareIcon = (ImageView) itemView.findViewById(R.id.record_list_item_iv_share);
        }
    }

    public VideoRecordViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_record_list, parent, false);
        return new VideoRecordViewHolder(itemView);
    }

    private void showDeleteDialog(final MyVideosResp.VodNodeBean video) {
        shareDialog = DialogUtils.createDeleteConfirmDialog(activity, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
                // The confirm button dismisses the dialog first, then sends a request built from
                // the video's vod_id.
                Map<String, String> params = RequestParams.getInstance().extraParams(video.vod_id);
                NetBusiness.getInstance().post(params, new JsonCallback<DeleteVideoBean>(DeleteVideoBean.class) {
                    @Override
                    public void onSuccess(DeleteVideoBean msg) {
                        // The row is not removed here; whoever handles DeleteVideoEvent is left to
                        // update the list.
                        EventBus.getDefault().post(new DeleteVideoEvent(video.vod_id));
                    }

                    @Override
                    public void onError(Call call, IOException e, String errormsg) {
                        // A failed request leaves the list unchanged and only shows a toast.
                        ToastUtils.showActivityToast(activity, "删除失败");
                    }
                }, "https://live.example:9181/bac_live_pt.action");
            }
        });
        shareDialog.show();
    }

    private void showShareDialog(final MyVideosResp.VodNodeBean video) {
        shareDialog = new ShareDialog(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilt on each tap from the video and the current user's name and picture, so
                // sharing uses the user as of the click.
                final LiveChannelInfoBean liveChannelInfo = new LiveChannelInfoBean(video.live_id);
                liveChannelInfo.live_pic = "" + VocApp.getInstance().getUser().imgUrl;
                liveChannelInfo.releaseAddr = video.vod_share_url;
                liveChannelInfo.liveName = video.live_name;
                liveChannelInfo.userName = VocApp.getInstance().getUser().userName;

                // record_share_friends and record_share_wechat both call shareToWeixin and differ
                // only in the boolean. record_share_qq only closes the sheet, and any other id
                // does nothing.
                switch (v.getId()) {
                    case R.id.record_share_friends:
                        ShareUtils.shareToWeixin(activity, liveChannelInfo, true);
                        shareDialog.dismiss();
                        break;
                    case R.id.record_share_wechat:
                        ShareUtils.shareToWeixin(activity, liveChannelInfo, false);
                        shareDialog.dismiss();
                        break;
                    case R.id.record_share_qq:
                        shareDialog.dismiss();
                        break;
                    case R.id.record_share_wb:
                        ShareUtils.shareToWeibo(activity, liveChannelInfo);
                        shareDialog.dismiss();
                        break;
                    case R.id.record_share_tv_cancel:
                        shareDialog.dismiss();
                        break;
                }
            }
        });
        shareDialog.show();
    }

    public void bindItem(final VideoRecordViewHolder holder, final int position) {

        // The icons are only ever hidden here, never made visible, so when showDelete is true they
        // keep whatever visibility the inflated layout gives them.
        if (!showDelete) {
            holder.deleteIcon.setVisibility(View.GONE);
            holder.shareIcon.setVisibility(View.GONE);
        }

        final MyVideosResp.VodNodeBean video = records.get(position);

        // A null or empty cover URL falls back to defaultCoverUrl, and either one is cropped to a
        // circle.
        if (!TextUtils.isEmpty(video.live_pic_url)) {
            GlideUtils.loadImageWithTransforms(activity, video.live_pic_url, holder.cover, new CropCircleTransformation(activity));
        } else {
            GlideUtils.loadImageWithTransforms(activity, defaultCoverUrl, holder.cover, new CropCircleTransformation(activity));
        }

        //绑定数据到holder  start
        holder.name.setText(video.vod_name.length() >= 15 ? video.vod_name.substring(0,video.vod_name.length()-15) : video.vod_name);
        // The play count is shown as-is, followed by a fixed suffix.
        holder.lookCount.setText(video.vod_playcount + "看过");
        // With no creation time, the time view is left untouched.
        if (!TextUtils.isEmpty(video.creat_time)) {
            try {
                // creat_time is parsed with the pattern yyyy-MM-dd HH:mm:ss and then reformatted
                // by TimeUtils.formatTime.
                String time = TimeUtils.formatTime(TimeUtils.parseTime(video.creat_time, "yyyy-MM-dd HH:mm:ss"));
                holder.time.setText(time);
            } catch (ParseException e) {
                e.printStackTrace();
                // If parsing fails, the raw string is cut instead: its first 5 and last 3
                // characters are dropped, so a 19-character value keeps characters 5 through 15.
                holder.time.setText(video.creat_time.substring(5, video.creat_time.length() - 3));
            }
        }
        //删除按钮
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(video);
            }
        });

        //分享按钮
        holder.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog(video);
            }
        });

        // New listeners are set on every bind, so each recycled holder acts on the video at its
        // current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("video_url", "" + video.vod_play_url);
                // Same rule as the row's name: a name of 15 or more characters loses its last 15,
                // so a 20-character name keeps its first 5 and a 15-character name becomes empty,
                // while shorter names pass through unchanged.
                bundle.putString("video_name", video.vod_name.length() >= 15 ? video.vod_name.substring(0,video.vod_name.length()-15) : video.vod_name);
                IntentUtil.startActivity(activity, WatchVideoActivity.class, bundle);
            }
        });
    }


    public void setRecords(List<MyVideosResp.VodNodeBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count equals the list size, with no null check.
        return records.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((VideoRecordViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
}
