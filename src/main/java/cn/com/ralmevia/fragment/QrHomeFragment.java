/*
 * Runs the camera scan screen: onResume opens the camera once the preview surface exists, maps the
 * on-screen scan frame into camera pixels and starts a DecodeHandler, and decoded text comes back
 * through handleScanResult. That method beeps and vibrates, pulls a card or user id out of the
 * scanned link, stores it in preferences and posts it to one of two endpoints chosen by the
 * isOnlyPay preference. The static handleServerCode turns server reply codes into screens or
 * dialogs, and it reaches the scanner through the static decodeHandler. onPause stops decoding and
 * closes the camera; onDestroy stops the timer and frees the beep player.
 */
package cn.com.ralmevia.fragment;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.ralmevia.R;
import cn.com.ralmevia.common.ResultDispatcher;
import cn.com.ralmevia.framework.define.LoadingDialog;
import cn.com.ralmevia.framework.util.PreferenceUtils;
import cn.com.ralmevia.fragment.activity.BillActivity;
import cn.com.ralmevia.fragment.activity.QrCodeActivity;
import cn.com.ralmevia.util.AppUtils;

import com.androidquery.AQuery;
import com.zbar.lib.camera.CameraManager;
import com.zbar.lib.decode.CaptureTimer;
import com.zbar.lib.decode.DecodeHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class QrHomeFragment extends Fragment implements SurfaceHolder.Callback,View.OnClickListener {
	/**
	 * aq, loadingDialog and decodeHandler are static, so every instance of this fragment shares
	 * them and the static handleServerCode can reach decodeHandler; onCreateView and initCamera
	 * overwrite them.
	 */
	private static AQuery aq;
	private View rootView;
	static LoadingDialog loadingDialog;
	/**
	 * True only between surfaceCreated and surfaceDestroyed; onResume uses it to choose between
	 * opening the camera at once and waiting for the surface callback.
	 */
	private boolean hasSurface;
	static DecodeHandler decodeHandler;
	private CaptureTimer activityTimer;	
	private boolean playBeep;
	private MediaPlayer mediaPlayer;
	private boolean vibrate;

	/**
	 * These hold the scan window in camera-preview pixels. initCamera fills them and the getters
	 * read them, and all four stay 0 until the camera has opened.
	 */
	private int cropLeft = 0;
	private int cropTop = 0;
	private int cropWidth = 0;
	private int cropHeight = 0;
	private RelativeLayout left = null;
	private RelativeLayout right = null;
	boolean isLight = true;
	
	private final MediaPlayer.OnCompletionListener completionListener= new LoopCompletionListener(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView =View.inflate(getActivity(), R.layout.fragment_qrhome, null);
		aq=new AQuery(getActivity(),rootView);
		loadingDialog=new LoadingDialog(getActivity());
		initView();
		initScanner();
		return rootView;
	}

	public void initView() {
		aq.find(R.id.tv_heading).text("扫一扫");
		aq.find(R.id.ib_heading_back).visibility(View.GONE);
		aq.find(R.id.ib_heading_code).visibility(View.VISIBLE);
		aq.find(R.id.ib_heading_code).clicked(this, "onClick");
		aq.find(R.id.ib_heading_code).text("二维码");
		aq.find(R.id.tv_heading_right).visibility(View.VISIBLE);
		if(PreferenceUtils.getBoolean("isOnlyPay")){
			aq.find(R.id.tv_heading_right).text("仅收费");
		}else{
			aq.find(R.id.tv_heading_right).text("计时+收费");
		}
		
		CheckBox cb_flash=(CheckBox) rootView.findViewById(R.id.cb_flash);
		cb_flash.setOnCheckedChangeListener(new FlashToggleListener(this));
	}

	
	
	private void initScanner() {
		// 初始化 CameraManager
		CameraManager.init(getActivity());
		// Starts false so the first onResume registers the surface callback instead of opening the
		// camera on a surface that does not exist yet.
		hasSurface = false;
		activityTimer = new CaptureTimer(getActivity());
		left=(RelativeLayout) rootView.findViewById(R.id.cap_left);
		right=(RelativeLayout) rootView.findViewById(R.id.cap_right);
		ImageView img=(ImageView) rootView.findViewById(R.id.cap_img);
		// Only Y is scaled, from 0 to full height about the top-left pivot, so the scan-line image
		// grows downward over 1200 ms and restarts without end.
		ScaleAnimation scale=new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f);
		scale.setRepeatCount(Animation.INFINITE);
		scale.setRepeatMode(Animation.RESTART);
		scale.setInterpolator(new LinearInterpolator());
		scale.setDuration(1200);
		img.startAnimation(scale);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		SurfaceView surfaceView = (SurfaceView) rootView.findViewById(R.id.capture_preview);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// After a pause the surface may still exist, so surfaceCreated will not fire again and the
		// camera has to be opened here.
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		// Sound is on only in normal ringer mode; silent or vibrate mode leaves playBeep false,
		// while vibration is re-enabled on every resume.
		playBeep = true;
		AudioManager audioService = (AudioManager) getActivity().getSystemService(getActivity().AUDIO_SERVICE);
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeep();//初始化播放
		vibrate = true;
	}

	@Override
	public void onDestroy() {
		// Releasing the player here pairs with initBeep, which builds a new one only when
		// mediaPlayer is null.
		activityTimer.shutdown();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// The decode handler is quit and cleared before the camera driver closes, so decoding
		// stops first and the next initCamera builds a fresh handler.
		if (decodeHandler != null) {
            decodeHandler.quitSynchronously();
            decodeHandler = null;
        }
		CameraManager.get().closeDriver();
	}

	
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openDriver(surfaceHolder);
			Point point = CameraManager.get().getCameraResolution();
			// Width and height are taken crosswise from the camera resolution, so a landscape
			// camera size maps onto the portrait layout.
			int width = point.y;
			int height = point.x;

			// Each frame edge is scaled from the pixels of the full container (left) to camera
			// pixels, multiplying before dividing to keep integer precision. For example, with a
			// 1280x720 camera (width 720), a container 1080 pixels wide and the frame starting at
			// x 180, x = 180*720/1080 = 120.
			int x = right.getLeft() * width / left.getWidth();
			int y = right.getTop() * height / left.getHeight();

			// These locals shadow the crop fields; the setters below store the values.
			int cropWidth = right.getWidth() * width / left.getWidth();
			int cropHeight = right.getHeight() * height / left.getHeight();

			setCropLeft(x);
			setCropTop(y);
			setCropWidth(cropWidth);
			setCropHeight(cropHeight);
			
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		// Only one handler is kept; onPause nulls it, so a new one is built after each resume.
		if (decodeHandler == null) {
            decodeHandler = new DecodeHandler(this);
        }
	}
	private String userNum;
	private String cardNum;
	private String nfcId;
	public void handleScanResult(String result) {
		// Each scan reports activity to the CaptureTimer, then gives audible and haptic feedback
		// before the text is parsed.
		activityTimer.onActivity();
		playBeepAndVibrate();
		// 如果是属于一个网址链接，则前往解析这个网址
		if(PreferenceUtils.getBoolean("isOnlyPay") ){
			// 包含CardID字段
			if (result.contains("http://interface.carlot.example/index.php?s=/User/Index/bind/CardID/")) {
				// The id is the text after the first "CardID/"; for example, a result ending in
				// CardID/A12 gives cardNum A12, which is saved to preferences before the request
				// sends it.
				cardNum = result.split("CardID/")[1];
				PreferenceUtils.putString("cardNum", cardNum);
				onlyPayScan("http://interface.carlot.example/index.php?s=/User/Index/bind/CardID/");
				// 包含UserId字段
			} else if (result.contains("http://www.carlot.example/UserID/")) {
				userNum = result.split("UserID/")[1];
				PreferenceUtils.putString("userNum", userNum);
				onlyPayScan("http://www.carlot.example/UserID/");
				// 都不包含，提示未知卡类型
			} else {
				// An unrecognised code sends no request and only shows the unknown-card dialog.
				AppUtils.showConfirmDialog(getActivity(), R.layout.fragment_dialog_confirm,
						"操作提示", "未知的卡类型",
						new ScanFailListener(this));
			}
		}else{
			// This branch parses ids the same way as the charge-only branch above, but sends them
			// through timedScan, used when isOnlyPay is false.
			if (result.contains("http://interface.carlot.example/index.php?s=/User/Index/bind/CardID/")) {
				cardNum = result.split("CardID/")[1];
				PreferenceUtils.putString("cardNum", cardNum);
				timedScan("http://interface.carlot.example/index.php?s=/User/Index/bind/CardID/");
				// 包含UserId字段
			} else if (result.contains("http://www.carlot.example/UserID/")) {
				userNum = result.split("UserID/")[1];
				PreferenceUtils.putString("userNum", userNum);
				timedScan("http://www.carlot.example/UserID/");
				// 都不包含，提示未知卡类型
			} else {
				AppUtils.showConfirmDialog(getActivity(),R.layout.fragment_dialog_confirm,
						"操作提示", "未知的卡类型",
						new ScanErrorListener(this));
			}
		}
	}
	  
	/**
	 * Posts the scanned id to the charge-only sweepC endpoint, with codePrefix picking which id
	 * key is sent.
	 */
	private void onlyPayScan(String codePrefix) {
		if (AppUtils.isNetworkAvailable(getActivity())) {
			loadingDialog.show();
			String url = "http://interface.carlot.example/index.php/Collector/IdeZ/sweepC";
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("appid", ResultDispatcher.appId);
			paramsMap.put("appkey", ResultDispatcher.appKey);
			paramsMap.put("col_id",PreferenceUtils.getString("s_userId"));

			// The checks run in order: the stored nfcId preference, then the card prefix, then the
			// user prefix. At most one id key is added, and a prefix matching none sends only the
			// common parameters.
			if (PreferenceUtils.getString("nfcId").equals(codePrefix)) {
				paramsMap.put("nfc_id", nfcId);
			} else if ("http://interface.carlot.example/index.php?s=/User/Index/bind/CardID/".equals(codePrefix)) {
				paramsMap.put("card_num", cardNum);
			} else if ("http://www.carlot.example/UserID/".equals(codePrefix)) {
				paramsMap.put("u_name",userNum);
			}
			// 日志中不输出 appkey
			Map<String, String> logParamsMap = new HashMap<String, String>(paramsMap);
			logParamsMap.remove("appkey");
			Log.i("CollectorApp", "OnlyPaySweep-->url-->"+ url + AppUtils.buildQueryString(logParamsMap));
			aq.ajax(url, paramsMap, JSONObject.class, new OnlyPaySweepCallback(this));
		} else {
			AppUtils.showNetworkError(getActivity());
		}
	}

	/**
	 * Builds the same request as onlyPayScan but sends it to the sweep endpoint, and
	 * TimePaySweepCallback handles the reply.
	 */
	private void timedScan(String codePrefix) {
		if (AppUtils.isNetworkAvailable(getActivity())) {
			loadingDialog.show();
			String url = "http://interface.carlot.example/index.php/Collector/IdeZ/sweep";
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("appid", ResultDispatcher.appId);
			paramsMap.put("appkey", ResultDispatcher.appKey);
			paramsMap.put("col_id",PreferenceUtils.getString("s_userId"));
			
			if (PreferenceUtils.getString("nfcId").equals(codePrefix)) {
				paramsMap.put("nfc_id", nfcId);
			} else if ("http://interface.carlot.example/index.php?s=/User/Index/bind/CardID/".equals(codePrefix)) {
				paramsMap.put("card_num", cardNum);
			} else if ("http://www.carlot.example/UserID/".equals(codePrefix)) {
				paramsMap.put("u_name",userNum);
			}
			// 日志中不输出 appkey
			Map<String, String> logParamsMap = new HashMap<String, String>(paramsMap);
			logParamsMap.remove("appkey");
			Log.i("CollectorApp", "TimePaySweep  "
					+ "出入场扫描-->url-->" + url + AppUtils.buildQueryString(logParamsMap));
			aq.ajax(url, paramsMap, JSONObject.class,new TimePaySweepCallback(this));
		} else {
			AppUtils.showNetworkError(getActivity());
		}
	}
	// 初始化提示音
	private void initBeep() {
		// 如果获取到媒体播放器为空，手机有开启了声音
		if (playBeep && mediaPlayer == null) {
			// The hardware volume keys then adjust the music stream the beep plays on.
			getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(completionListener);
			AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				// setDataSource has already taken the descriptor's offset and length, so the asset
				// descriptor is closed right away.
				file.close();
				mediaPlayer.setVolume(0.50f, 0.50f);
				mediaPlayer.prepare();
			} catch (IOException e) {
				// On failure the player is dropped, so playBeepAndVibrate skips the sound but
				// still vibrates.
				mediaPlayer = null;
			}
		}
	}
	private void playBeepAndVibrate() {
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getActivity().getSystemService(getActivity().VIBRATOR_SERVICE);
			vibrator.vibrate(200L);
		}
	}
	/**
	 * Static, so a caller holding only an Activity can route a server reply code; codes not listed
	 * fall to default and are ignored.
	 */
	public static void handleServerCode(Activity activity, int code) {
		switch (code) {
		case 1: // 进入计费
			AppUtils.startActivityForResultless(activity,BillActivity.class, false);
			break;
		case 60: // 该会员有未交付记录，需会员补交费用后，再次刷卡进场。
			AppUtils.showConfirmDialog(activity,R.layout.fragment_dialog_confirm,
					"操作提示",
					"该会员有未交付记录，需会员\n补交费用后，再次刷卡进场。",
					new NfcRetryListener());
			break;
		case 61: // 车辆开始计费
			AppUtils.showConfirmDialog(activity,R.layout.fragment_dialog_confirm,
					"操作提示", "车辆开始计费",new CodeRetryListener());
			break;
		case 62: // 卡已作废
			AppUtils.showConfirmDialog(activity,R.layout.fragment_dialog_confirm,
					"操作提示", "卡已作废", new ReloadListener());
			break;
		case 70: // 车场数据异常
			AppUtils.showDataError(activity);
			// After the data error, a running decode handler gets reset_scaning so the scanner
			// returns to scanning; when paused the handler is null and this is skipped.
			if (decodeHandler != null) {
				decodeHandler.sendEmptyMessage(R.id.reset_scaning);
			}
			break;
		case 72:
			AppUtils.showConfirmDialog(activity,R.layout.fragment_dialog_confirm,
					"操作提示", "二维码识别错误",new CardRetryListener());
			break;
		default:
			break;
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,int height) {
	}
	/**
	 * The hasSurface check keeps initCamera from running twice for one surface.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}
	/**
	 * Clearing the flag makes the next onResume wait for surfaceCreated again.
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}
	public void setCropLeft(int cropLeft) {
		this.cropLeft = cropLeft;
	}
	public void setCropTop(int cropTop) {
		this.cropTop = cropTop;
	}
	public int getCropLeft() {
		return cropLeft;
	}
	public void setCropWidth(int cropWidth) {
		this.cropWidth = cropWidth;
	}

	public int getCropTop() {
		return cropTop;
	}
	public void setCropHeight(int cropHeight) {
		this.cropHeight = cropHeight;
	}
	public int getCropWidth() {
		return cropWidth;
	}
	public int getCropHeight() {
		return cropHeight;
	}
	/**
	 * Returns the shared static handler, which is null while paused or when the camera failed to
	 * open.
	 */
	public Handler getDecodeHandler() {
		return decodeHandler;
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// initView registers this method on the heading code button, which opens QrCodeActivity.
		case R.id.ib_heading_code:
			AppUtils.startActivityForResultless(getActivity(),
					QrCodeActivity.class, false);
			break;
		default:
			break;
		}
	}
	
}
