/*
 * Surface view that hands its surface to the shared CameraPreviewInterface and builds the streams
 * there, steered by the mirrored and flipped flags in CaptureConfig.
 */
package nativeInterface;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.seldenex.gv.util.AppLog;
import com.seldenex.gv.config.CaptureConfig;

public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
	private SurfaceHolder mSurfaceHolder;
	private Context mContext;
	private static final String TAG = "yanzi";
	
	public CameraSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		// Install a SurfaceHolder.Callback so we get notified when the
		// underlying surface is created and destroyed.
		mSurfaceHolder = getHolder();
		mSurfaceHolder.setFormat(PixelFormat.TRANSPARENT);// 屏幕格式为透明
		mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		mSurfaceHolder.addCallback(this);
	}

	public SurfaceHolder getSurfaceHolder() {
		return mSurfaceHolder;
	}

	/**
	 * 1 until the surface has been set up once; reset to 1 in surfaceDestroyed so that a new
	 * surface is set up again.
	 */
	private int once=1;
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Nothing happens unless one of the flags is set. The surface is handed over before
		// CreateAndSetup so the streams have it. The mirrored branch clears both flags; the
		// flipped branch clears only flipped and then asks the restart callback to restart the
		// live session.
		if( CaptureConfig.getInstance().isMirrored() ){ 
			if(once == 1){
				CameraPreviewInterface.getInstance().nativeSetSurface(mSurfaceHolder.getSurface());
				CameraPreviewInterface.getInstance().CreateAndSetup();
			}
			once = 0;
			CaptureConfig.getInstance().setMirrored(false);
			CaptureConfig.getInstance().setFlipped(false);
		}
		else if(CaptureConfig.getInstance().isFlipped()) { 
			if(once == 1){
				CameraPreviewInterface.getInstance().nativeSetSurface(mSurfaceHolder.getSurface());
				CameraPreviewInterface.getInstance().CreateAndSetup();			
			}
			once = 0;
			CaptureConfig.getInstance().setFlipped(false);
			if(mRestartCallback != null)
				mRestartCallback.liveRestartNotify();
		}
	}

    public interface RestartCallback {
        public void liveRestartNotify();
    }
    private RestartCallback mRestartCallback;
    public void setRestartCallback(RestartCallback restartCallback) {
        mRestartCallback = restartCallback;
    }
    
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		AppLog.verbose(TAG, "surfaceCreated...");
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		AppLog.verbose(TAG, "surfaceDestroyed...");
		// Stops and releases the streams but keeps the native instance, matching the setup that
		// runs again on the next surfaceChanged.
		CameraPreviewInterface.getInstance().unPrepared();
		  
		once=1;
	}
	

}
