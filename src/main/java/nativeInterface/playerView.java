/*
 * Wraps a native media player in a SurfaceView. The constructors build a handler and create the
 * native player, and the surface callbacks pass each new or changed Surface to native code. Native
 * code reports status codes through JNI_Callback; the handler maps them into playerState and
 * reports them to the NetPlayListener. start and load pause other music, stop the current playback
 * and hand the URL, flip and watermark modes and mVideoLayout to native code. The remaining
 * methods forward pause, resume, seek and position queries.
 */
package nativeInterface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.seldenex.gv.util.AppLog;

public class playerView  extends SurfaceView implements SurfaceHolder.Callback {
	private static final String TAG = "playerView";

	/**
	 * Last reported status code, 0 after release; VPC_PRE_PLAY reports it without changing it.
	 */
	public int playerState = 0;
	  
	private Context mContext;
	private int mDuration;
	
	/**
	 * These load when the class is first initialised; a missing library fails that initialisation.
	 */
	static
	{
		System.loadLibrary("FraunhoferAAC");	
		System.loadLibrary("rtmp");
		System.loadLibrary("FFMPEG");
		System.loadLibrary("rmh265dec");
		System.loadLibrary("playercorejni");
	}
	
	public int mInstance;
   
	private Handler handler; 
	private Context context;
	
	public playerView(Context context) {
		super(context);
		
		this.context= context;
		initVideoView(context);
	}

    public playerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public playerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context= context;
        initVideoView(context);
    }
    //VPC 视频播放状态码
    //VPC_NOTIFY_MEDIA_INFO--视频信息
    
    public static final int VPC_OK = 0;
    /**
     * Status codes from native code; codes the handler does not list, such as VPC_OK, 21, 22 and
     * 100, are not forwarded to the listener.
     */
    public static final int VPC_OUT_OF_MEMORY = 1;
    public static final int VPC_NO_SOURCE_DEMUX = 2;
    
    public static final int VPC_CONNECT_SERVER = 21;
    public static final int VPC_NETWORK_ERROR = 22;
    public static final int VPC_MEDIA_SPEC_ERROR = 23;
    public static final int VPC_NO_PLAY_OBJECT = 24;
    public static final int VPC_NET_TIME_OUT = 25;
    
	public static final int VPC_NOTIFY_MEDIA_INFO = 51;
	public static final int VPC_START_BUFFER_DATA = 52;//开始缓冲
	public static final int VPC_PRE_PLAY = 53;//prepared	--准备OK，开始播放
	public static final int VPC_START_PLAY = 54;
	public static final int VPC_PLAY_FINISH = 55;//播放结束
	public static final int VPC_PLAY_BUFFER = 56;
	public static final int VPC_PLAY_FINISHED = 100;//播放到结尾

	public static final int BUFFER_TIME = 273;
	
	private void initVideoView(Context context) {
		// Created on the constructing thread, whose looper then runs every listener call.
		// setPlayListener must be called before native events arrive, since each handled case
		// calls playListener without a null check.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case VPC_OUT_OF_MEMORY:							//内存不足
						playerState = VPC_OUT_OF_MEMORY;
						playListener.onPlay(playerState);
						AppLog.debug(TAG, "内存不足");
						break;
					case VPC_NO_SOURCE_DEMUX:					//没有数据处理器
						playerState=VPC_NO_SOURCE_DEMUX;
						playListener.onPlay(playerState);
						AppLog.debug(TAG, "没有数据处理器.");
						break;
					case VPC_MEDIA_SPEC_ERROR:							//数据格式错误
						playerState = VPC_MEDIA_SPEC_ERROR;
						playListener.onPlay(playerState);
						AppLog.debug(TAG, "数据格式错误.");
						break;
					case VPC_NO_PLAY_OBJECT:							//没有播放对象
						playerState = VPC_NO_PLAY_OBJECT;
						playListener.onPlay(playerState);
						AppLog.debug(TAG, "无播放对象.");
						break;
					case VPC_NET_TIME_OUT:							//网络超时
						playerState = VPC_NET_TIME_OUT;
						playListener.onPlay(playerState);
						AppLog.debug(TAG, "网络超时.");
						break;
					case VPC_PRE_PLAY:							//即将开始播放 
						AppLog.debug(TAG, "即将开始播放.");
						playListener.onPlay(playerState);
						break;
					case VPC_START_PLAY:						//开始播放
						playerState=VPC_START_PLAY;
						playListener.onPlay(playerState);
						AppLog.debug(TAG, "开始播放");
						break;
					// stop() sets playerState to VPC_PLAY_FINISH, so the listener receives 55
					// after native playback has stopped.
					case VPC_PLAY_FINISH:						//播放完成
						stop();
						playListener.onPlay(playerState);
						AppLog.debug(TAG, "播放完成.");
						break;
					case VPC_PLAY_BUFFER:						//播放过程中缓冲数据	
						AppLog.debug(TAG, "播放过程中缓冲数据.");
						playerState=VPC_PLAY_BUFFER;
						playListener.onPlay(playerState);
						break;
					case VPC_START_BUFFER_DATA:					//开始缓冲
						playerState=VPC_START_BUFFER_DATA;
						playListener.onPlay(playerState);
						AppLog.debug(TAG, "开始缓冲数据...");
						break;
					case VPC_NOTIFY_MEDIA_INFO:					//媒体信息通知   视频尺寸
						// The video size is read before the listener is told, so mVideoWidth and
						// mVideoHeight are current when it reacts.
						mVideoWidth=nativeGetVideoWidth();
						mVideoHeight=nativeGetVideoHeight();
						playerState=VPC_NOTIFY_MEDIA_INFO;
						playListener.onPlay(playerState);
						AppLog.debug(TAG, "媒体信息通知消息.");
						break;
					default:
						break;
				}
			}

		};
		
		// The native player is created before the surface callback is added, so it exists when
		// surfaceCreated passes the first surface.
		nativeOnCreate();
		mContext = context;
		getHolder().addCallback(this);
		getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		// The hardware volume keys then adjust the music stream while the hosting activity is in
		// front.
		if (context instanceof Activity)
			((Activity) context).setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
	}
	
	/**
	 * Once setDestroyed(true) has been called, a start-play code is dropped; every other code is
	 * still posted to the handler.
	 */
	public void JNI_Callback(int i){
		AppLog.debug(TAG, "i:"+i);
		
		
		AppLog.debug(TAG, "isDestroyed:"+isDestroyed);
		
		if(isDestroyed && i == VPC_START_PLAY){//销毁后忽略开始播放通知

		}else{
			Message msg = new Message();
			msg.what = i;
			AppLog.verbose(TAG, "JNI_Callback::"+i);
			handler.sendMessage(msg);
		}
		
	}

	public static final int  VIDEO_LAYOUT_ORIGIN = 0;
    public static final int  VIDEO_SCALE_FIT = 1;
    public static final int  VIDEO_SCALE_FILL = 2;

	private float mVideoAspectRatio = 1.6667f;
	private float mAspectRatio = 0.0f;
	private int mSurfaceHeight = 0;
	private int mSurfaceWidth = 0;
	private int mVideoHeight = 0;
	private int mVideoWidth = 0;

	/**
	 * Scale mode passed to native start and load; surfaceChanged separately forces fill through
	 * setVideoScale.
	 */
	public int mVideoLayout = VIDEO_SCALE_FILL;
	public boolean isFullScreen = true;
	
	boolean screenChanged = false;
	boolean screenTag=true;
	
	private boolean isDestroyed=false;

	public void setDestroyed(boolean isDestroyed){
		this.isDestroyed=isDestroyed;
	}

	public void setVideoScale(int videoScaleMode){
		nativePlayerVideoScale(videoScaleMode);
	}

	public native void nativeOnCreate();
	public native void nativePlayerStart(String path, int flipmode, int watermarktype, int videoScalemode);
	public native void nativePlayerLoad(String path, int flipmode, int watermarktype, int videoScalemode);
	public native void nativePlayerStop();
	public native void nativePlayerResume();
	public native void nativePlayerPause(int mute);
	public native int  nativePlayerGetLength();
	public native int  nativePlayerGetPlayPos();
	public native void nativePlayerSeek(int second);
	public native void nativeSetSurface(Surface surface);

	public native int  nativePlayerVideoScale(int videoScaleMode);
	public native void  nativeSurfaceChanged(Surface surface);
	
	public native int  nativePlayerGetBufTime();
	
	public native int  nativeGetVideoWidth();
	public native int  nativeGetVideoHeight();
	
	public native void nativeOnResume();
	public native void nativeOnPause();
	public native void nativeOnDelete();
	
	 /**
	  * Caches the first positive length; a length of 0 or less is requested again on the next
	  * call. getDuration below always asks native code.
	  */
	 public int getAnyDuration() {
		 if(mDuration>0){
			 return mDuration;
		 }
		 mDuration=nativePlayerGetLength();
	     return mDuration;
	 }
	 
	 public int getBufTime() {
		return nativePlayerGetBufTime();
	 }
	 
	 /**
	  * Uses mDuration as last cached by getAnyDuration or getDuration, so one of them must have
	  * run. Buffered 10 plus position 50 over a duration of 120 gives 0.5, so 50; ratios above
	  * 0.99444 count as 100. A zero duration returns 0.
	  */
	 public int getBufferPercentage() {
		double nowPosEndPercent=((double)(getBufTime()+getCurrentPosition()))/mDuration;
		int percent=(int)((nowPosEndPercent>0.99444 ? 1.0:nowPosEndPercent)*100);
	    return mDuration==0?0:percent;
	 }
	 
	 public int getCurrentPosition() {
		 return nativePlayerGetPlayPos();
	 }
	 
	 public int getDuration() {
		 mDuration=nativePlayerGetLength();
		 return mDuration;
	 }
	
	 /**
	  * Same preparation as start: pause other music, stop the current playback, then hand over the
	  * URL. A null url does nothing.
	  */
	 public void load(String url,int flipmode,int watermarktype)
	 {
		 if(url!=null){
				Intent intent= new Intent("com.android.music.musicservicecommand");
				intent.putExtra("command", "pause");	
				mContext.sendBroadcast(intent);
				release(true);
				AppLog.debug(TAG, "播放地址=" + url);
				nativePlayerLoad(url,flipmode,watermarktype,mVideoLayout);
			}
	 }
	 
	 public void pause() 
	 {
		nativePlayerPause(0);
	 }

	/**
	 * Stops native playback and resets playerState to 0 without notifying the listener.
	 */
	public void release(boolean cleartargetstate) {
		nativePlayerStop();
		playerState=0;
	}

	public void resume()
	{
		nativePlayerResume();
	}
	
	public void seekTo(int msec) 
	{
		AppLog.info("vivi", "seekTo: "+msec);
		nativePlayerSeek(msec);
	}
	
	public void start(String url,int flipmode,int watermarkType)
    {
		AppLog.info("vivi", "start: ");
		// The broadcast asks music players listening for that action to pause. release then stops
		// the current native playback before the new URL is passed with the current mVideoLayout.
		if(url!=null){
			Intent intent= new Intent("com.android.music.musicservicecommand");
			intent.putExtra("command", "pause");	
			mContext.sendBroadcast(intent);
			release(true);
			AppLog.debug(TAG, "播放地址=" + url);
			nativePlayerStart(url,flipmode,watermarkType,mVideoLayout);
		}
	}
    
    /**
     * Sets playerState to VPC_PLAY_FINISH without notifying the listener; the handler's finish
     * case reports it afterwards.
     */
    public void stop()
    {
    	AppLog.debug(TAG, "-----------------------------------playerview  stop-----------------------------");
    	nativePlayerStop();
    	playerState=VPC_PLAY_FINISH;
    }
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		AppLog.debug(TAG, "playerView_surfaceChanged:width="+width+",height="+height);
		holder.setFixedSize(width, height);	// 设置视频大小
		nativeSurfaceChanged(holder.getSurface());
		setVideoScale(VIDEO_SCALE_FILL);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		AppLog.debug(TAG, "playerView_surfaceCreated"+holder.getSurface());
		nativeSetSurface(holder.getSurface());
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Playback stops and the native surface is cleared before the surface goes away; the view
		// is then left GONE until other code shows it.
		AppLog.debug(TAG, "playerView_surfaceDestroyed");
		// 终止播放
		release(true);
		nativeSetSurface(null);
		setVisibility(View.GONE);
	}

	private NetPlayListener playListener;
    // 播放媒体回调接口
    public interface NetPlayListener {
        void onPlay(int state);
    }


    public void setPlayListener(NetPlayListener listener) {
         
        playListener = listener;
    }
}
