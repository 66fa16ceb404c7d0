/*
 * QR-code scanning screen that returns the decoded text and image as its activity result. For live
 * scanning, onResume reuses the preview surface or waits for it. initCamera then opens the camera
 * through the static CameraManager and creates a CaptureActivityHandler, and onPause quits that
 * handler and closes the camera. handleDecode beeps, vibrates and passes the decoded text to
 * onResultHandler. For a gallery pick, onActivityResult resolves the picked file's path, shows a
 * progress dialog and starts a ZxingDecodeRunnable on a new thread. scanningImage decodes a file
 * path with a QRCodeReader.
 */
package com.dalvevo.nfcshareport.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obnonix.nail.R;
import com.fenletro.app.zxing.camera.CameraManager;
import com.fenletro.app.zxing.decode.BitmapLuminanceSource;
import com.fenletro.app.zxing.decode.CaptureActivityHandler;
import com.fenletro.app.zxing.decode.InactivityTimer;
import com.fenletro.app.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class ZxingCapActivity extends Activity implements SurfaceHolder.Callback,
		View.OnClickListener {

	/**
	 * Created in initCamera only when it is null and set to null in onPause, so each resume builds
	 * a fresh one once the camera opens.
	 */
	private CaptureActivityHandler handler;
	private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	/**
	 * Recomputed on each resume: it is true only when the ringer mode is normal.
	 */
	private boolean playBeep;
	/**
	 * Left and right volume for the beep, on MediaPlayer's 0.0 to 1.0 scale.
	 */
	private static final float BEEP_VOLUME = 0.10f;
	private boolean vibrate;

	private ViewfinderView viewfinderView;

	/**
	 * Tracks whether the preview surface exists. It is set in surfaceCreated and cleared in
	 * surfaceDestroyed, and it decides whether onResume opens the camera directly or waits for the
	 * callback.
	 */
	private boolean hasSurface;

	/**
	 * Reset to null on each resume together with characterSet, and passed as is to
	 * CaptureActivityHandler.
	 */
	private Vector decodeFormats;
	private String characterSet;

	Handler mHandler = new ZxingResultHandler(this);

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sp_activity_capture);
		// CameraManager must be initialised before initCamera calls its static get().
		CameraManager.init(getApplication());
		viewfinderView = (ViewfinderView) findViewById(R.id.ac_viewfinder_view);
		Button mButtonBack = (Button) findViewById(R.id.ac_button_back);
		mButtonBack.setOnClickListener(this);
		// Starts false so the first onResume installs the surface callback instead of opening the
		// camera.
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);

		ImageButton btn_capture_function = (ImageButton) findViewById(R.id.ac_button_function);
		// Both buttons share this activity's onClick, which switches on the view id.
		btn_capture_function.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		final SurfaceView surfaceView = (SurfaceView) findViewById(R.id.ac_preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		if (hasSurface) {
			// The activity was paused but not stopped, so the surface still
			// exists. Therefore
			// surfaceCreated() won't be called, so init the camera here.
			initCamera(surfaceHolder);
		} else {
			// Install the callback and wait for surfaceCreated() to init the
			// camera.
			surfaceHolder.addCallback(this);
			// Needed for camera preview on old platform versions. Later versions set this
			// automatically and ignore the call.
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		// Cleared on every resume, so no values carry over between scan sessions.
		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// A silent or vibrate ringer mode turns off the beep only. Vibration stays on either way.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		// initBeepSound builds a player only when playBeep is true and none exists yet, so
		// repeated resumes reuse one MediaPlayer.
		initBeepSound();
		vibrate = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The handler is set to null so that the next initCamera creates a new one.
		if (handler != null) {
			handler.quit();
			handler = null;
		}
		CameraManager.get().closeCamera();
	}

	@Override
	protected void onDestroy() {
		// The player is released here rather than in onPause, so it survives pause and resume
		// cycles.
		inactivityTimer.shutdown();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful pick with REQUEST_CODE is handled. A cancelled chooser does nothing.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_CODE:
				// 获取选中图片的路径
				Cursor cursor = getContentResolver().query(data.getData(),
						null, null, null, null);
				// The path comes from the MediaStore DATA column. If the cursor is null, the
				// column is missing or there is no row, photo_path keeps its previous value, which
				// is null on first use.
				if (cursor != null) {
					int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
					if (columnIndex >= 0 && cursor.moveToFirst()) {
						photo_path = cursor.getString(columnIndex);
					}
					cursor.close();
				}

				// The dialog cannot be cancelled by the user, so it stays up until code dismisses
				// mProgress.
				mProgress = new ProgressDialog(ZxingCapActivity.this);
				mProgress.setMessage(getString(R.string.zxing_scan_ing));
				mProgress.setCancelable(false);
				mProgress.show();

				// The runnable receives this activity and runs on a separate thread, not on the UI
				// thread.
				new Thread(new ZxingDecodeRunnable(this)).start();

				break;
			}
		}
	}

	/**
	 * A null or empty text shows a "Scan failed!" toast and returns without setting a result or
	 * finishing, so the screen stays open. Otherwise the text goes under "result" and the bitmap
	 * under "bitmap", the result is RESULT_OK, and the activity finishes.
	 */
	final void onResultHandler(String resultString, Bitmap bitmap) {
		if (TextUtils.isEmpty(resultString)) {
			Toast.makeText(ZxingCapActivity.this, "Scan failed!",
					Toast.LENGTH_SHORT).show();
			return;
		}

		Intent resultIntent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("result", resultString);
		bundle.putParcelable("bitmap", bitmap);
		resultIntent.putExtras(bundle);
		this.setResult(RESULT_OK, resultIntent);
		finish();
	}

	/**
	 * Any IOException or RuntimeException from opening the camera returns quietly and leaves
	 * handler unset.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openCamera(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		// The null check keeps an existing handler from being replaced.
		if (handler == null) {
			handler = new CaptureActivityHandler(this,
					decodeFormats, characterSet);
		}
	}

	/**
	 * It first marks activity on the inactivity timer, then beeps and vibrates, then hands the
	 * text and frame to onResultHandler, which may finish the activity.
	 */
	public void handleDecode(Result rawResult, Bitmap barcode) {
		inactivityTimer.onActivity();
		playBeepSoundAndVibrate();
		onResultHandler(rawResult.getText(), barcode);
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	/**
	 * Returns null between onPause and the next successful initCamera.
	 */
	public Handler getHandler() {
		return handler;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The guard keeps a repeated callback from opening the camera twice.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clearing the flag makes the next onResume register the callback again instead of opening
		// the camera on a destroyed surface.
		hasSurface = false;
	}

	private void initBeepSound() {
		if (playBeep && mediaPlayer == null) {
			// The hardware volume keys then adjust the music stream, which is the stream the beep
			// plays on.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);

			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				// The descriptor is closed once setDataSource has been given it.
				file.close();
				mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
				mediaPlayer.prepare();
			} catch (IOException e) {
				// On a load failure the player is discarded, so playBeepSoundAndVibrate skips the
				// sound but still vibrates.
				mediaPlayer = null;
			}
		}
	}

	/**
	 * When the beep has finished playing, rewind to queue up another one.
	 */
	private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer mediaPlayer) {
			// Rewinding after each play lets the next start() replay the prepared sound without
			// preparing it again.
			mediaPlayer.seekTo(0);
		}
	};

	/**
	 * Vibration length in milliseconds.
	 */
	private static final long VIBRATE_DURATION = 200L;

	private void playBeepSoundAndVibrate() {
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			// Vibrating requires the VIBRATE permission.
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

	/**
	 * Links the gallery chooser request to the matching case in onActivityResult.
	 */
	private static final int REQUEST_CODE = 100;
	private static final int PARSE_BARCODE_FAIL = 303;
	private static final int PARSE_BARCODE_SUC = 300;
	/**
	 * Set by onActivityResult from the picked image.
	 */
	String photo_path;
	/**
	 * Holds the downsampled bitmap from the most recent scanningImage call.
	 */
	Bitmap scanBitmap;
	ProgressDialog mProgress;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ac_button_back: {
			finish();
		}
			break;
		case R.id.ac_button_function: {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			Intent wrapperIntent = Intent.createChooser(intent,
					getString(R.string.zxing_scan_choose));
			this.startActivityForResult(wrapperIntent, REQUEST_CODE);
			break;
		}

		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * 扫描二维码图片的方法
	 */
	public Result scanningImage(String path) {
		// A null or empty path returns null without reading the file.
		if (TextUtils.isEmpty(path)) {
			return null;
		}
		Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
		hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); // 设置二维码内容的编码

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true; // 先获取原大小
		// With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and returns
		// null, so scanBitmap is null at this point.
		scanBitmap = BitmapFactory.decodeFile(path, options);
		options.inJustDecodeBounds = false; // 获取新的大小
		// The sample size scales the height to about 200 pixels. Example: a 1000-pixel-tall image
		// gives 1000/200 = 5, which BitmapFactory rounds down to a power of two, 4. A height under
		// 200 gives 0, which is raised to 1, meaning full size.
		int sampleSize = (int) (options.outHeight / (float) 200);
		if (sampleSize <= 0)
			sampleSize = 1;
		options.inSampleSize = sampleSize;
		scanBitmap = BitmapFactory.decodeFile(path, options);

		BitmapLuminanceSource source = new BitmapLuminanceSource(scanBitmap);
		BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(
				source));

		QRCodeReader reader = new QRCodeReader();
		Result result = null;
		try {
			// Only NotFoundException, ChecksumException and FormatException are caught and turned
			// into null. Any other exception reaches the caller.
			result = reader.decode(bitmap1, hints);
			return result;
		} catch (NotFoundException e) {
			e.printStackTrace();
		} catch (ChecksumException e) {
			e.printStackTrace();
		} catch (FormatException e) {
			e.printStackTrace();
		}
		return null;
	}
}
