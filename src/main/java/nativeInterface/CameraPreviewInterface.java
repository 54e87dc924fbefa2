/*
 * Drives a native live-streaming pusher from Java. init records the context and settings and
 * creates the native instance. Through onPrepared it also opens the chosen camera briefly to pick
 * the preview size nearest the requested resolution. Once a surface exists, CreateAndSetup builds
 * the native video and audio streams, binds a capture device and fetches the capturer whose camera
 * the preview, torch and focus methods then tune. Native code reports connection events through
 * JNI_Callback, which posts them to the handler that relays them to the NetInfoListener. One
 * shared instance from getInstance carries cameraType across these calls, and unPrepared or
 * doDestroy tear the native side down.
 */
package nativeInterface;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;
import android.widget.RelativeLayout;

import com.seldenex.gv.util.AppLog;

import java.util.Iterator;
import java.util.List;

import org.webrtc.VideoCapturerAndroid;
import android.os.Build;

public class CameraPreviewInterface implements Runnable {

	 /**
	  * Event codes the native layer passes to JNI_Callback; only the first two reach the listener,
	  * because the handler sends 3 and 4 to its default branch.
	  */
	 public static final int NOTIFY_CONNECT_OK = 1;
	 public static final int NOTIFY_CONNECT_TIMEOUT = 2;
	 public static final int NOTIFY_SEND_OK = 3;
	 public static final int NOTIFY_SEND_PENDING = 4;
	 
	public static final int PIC_ORIENTATION_0 = 0;
	public static final int PIC_ORIENTATION_90 = 90;
	public static final int PIC_ORIENTATION_180 = 180;
	public static final int PIC_ORIENTATION_270 = 270;

	private static CameraPreviewInterface mInterface;
	private int mInstance;
	private static final String TAG="LIVE";
	private Context mContext;

	public boolean isPreviewing = false;
	/**
	 * Index into the device list and camera id, starting at 1; switching moves it to the next id
	 * modulo the camera count.
	 */
	public int cameraType=1;//摄像头ID
	private CameraSurfaceView mSurfaceView;
	private RelativeLayout surfaceLayout;

	/**
	 * Set by onPrepared to the supported preview size closest to the requested one, and used by
	 * CreateAndSetup for the video stream.
	 */
	private int width;		//width 和 height 视频大小 分辨率
	private int height;
	
	private int orientation=PIC_ORIENTATION_90;//图片旋转角度
	
	private Handler handler; 
	private NetInfoListener netInfoListener;
	
	private VideoCapturerAndroid capturer;
	
	boolean swit = false;
	/**
	 * Target camera id computed by switchCamera and copied into cameraType only when run() is
	 * called.
	 */
	private int new_id;
	
	/**
	 * Requested settings as given to onPrepared; w and h only guide the preview size search, while
	 * fps and kbps go straight to the video stream.
	 */
	private int w;		//预设分辨率
	private int h;
	private int fps;
	private int kbps;
	/**
	 * These load when the class is first initialised, so a missing library makes that
	 * initialisation fail with a link error before any method here can run.
	 */
	static
	{
		System.loadLibrary("FraunhoferAAC");
		System.loadLibrary("openh264");
		System.loadLibrary("rtmp");
		System.loadLibrary("FFMPEG");
		
		System.loadLibrary("videoLive");
	}

	/**
	 * Lazily created shared instance; synchronized so two threads cannot each create one.
	 */
	public static synchronized CameraPreviewInterface getInstance()
	{
		if (mInterface == null)
			mInterface = new CameraPreviewInterface();
		return mInterface;
	}

	/**
	 * Needs onPrepared to have run first, since width, height, fps and kbps come from it; the
	 * audio stream is fixed at 44100 Hz and 2 channels. With more than one device name, cameraType
	 * indexes the list directly; with a single device, index 0 is used whatever cameraType holds.
	 */
	public void CreateAndSetup() {
		nativeCreateVideoStream(width, height, fps, kbps);
		nativeCreateAudioStream(44100, 2, 64);
		String deviceNames[] = VideoCapturerAndroid.getDeviceNames();
		if(deviceNames.length > 1)
			nativeSetup(deviceNames[cameraType]);
		else
			nativeSetup(deviceNames[0]);
		
		setCameraPos();
		// Fetched after nativeSetup has chosen the device; openLight and switchCamera skip their
		// camera work while this is null.
		capturer = nativeGetCaptureObject();
	}

	public static native boolean initializeAndroidGlobals(Object context);
	
	public native VideoCapturerAndroid nativeGetCaptureObject();
	public native void nativeSetup(String deviceName);
	public native void nativeReleaseStream();
	public native int  nativeCreateInstance();
	public native void nativeReleaseInstance();
	public native void nativeSetSurface(Surface surface);
	public native void nativeStart(String url, int mode);
	
	public native int  nativeGetUploadSpeed();
	public native void nativeSetAppearanceLevel(int level);
	public native void nativeSetCameraPos(int camerapos);
	public native void nativeStop();
	public native int nativeCreateVideoStream(int width,int height,int fps,int bitrate);
	public native int nativeCreateAudioStream(int sampleRate,int channel,int bitrate);
	public native void nativeSetAudioMute(int mute);
	public native void nativeStartBackgroundMusic(String path,int loop,String key);
	public native void nativeStopBackgroundMusic();
	public native int nativeGetBackgroundMusicStatus();
	public native int nativeGetBackgroundMusicTime();
	public native int nativeGetBackgroundMusicLength();
	public native void nativeSetMixerParamaters(float volumSource,float volumnBg);
	public native float nativeGetMixerBGMParamater();
	public native float nativeGetMixerVoiceParamater();
	public native void nativeSetPitch(int pitch);
	public native int nativeGetPitch();
	public native void nativeSetReverb(float percent);
	public native float nativeGetReverb();

	/**
	 * The handler is created here, so init must run on a thread with a Looper before JNI_Callback
	 * fires. The frame rate comes before the bit rate, as in onPrepared and as the callers pass
	 * them.
	 */
	public void init(Context context,RelativeLayout surfaceLayout, CameraSurfaceView surface,int w,int h,int fps,int kbps) {
		
		AppLog.info("liveb","宽度="+w+",高度="+h+",帧率="+fps+",比特率="+kbps);
		
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Runs on the looper thread of init, so the listener is called there rather than
				// on the thread that called JNI_Callback.
				switch (msg.what) {					
				case NOTIFY_CONNECT_OK:				//连接成功
					if(netInfoListener!=null){
						AppLog.info("vivi","NOTIFY_CONNECT_OK");
						netInfoListener.onInfo(NOTIFY_CONNECT_OK);
					}
					break;
				case NOTIFY_CONNECT_TIMEOUT:		//连接超时
					if(netInfoListener!=null){
						AppLog.info("vivi","NOTIFY_CONNECT_TIMEOUT");
						netInfoListener.onInfo(NOTIFY_CONNECT_TIMEOUT);
					}
					break;
				default:
					break;
				}
			}
		};

		
		mContext = context;
		this.surfaceLayout = surfaceLayout;
		initializeAndroidGlobals(mContext);
		
		mSurfaceView = surface;
		nativeCreateInstance();
		
		onPrepared(w,h,fps,kbps);
		
		setOrientation(PIC_ORIENTATION_90);
	}




	private SwitchCameraListener mSwitchCameraListener;
	public interface SwitchCameraListener{
		public void switchCamera();
		public void doAfterSwitch();
	}
	
	/**
	 * 设置摄像头旋转角度
	 * @param p 旋转角度
	 */
	public void setOrientation(int p){
	    // Only on one device model is the front camera turned a further 180 degrees, so p = 90
	    // gives 270 there; elsewhere p is kept as given.
	    if(Build.MODEL.equals("Lenovo A516"))//Lenovo A516 的前置摄像头额外旋转180度
       {
		    if(cameraType == Camera.CameraInfo.CAMERA_FACING_FRONT)
		    	orientation = p+180;
		    else
		    	orientation = p;
	    }
	    else		    
	    	orientation = p;
	}
	
	
	
	/**
	 * With two cameras and cameraType 1, new_id is (1+1)%2 = 0. With one camera it is 0 again, so
	 * swit stays false and nothing happens. A null listener also skips the switch, though new_id
	 * is still updated.
	 */
	public void switchCamera(SwitchCameraListener listener){
		swit = false;
		new_id = (cameraType+1)%Camera.getNumberOfCameras();
		if(cameraType != new_id){
			swit = true;
		}
		
		if(swit && listener != null){
			mSwitchCameraListener = listener;
			mSwitchCameraListener.switchCamera();
			if(capturer !=null){
				// This object is passed as the capturer's Runnable; its run() copies new_id into
				// cameraType and sends the position to native code again.
				capturer.switchCamera(CameraPreviewInterface.this);
			}
		}
	}
	
	
	

	private int ScreenHeight = 0;
	private int ScreenWidth = 0;

	private int w_before = 0;
	private int h_before = 0;
	private int w_after = 0;
	private int h_after = 0;
	/**
	 * True when either dimension differs between the before and after pairs.
	 */
	public boolean SurfaceChanged() {// 判断屏幕的宽和高是否改变了
		if (w_before != w_after || h_before != h_after)
			return true;
		else
			return false;
	}
	
	private float xScale=1.0f;
	private float yScale=1.0f;
	private float fScale=1.0f;
	public void uninit(){
		mContext = null;
		mSurfaceView = null;
		capturer=null;
		isPreviewing = false;
	}
	
	/**
	 * Stops and releases the stream before dropping the Java references and finally the native
	 * instance; cameraType goes back to 1 so the next session starts on that camera.
	 */
	public void doDestroy() {
		isPreviewing = false;
		cameraType=1;
		nativeStop();
		nativeReleaseStream();
		uninit();
		nativeReleaseInstance();
	}

	/**
	 * Picks from the supported preview sizes the one whose
	 * pixel count is closest to width*height, e.g. a 1280x720 target picks 1280x720 over
	 * 1920x1080. It returns null if the list is empty.
	 */
	private static Camera.Size getPreviewSize(Camera.Parameters parameters,
			int width, int height) {
		int smallestSum = Integer.MAX_VALUE;
		Camera.Size smallestSize = null;
		int targetSum = width * height;

		List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
		// Iterate through all available sizes and find the one that matches the
		// min difference of wxh
		Iterator<Camera.Size> it = sizes.iterator();
		while (it.hasNext()) {
			Camera.Size size = it.next();
			// The strict comparison keeps the first of two sizes at equal distance from the target
			// area.
			int smallerSum = Math.abs(targetSum - size.width * size.height);
			if (smallerSum < smallestSum) {
				smallestSum = smallerSum;
				smallestSize = size;
			}
		}
		return smallestSize;
	}

	/**
	 * Needs capturer to have been set by CreateAndSetup. Continuous-picture focus is preferred
	 * over auto, and flash is forced off. After the preview starts, a pending SwitchCameraListener
	 * gets doAfterSwitch once and is then cleared, which completes the switch begun in
	 * switchCamera.
	 */
	public void doStartPreview() {
		AppLog.info(TAG, "doStartPreview...");
		if (null != capturer.getCamera()) {
			Camera.Parameters parameters = capturer.getCamera().getParameters();
			List<String> supportedModes = parameters.getSupportedFocusModes();
			if (supportedModes
					.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
				parameters
						.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
			} else if (supportedModes
					.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
			}

			parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);

			capturer.getCamera().setParameters(parameters);
			
			capturer.getCamera().startPreview();
			isPreviewing = true;
			if (mSwitchCameraListener != null) {

				mSwitchCameraListener.doAfterSwitch();
				mSwitchCameraListener = null;
			}
			AppLog.verbose(TAG, "最终设置:PreviewSize--With = " + parameters.getPreviewSize().width +
							"height = "	+ parameters.getPreviewSize().height);
			AppLog.verbose(TAG, "最终设置:PictureSize--With = " + parameters.getPictureSize().width +
							"height = " + parameters.getPictureSize().height);
		}
	}


	/**
	 * Posts the code to the handler built in init instead of calling the listener directly, so
	 * listeners run on that handler's thread.
	 */
	public void JNI_Callback(int i){
		AppLog.debug("LIVEMSG", "start返回信息"+i);
		Message msg = new Message();
		msg.what = i;
		handler.sendMessage(msg);
	}


	public void setNetInfoListener(NetInfoListener listener) {

		netInfoListener = listener;
	}


	
    // 推流网络状态回调接口
    public interface NetInfoListener {
        void onInfo(int what);
    }

	/**
	 * Sends the camera position again after starting, so the native side has the current
	 * cameraType for this session.
	 */
	public void start(String url, int mode) {
		nativeStart(url, mode);
		setCameraPos();
	}

	@Override
	public void run() {
		cameraType = new_id;
		setCameraPos();
	}

	public void stop() {
		nativeStop();
	}

	/**
	 * Unlike doDestroy it keeps the native instance and the Java references, so CreateAndSetup can
	 * rebuild the streams when a new surface arrives.
	 */
	public void unPrepared(){
		isPreviewing = false;
		nativeStop();
		nativeReleaseStream();
	}

	/**
	 * Opens the camera only to read its parameters and releases it at once, which leaves the
	 * camera free for the capturer.
	 */
	public void onPrepared(int w,int h,int fps,int kbps) {
		
		this.w = w;
		this.h = h;
		this.fps = fps;
		this.kbps = kbps;

		AppLog.info("liveb","预设宽度="+this.w+",预设高度="+this.h+",帧率="+fps+",比特率="+kbps);
		
		try {
			
			AppLog.verbose("LIVE", "Opening camera " + cameraType);
			
			// A phone with one camera has only camera 0, as CreateAndSetup also takes.
			Camera camera = Camera.open(cameraType < Camera.getNumberOfCameras() ? cameraType : 0);
			Camera.Parameters cameraParameters = camera.getParameters();
			// If the list were empty, size would be null and the next line would throw; the catch
			// below absorbs that, leaving width and height unchanged.
			Camera.Size size = getPreviewSize(cameraParameters, this.w, this.h);	//获取一个最接近分辨率
			width = size.width;
			height = size.height;
			
			AppLog.info("liveb","实际宽度="+w+",实际高度="+h+",帧率="+fps+",比特率="+kbps);
			
			if (camera != null) {
				camera.release();
			}
		} catch (Exception e) {
		}
	}
	
	public void setCameraPos() {
		// On one device model camera 0 is passed to native code as 1; other ids, and every id on
		// other models, pass through unchanged.
		if(Build.MODEL.equals("Lenovo A516"))//Lenovo A516 上摄像头 0 按 1 传给 jni
	    {
			if(cameraType == 0)
				nativeSetCameraPos(1);
			else
				nativeSetCameraPos(cameraType);
	    }
	    else
	    	nativeSetCameraPos(cameraType);
	}


	/**
	 * Turns the torch on or off, and also sets continuous-video focus when it is supported. Does
	 * nothing before CreateAndSetup has obtained the capturer, or when the capturer has no camera.
	 */
	public void openLight(boolean open) {
		if(null != capturer && null!=capturer.getCamera()){
			Camera.Parameters parameters = capturer.getCamera().getParameters();
			parameters.setFlashMode(open ? Camera.Parameters.FLASH_MODE_TORCH
							: Camera.Parameters.FLASH_MODE_OFF);
			
			List<String> supportedModes = parameters.getSupportedFocusModes();
			if (supportedModes
					.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
			}

			capturer.getCamera().setParameters(parameters);
		}
	}
}
