/*
 * Runs the app's main screen for a networked label printer, reached through the static cdf object.
 * onCreate shows a start image, asks for coarse location, and builds a Handler that flips
 * ConnectOrClose to 1 when a connect message reports success. It then creates the printer object
 * and routes every button to onClick. There, the connect button builds an address from four fields
 * and a port, or closes the link on a second press. Each other button works only while
 * ConnectOrClose is 1. printLastLabel replays the static settings and element list as one label.
 */
package com.talnovia.coyote.postekwifi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.talnovia.cdf.CDFPTKAndroid;
import com.talnovia.cdf.CDFPTKAndroidImpl;
import com.talnovia.coyote.postekwifi.bean.BBean;
import com.talnovia.coyote.postekwifi.bean.DMBean;
import com.talnovia.coyote.postekwifi.bean.HXBean;
import com.talnovia.coyote.postekwifi.bean.LEBean;
import com.talnovia.coyote.postekwifi.bean.LOBean;
import com.talnovia.coyote.postekwifi.bean.LSBean;
import com.talnovia.coyote.postekwifi.bean.LWBean;
import com.talnovia.coyote.postekwifi.bean.LabelBean;
import com.talnovia.coyote.postekwifi.bean.MXBean;
import com.talnovia.coyote.postekwifi.bean.MessageBean;
import com.talnovia.coyote.postekwifi.bean.PDFBean;
import com.talnovia.coyote.postekwifi.bean.QRBean;
import com.talnovia.coyote.postekwifi.bean.TBean;
import com.talnovia.coyote.postekwifi.bean.XBean;

import java.util.ArrayList;

@SuppressLint({ "ParserError", "HandlerLeak", "NewApi" })
public class MainActivity extends Activity implements View.OnClickListener {

	// Tags the location request, so onRequestPermissionsResult can tell its own result from
	// others.
	private static final int REQUEST_CODE = 10000;
	// Set as the activity result when the location permission is not granted.
	private static final int RESULT_CODE = 11111;

	// Replaced on every onCreate, so it points at the printer object of the most recently created
	// MainActivity; it is null before the first one.
	public static CDFPTKAndroid cdf = null;
	// Holds the speed, darkness, direction, width and height values that printLastLabel sends
	// before drawing.
	public static MessageBean messageBean = new MessageBean();

	// Elements drawn by printLastLabel in list order; each element's type string picks its draw
	// call.
	public static ArrayList<LabelBean> labelBeans = new ArrayList<LabelBean>();

	// Time of the last back press that only showed the exit toast. It starts at 0, so the first
	// press always just shows the toast.
	private long mExitTime;

	private Button btnConnectAndClose = null;
	// 0 means disconnected and 1 connected. Only the handler sets it to 1, on a success message,
	// and only the disconnect branch sets it back to 0.
	private int ConnectOrClose = 0;
	private EditText et_ip1 = null;
	private EditText et_ip2 = null;
	private EditText et_ip3 = null;
	private EditText et_ip4 = null;
	private EditText et_port = null;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		showDialog();
		requestPermission();

		btnConnectAndClose = (Button) findViewById(R.id.btn_wifi_connectandclose);
		Button btn_U = (Button) findViewById(R.id.btn_wifi_U);
		Button btn_FM = (Button) findViewById(R.id.btn_wifi_FM);
		Button btn_MD = (Button) findViewById(R.id.btn_wifi_MD);
		Button btn_print = (Button) findViewById(R.id.btn_next);
		Button btn_rfid_c = (Button) findViewById(R.id.btn_rfid_calibration);
		Button btn_print_300demo = (Button) findViewById(R.id.btn_print_300demo);
		Button btn_print_200demo = (Button) findViewById(R.id.btn_print_200demo);
		Button sentPPLE = (Button) findViewById(R.id.sentPPLE);

		// The no-argument Handler binds to the looper of the thread that creates it, here the main
		// thread, so handleMessage may update the button and show toasts. On failure,
		// ConnectOrClose stays 0 and the button keeps offering connect.
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == CDFPTKAndroid.PTK_MSG_WHAT_WIFICONNECT) {
					if (msg.arg1 == 0) {
						ConnectOrClose = 1;
						btnConnectAndClose.setText(R.string.disconnect);
						Toast.makeText(MainActivity.this,
								R.string.connect_success, Toast.LENGTH_SHORT)
								.show();
					} else {
						Toast.makeText(MainActivity.this,
								R.string.disconnect_wifi, Toast.LENGTH_SHORT)
								.show();
					}
				}
			}
		};

		// Disk and network access on this thread is only logged, not blocked.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.detectDiskReads().detectDiskWrites().detectNetwork()
				.penaltyLog().build());

		// A leaked SQLite or closable object is logged and then ends the process, because of
		// penaltyDeath, so anything closable the app opens must be closed before it is collected.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
				.detectLeakedSqlLiteObjects().detectLeakedClosableObjects()
				.penaltyLog().penaltyDeath().build());

		// The printer object gets this activity and the handler above, which is how connect
		// results come back to this screen.
		cdf = new CDFPTKAndroidImpl(this, handler);

		et_ip1 = (EditText) findViewById(R.id.et_wifi_ip1);
		et_ip2 = (EditText) findViewById(R.id.et_wifi_ip2);
		et_ip3 = (EditText) findViewById(R.id.et_wifi_ip3);
		et_ip4 = (EditText) findViewById(R.id.et_wifi_ip4);
		et_port = (EditText) findViewById(R.id.et_wifi_port);

		btnConnectAndClose.setOnClickListener(this);
		btn_U.setOnClickListener(this);
		btn_FM.setOnClickListener(this);
		btn_MD.setOnClickListener(this);
		btn_print.setOnClickListener(this);
		btn_rfid_c.setOnClickListener(this);
		btn_print_300demo.setOnClickListener(this);
		btn_print_200demo.setOnClickListener(this);
		sentPPLE.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		// The link goes with the screen that opened it, whether the screen is finished or
		// recreated, since the next onCreate starts disconnected with a new printer object.
		if (ConnectOrClose == 1) {
			cdf.PTK_CloseConnectWiFi();
		}
		super.onDestroy();
	}

	private void requestPermission() {
		// Runtime permission calls exist only from API 23. Below that, the manifest grants the
		// permission at install.
		if (Build.VERSION.SDK_INT >= 23) {
			int permission = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
			if (permission != PackageManager.PERMISSION_GRANTED) {
				requestPermissions(
						new String[] { Manifest.permission.ACCESS_COARSE_LOCATION },
						REQUEST_CODE);
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The request counts as failed when the code is not ours, when no results come back, as on
		// a cancelled request, or when the first result is a denial.
		if (requestCode != REQUEST_CODE || grantResults.length == 0
				|| grantResults[0] != PackageManager.PERMISSION_GRANTED)
			setResult(RESULT_CODE);
	}

	/**
	 * Reads an element screen's number and cpnumber fields. A blank or non-numeric one shows
	 * Incomplete_info and gives null.
	 */
	static int[] readCounts(Context context, EditText number, EditText cpnumber) {
		// Returns {number, cpnumber}. For example, "3" and "2" give {3, 2}, while "3" and "" show
		// the toast and give null, so callers must check for null. A leading sign is accepted, and
		// a value past the int range also throws and gives null.
		try {
			return new int[] { Integer.parseInt(number.getText().toString()),
					Integer.parseInt(cpnumber.getText().toString()) };
		} catch (NumberFormatException e) {
			Toast.makeText(context, R.string.Incomplete_info, Toast.LENGTH_SHORT).show();
			return null;
		}
	}

	/**
	 * 显示启动图片
	 */
	private void showDialog() {
		ImageView imageView = new ImageView(this);
		CursorDialog dialog = new CursorDialog.Builder(this).full()
				.setView(imageView).build();

		imageView.setBackgroundResource(R.drawable.talnovia2);
		dialog.show(2000);
	}

	/*
	 * 两秒内连按两次返回键退出
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Trace: a press at time 10000 with mExitTime 0 gives 10000 > 2000, so it shows the toast
		// and records 10000. A press at 11500 gives 1500, so it finishes. A gap of exactly 2000
		// also finishes. Returning true keeps the default back handling from running.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if ((System.currentTimeMillis() - mExitTime) > 2000) {
				Toast.makeText(this, R.string.exit, Toast.LENGTH_SHORT).show();
				mExitTime = System.currentTimeMillis();
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_wifi_connectandclose:
		{
			if (ConnectOrClose == 0)
			{
				// The four fields are joined as typed, with no check, so a blank field yields an
				// address such as "192.168..5".
				String ip = et_ip1.getText().toString() + "."
						+ et_ip2.getText().toString() + "."
						+ et_ip3.getText().toString() + "."
						+ et_ip4.getText().toString();
				// A blank or non-numeric port shows Incomplete_info, and no connect starts.
				int port;
				try {
					port = Integer.parseInt(et_port.getText().toString());
				} catch (NumberFormatException e) {
					Toast.makeText(this, R.string.Incomplete_info, Toast.LENGTH_SHORT).show();
					break;
				}
				// The return value is ignored. The screen changes state only when the handler gets
				// the result message.
				cdf.PTK_ConnectWiFi(ip, port);
			}
			// Disconnecting needs no message: the state, button text and toast change here right
			// after the close call.
			if (ConnectOrClose == 1)
			{
				cdf.PTK_CloseConnectWiFi();
				ConnectOrClose = 0;
				btnConnectAndClose.setText(R.string.connect);
				Toast.makeText(MainActivity.this, R.string.unConnect,
						Toast.LENGTH_SHORT).show();
			}
			break;
		}

		case R.id.btn_wifi_U: {
			// Every printer button from here down checks ConnectOrClose first and only shows the
			// connect_wifi toast while it is 0.
			if (ConnectOrClose == 0) {
				Toast.makeText(this, R.string.connect_wifi, Toast.LENGTH_SHORT)
						.show();
			} else {
				cdf.PTK_PrintConfiguration();
			}
			break;
		}

		case R.id.btn_wifi_FM: {
			if (ConnectOrClose == 0) {
				Toast.makeText(this, R.string.connect_wifi, Toast.LENGTH_SHORT)
						.show();
			} else {
				cdf.PTK_FeedMedia();
			}
			break;
		}

		case R.id.btn_wifi_MD: {
			if (ConnectOrClose == 0) {
				Toast.makeText(this, R.string.connect_wifi, Toast.LENGTH_SHORT)
						.show();
			} else {
				cdf.PTK_MediaDetect();
			}
			break;
		}

		case R.id.btn_next: {
			if (ConnectOrClose == 0) {
				Toast.makeText(this, R.string.connect_wifi, Toast.LENGTH_SHORT)
						.show();
			} else {
				Intent intent = new Intent();
				intent.setClass(this, PrintActivity.class);
				startActivity(intent);
			}
			break;
		}

		case R.id.btn_rfid_calibration: {
			if (ConnectOrClose == 0) {
				Toast.makeText(this, R.string.connect_wifi, Toast.LENGTH_SHORT)
						.show();
			} else {
				// A return of 0 is read as success, and any other value as failure.
				int nReturn = cdf.PTK_RFIDCalibration();
				if (nReturn == 0) {
					Toast.makeText(this, R.string.calibration_success,
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(this, R.string.calibration_fail,
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}

		case R.id.btn_print_300demo: {
			if (ConnectOrClose == 0) {
				Toast.makeText(this, R.string.connect_wifi, Toast.LENGTH_SHORT)
						.show();
			} else {
				cdf.PTK_Print300DpiDemo();
			}
			break;
		}

		case R.id.btn_print_200demo: {
			if (ConnectOrClose == 0) {
				Toast.makeText(this, R.string.connect_wifi, Toast.LENGTH_SHORT)
						.show();
			} else {
				cdf.PTK_Print200DpiDemo();
			}
			break;
		}

		case R.id.sentPPLE: {
			if (ConnectOrClose == 0) {
				Toast.makeText(this, R.string.connect_wifi, Toast.LENGTH_SHORT)
						.show();
			} else {
				startActivity(new Intent(MainActivity.this, SentPPLE.class));
			}
			break;
		}

		}
	}

	/**
	 * wifi打印
	 */
	@SuppressLint("ParserError")
	public void printLastLabel() {
		// With an empty list, nothing is sent to the printer, not even the buffer clear.
		if (labelBeans.size() == 0) {
			Toast.makeText(this, R.string.no_context, Toast.LENGTH_SHORT)
					.show();
		} else {
			// The buffer is cleared before the settings and drawing calls, and PTK_PrintLabel
			// comes last, so each call lands on the label being built.
			cdf.PTK_ClearBuffer();
			cdf.PTK_SetPrintSpeed(messageBean.getiS());
			cdf.PTK_SetDarkness(messageBean.getiH());
			cdf.PTK_SetDirection(messageBean.getiZ());
			cdf.PTK_SetLabelWidth(messageBean.getiq());
			cdf.PTK_SetLabelHeight(messageBean.getiQ1(), messageBean.getiQ2(),
					messageBean.getiQ3(), messageBean.getiQ4());
			// Each cast relies on the type string matching the element's class; a mismatch throws
			// ClassCastException. An element whose type is none of the twelve strings checked here
			// draws nothing and is skipped.
			for (int i = 0; i < labelBeans.size(); i++) {
				LabelBean labelBean = labelBeans.get(i);
				if (labelBean.getType().equals("T")) {
					TBean tBean = (TBean) labelBean;
					cdf.PTK_DrawText(tBean.getiT1(), tBean.getiT2(),
							tBean.getiT3(), tBean.getiT4(), tBean.getiT5(),
							tBean.getiT6(), tBean.getiT7(), tBean.getiTS());
				} else if (labelBean.getType().equals("B")) {
					BBean bean = (BBean) labelBean;
					cdf.PTK_DrawBarcode(bean.getiB1(), bean.getiB2(),
							bean.getiB3(), bean.getiB4(), bean.getiB5(),
							bean.getiB6(), bean.getiB7(), bean.getiB8(),
							bean.getiBS());
				} else if (labelBean.getType().equals("DM")) {
					DMBean bean = (DMBean) labelBean;
					cdf.PTK_DrawBar2D_DATAMATRIX(bean.getiDM1(),
							bean.getiDM2(), bean.getiDM3(), bean.getiDM4(),
							bean.getiDM5(), bean.getiDM6(), bean.getiDMS());
				} else if (labelBean.getType().equals("HX")) {
					HXBean bean = (HXBean) labelBean;
					cdf.PTK_DrawBar2D_HANXIN(bean.getiHX1(), bean.getiHX2(),
							bean.getiHX3(), bean.getiHX4(), bean.getiHX5(),
							bean.getiHX6(), bean.getiHX7(), bean.getiHX8(),
							bean.getiHX9(), bean.getiHXS());
				} else if (labelBean.getType().equals("MX")) {
					MXBean bean = (MXBean) labelBean;
					cdf.PTK_DrawBar2D_MaxiCode(bean.getiMX1(),
							bean.getiMX2(), bean.getiMX3(), bean.getiMX4(),
							bean.getiMXS());
				} else if (labelBean.getType().equals("PDF")) {
					PDFBean bean = (PDFBean) labelBean;
					// PDF fields 3 to 10 go to s through o. w and v are fixed at 0.
					cdf.PTK_DrawBar2D_Pdf417(bean.getiPDF1(),
							bean.getiPDF2(), 0, 0, bean.getiPDF3(),
							bean.getiPDF4(), bean.getiPDF5(), bean.getiPDF6(),
							bean.getiPDF7(), bean.getiPDF8(), bean.getiPDF9(),
							bean.getiPDF10(), bean.getiPDFS());
				} else if (labelBean.getType().equals("QR")) {
					QRBean bean = (QRBean) labelBean;
					cdf.PTK_DrawBar2D_QR(bean.getiQR1(), bean.getiQR2(),
							bean.getiQR3(), bean.getiQR4(), bean.getiQR5(),
							bean.getiQR6(), bean.getiQR7(), bean.getiQR8(),
							bean.getiQR9(), bean.getiQRS());
				} else if (labelBean.getType().equals("LE")) {
					LEBean bean = (LEBean) labelBean;
					// Line types map as follows: LE to the XOR line, LO to the OR line, LW to the
					// white line, LS to the diagonal. X maps to the rectangle.
					cdf.PTK_DrawLineXor(bean.getiLE1(), bean.getiLE2(),
							bean.getiLE3(), bean.getiLE4());
				} else if (labelBean.getType().equals("LO")) {
					LOBean bean = (LOBean) labelBean;
					cdf.PTK_DrawLineOr(bean.getiLO1(), bean.getiLO2(),
							bean.getiLO3(), bean.getiLO4());
				} else if (labelBean.getType().equals("LW")) {
					LWBean bean = (LWBean) labelBean;
					cdf.PTK_DrawWhiteLine(bean.getiLW1(), bean.getiLW2(),
							bean.getiLW3(), bean.getiLW4());
				} else if (labelBean.getType().equals("LS")) {
					LSBean bean = (LSBean) labelBean;
					cdf.PTK_DrawDiagonal(bean.getiLS1(), bean.getiLS2(),
							bean.getiLS3(), bean.getiLS4(), bean.getiLS5());
				} else if (labelBean.getType().equals("X")) {
					XBean bean = (XBean) labelBean;
					cdf.PTK_DrawRectangle(bean.getiX1(), bean.getiX2(),
							bean.getiX3(), bean.getiX4(), bean.getiX5());
				}
			}
			// Prints with 1 and 1 after the loop. No return value from the settings or drawing
			// calls is checked, so a failed step does not stop the print.
			cdf.PTK_PrintLabel(1, 1);
		}
	}

}
