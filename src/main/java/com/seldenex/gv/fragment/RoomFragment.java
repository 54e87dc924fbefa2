package com.seldenex.gv.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldenex.gv.R;
import com.seldenex.gv.base.BaseFragment;
import com.seldenex.gv.bean.SocMsg;
import com.seldenex.gv.util.GlideUtils;
import com.seldenex.gv.views.BaseRoomBigGiftLayout;
import com.seldenex.gv.views.RoomPlaneView;
import com.seldenex.gv.views.RoomPorscheView;

import java.util.LinkedList;

/**
 * The gifts shown over a live room. A plane or a sports car flies across the screen, one after
 * another; any other gift shows in the strip, counting repeats of the same gift by the same
 * sender.
 */
public class RoomFragment extends BaseFragment implements BaseRoomBigGiftLayout.GiftAnimListener {

    /**
     * Milliseconds the strip stays visible after the last gift shown in it.
     */
    private static final long STRIP_TIME = 3000;
    private final LinkedList<SocMsg> bigGifts = new LinkedList<>();
    private final Handler handler = new Handler();
    private RoomPlaneView planeView;
    private RoomPorscheView porscheView;
    private View giftStrip;
    private ImageView giftStripImg;
    private TextView giftStripText;
    private boolean bigGiftPlaying;
    private SocMsg lastGift;
    private int combo;

    /**
     * Hiding the strip also forgets the last gift, so the next gift after a pause starts a new
     * count.
     */
    private final Runnable hideStrip = new Runnable() {
        @Override
        public void run() {
            giftStrip.setVisibility(View.GONE);
            lastGift = null;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_room, container, false);
        planeView = (RoomPlaneView) root.findViewById(R.id.room_plane);
        porscheView = (RoomPorscheView) root.findViewById(R.id.room_porsche);
        giftStrip = root.findViewById(R.id.room_gift_strip);
        giftStripImg = (ImageView) root.findViewById(R.id.room_gift_strip_img);
        giftStripText = (TextView) root.findViewById(R.id.room_gift_strip_text);
        planeView.setGiftAnimListener(this);
        porscheView.setGiftAnimListener(this);
        return root;
    }

    @Override
    protected void initData() {
    }

    /**
     * Shows a gift that someone in the room sent.
     */
    public void showGiftMsg(SocMsg msg) {
        // A gift whose name contains the plane or sports-car word is queued. Every other gift,
        // including one with no name, goes to the strip.
        String name = msg.data == null ? null : msg.data.giftName;
        if (name != null && (name.contains("飞机") || name.contains("跑车"))) {
            bigGifts.add(msg);
            playNextBigGift();
        } else {
            showInStrip(msg);
        }
    }

    public void addGift(SocMsg msg) {
        showGiftMsg(msg);
    }

    private void showInStrip(SocMsg msg) {
        // A repeat needs the same user_id and the same gift name as the previous strip gift. A
        // null user_id or null name always starts a new count.
        boolean repeat = lastGift != null && msg.user_id != null && msg.user_id.equals(lastGift.user_id)
                && msg.data.giftName != null && msg.data.giftName.equals(lastGift.data.giftName);
        // A giftNum below 1 counts as 1. For example, 2 and then 3 of the same gift from one
        // sender show x2 and then x5.
        combo = repeat ? combo + Math.max(1, msg.data.giftNum) : Math.max(1, msg.data.giftNum);
        lastGift = msg;
        giftStripText.setText(String.format(getString(R.string.live_room_send_gift), "" + msg.nickName, msg.data.giftName) + " x" + combo);
        GlideUtils.loadImage(getActivity(), msg.data.giftImg, giftStripImg);
        giftStrip.setVisibility(View.VISIBLE);
        // Reposting restarts the timer, so the strip stays up while repeats keep arriving.
        handler.removeCallbacks(hideStrip);
        handler.postDelayed(hideStrip, STRIP_TIME);
    }

    private void playNextBigGift() {
        // Only one big gift plays at a time, and the others wait in arrival order. Nothing plays
        // once planeView is cleared in onDestroyView.
        if (bigGiftPlaying || bigGifts.isEmpty() || planeView == null) {
            return;
        }
        bigGiftPlaying = true;
        SocMsg msg = bigGifts.poll();
        // Any queued gift not named as a plane is shown as the car.
        if (msg.data.giftName.contains("飞机")) {
            planeView.showPlane(msg);
        } else {
            porscheView.showCar(msg);
        }
    }

    @Override
    public void onGiftAnimFinished(boolean finished) {
        // The flag is ignored. Either way, the next queued gift starts.
        bigGiftPlaying = false;
        playNextBigGift();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onDestroyView() {
        // Dropping the pending hide keeps it from touching the strip after the view is gone.
        handler.removeCallbacksAndMessages(null);
        planeView.release();
        porscheView.release();
        planeView = null;
        super.onDestroyView();
    }
}
