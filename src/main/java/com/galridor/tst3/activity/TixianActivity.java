/*
 * Lets a logged-in user ask for a cash withdrawal and then takes the matching points off several
 * points-wall SDKs. onCreate initialises each SDK and wires two buttons. On submit, the click
 * handler checks the name and account fields and the chosen amount, then posts the request through
 * APIUtil.postAtm on a worker thread. On a successful reply, each non-blank per-SDK value in the
 * response data is passed to a helper that spends that many points with that SDK. SDK score
 * callbacks go through updateScoreSuccess and updateScoreFailed, which turn them into Messages for
 * the handler built in the instance initializer.
 */
package com.galridor.tst3.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.aow.android.DAOW;
import cn.aow.android.DListener;
import cn.aow.android.SDKLoadListener;
import cn.waps.AppConnect;
import cn.waps.UpdatePointsNotifier;

import com.eadver.offer.scorewall.ScoreWallSDK;
import com.eadver.offer.sdk.YjfSDK;
import com.eadver.offer.sdk.widget.UpdateScordNotifier;
import com.winad.android.offers.AddScoreListener;
import com.winad.android.offers.SpendScoreListener;
import com.winad.android.offers.TotalScoreListenter;
import com.yql.sdk.DRScoreInterface;
import com.yql.sdk.DRSdk;
import com.galridor.tst3.R;
import com.galridor.tst3.bean.JSONResult;
import com.galridor.tst3.bean.LoginUser;
import com.galridor.tst3.util.APIUtil;

import net.midi.wall.sdk.AdWall;
import net.midi.wall.sdk.IAdWallAwardPointsNotifier;
import net.midi.wall.sdk.IAdWallGetPointsNotifier;
import net.midi.wall.sdk.IAdWallShowAppsNotifier;
import net.midi.wall.sdk.IAdWallSpendPointsNotifier;
import net.youmi.android.AdManager;
import net.youmi.android.offers.OffersManager;
import net.youmi.android.offers.PointsManager;

import org.json.JSONException;

/**
 * Implementing all these listener interfaces lets the activity pass itself as the callback to each
 * SDK's spend call. Most of the implementations below are empty, so spend results are not acted
 * on.
 */
public class TixianActivity extends Activity implements UpdatePointsNotifier,
		UpdateScordNotifier, AddScoreListener, SpendScoreListener,
		TotalScoreListenter, DRScoreInterface, IAdWallAwardPointsNotifier,
		IAdWallGetPointsNotifier, IAdWallShowAppsNotifier,
		IAdWallSpendPointsNotifier {
	/**
	 * Holds the activity itself once onCreate runs; dianrujian hands it to DRSdk.spendScore.
	 */
	private Context context;
	/**
	 * The Application object cast to LoginUser; its user id is sent with the withdrawal request.
	 */
	private LoginUser mLoginUser;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView, so this call comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		context = this;
		setContentView(R.layout.activity_tixian);

		// 多盟积分墙初始化.
		DAOW.getInstance(this).init("YOUR_DOMOB_PUBLISHER_ID", new SDKLoadListener() {

			@Override
			public void onSuccess() {
				// 多盟积分墙初始化完成.
				Log.v(TAG, "多盟积分墙初始化完成");
			}

			@Override
			public void onStart() {

				// 多盟积分墙初始化开始.
				Log.v(TAG, "多盟积分墙初始化开始");
			}

			@Override
			public void onLoading() {
				// 多盟积分墙初始化中...
				Log.v(TAG, "多盟积分墙初始化中...");
			}

			@Override
			public void onFail() {
				Log.v(TAG, "多盟积分墙初始化失败");
			}
		});

		// 有米积分墙初始化.
		AdManager.getInstance(this).init("YOUR_YOUMI_APP_ID",
				"YOUR_YOUMI_APP_SECRET");
		AdManager.getInstance(this).setUserDataCollect(true);
		OffersManager.getInstance(this).onAppLaunch();

		// 点入积分墙初始化
		DRSdk.initialize(TixianActivity.this, true, "");

		// 米迪广告墙初始化.
		AdWall.init(this, "YOUR_MIIDI_APP_ID", "YOUR_MIIDI_APP_SECRET");

		// 亿积分积分墙初始化.
		YjfSDK.getInstance(this, this).initInstance("YOUR_YJF_APP_ID",
				"YOUR_YJF_APP_KEY", "YOUR_YJF_DEV_ID", "sdk 5.1.0");
		// The cooperation info passed here is the device ID that getCoopInfo reads.
		YjfSDK.getInstance(this, this).setCoopInfo(getCoopInfo()); // 设置渠道信息(设置合作信息)
		YjfSDK.getInstance(this, this).setDoNotify(true); // 设置是否推送下载完成通知

		// 万普世联
		AppConnect.getInstance("YOUR_WAPS_APP_ID", "waps", this);

		// 爱点点初始化.
		com.winad.android.offers.AdManager.setAddScoreListener(this, this);
		// 设置应用为用户设备分配一个识别码.
		com.winad.android.offers.AdManager.setUserID(this, "userid");

		// The cast throws ClassCastException unless the app's Application class is a LoginUser.
		mLoginUser = (LoginUser) getApplication();
		Button tixianButton = findViewById(R.id.id_tixian_submit);
		tixianButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				final String username = ((TextView) findViewById(R.id.id_tixian_username))
						.getText().toString();
				final String alipay = ((TextView) findViewById(R.id.id_tixian_alipay))
						.getText().toString();
				RadioGroup radgroup = findViewById(R.id.id_tixian_price);
				// isEmpty trims its input, so a field holding only spaces is rejected here as
				// well.
				if ((isEmpty(username) || isEmpty(alipay))) {
					Toast.makeText(getApplicationContext(), "请输入支付宝姓名和帐号",
							Toast.LENGTH_LONG).show();
				} else {
					boolean priceChecked = false;
					// Walks the group's children, treating each one as a RadioButton, and stops at
					// the first checked one because of the break below.
					for (int i = 0; i < radgroup.getChildCount(); i++) {
						RadioButton rd = (RadioButton) radgroup.getChildAt(i);
						if (rd.isChecked()) {
							priceChecked = true;
							// The button label must be a plain integer, because parseInt throws on
							// any other text.
							int intPrice = Integer.parseInt(String
									.valueOf(rd.getText()));
							// Converts the money amount to gold at 10000 per unit; a button
							// labelled "10" gives 10 * 10000 = 100000.
							final int intGold = intPrice * 10000;

							// Runs the network request off the UI thread. The thread prepares its
							// own Looper before it shows any toast.
							new Thread() {
								@Override
								public void run() {
									try {
										// Only JSONException is caught, so a bad reply ends the
										// thread after printing the stack trace.
										JSONResult jsr = new JSONResult(
												APIUtil.postAtm(
														mLoginUser.getUserid(),
														username, alipay,
														intGold));

										if (jsr.isSuccess()) {

											// Toast needs a Looper on the calling thread. This
											// worker thread gets one here, and loop() then
											// processes the queued toast until the quit below.
											Looper.prepare();
											// Each key in the reply data names one points SDK, and
											// its value is the number of points to spend there. A
											// blank value skips that SDK.
											if (!isEmpty(jsr.getData()
													.getString("domob"))) {

												consumePoint(jsr.getData()
														.getString("domob"));
											}

											if (!isEmpty(jsr.getData()
													.getString("youmi"))) {

												youmijian(jsr.getData()
														.getString("youmi"));
											}
											if (!isEmpty(jsr.getData()
													.getString("dianru"))) {

												dianrujian(jsr.getData()
														.getString("dianru"));
											}

											if (!isEmpty(jsr.getData()
													.getString("miidi"))) {

												miidijian(jsr.getData()
														.getString("miidi"));
											}

											if (!isEmpty(jsr.getData()
													.getString("yijifen"))) {

												yijifenjian(jsr.getData()
														.getString("yijifen"));
											}

											if (!isEmpty(jsr.getData()
													.getString("waps"))) {

												wapsjian(jsr.getData().getString(
														"waps"));
											}

											if (!isEmpty(jsr.getData()
													.getString("winads"))) {

												winadsjian(jsr.getData()
														.getString("winads"));
											}

											Toast.makeText(
													TixianActivity.this,
													"提现申请成功！24小时内到账！",
													Toast.LENGTH_LONG).show();
											// A long toast shows for 3.5 s; quit after it so that
											// loop() returns and this thread ends.
											new Handler().postDelayed(new Runnable() {
												@Override
												public void run() {
													Looper.myLooper().quitSafely();
												}
											}, 5000);

											// Blocks here, delivering the toast and the delayed
											// quit, until quitSafely lets this thread end.
											Looper.loop();

										} else {
											// Failure branch: same Looper pattern, but the toast
											// shows the server's message from getmMsg.
											Looper.prepare();
											Toast.makeText(TixianActivity.this,
													jsr.getmMsg(),
													Toast.LENGTH_LONG).show();
											new Handler().postDelayed(new Runnable() {
												@Override
												public void run() {
													Looper.myLooper().quitSafely();
												}
											}, 5000);
											Looper.loop();
										}
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}

							}.start();
							break;
						}
					}
					// Reached when no radio button is checked. In that case no request is sent and
					// the user is asked to choose an amount.
					if (!priceChecked) {
						Toast.makeText(getApplicationContext(), "请选择提现金额",
								Toast.LENGTH_LONG).show();
					}

				}
			}
		});

		ImageButton goback = findViewById(R.id.id_return_back);
		goback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();
			}
		});
	}

	/**
	 * Returns true for null, "" and whitespace-only text such as "  ".
	 */
	public boolean isEmpty(String str) {
		if (str == null || str.trim().length() == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Spends points with DAOW. A blank string returns at once, and non-integer text shows a toast
	 * and returns before any SDK call. The listener reads index 0 as status and indexes 1 and 2 as
	 * the consumed and total counts.
	 */
	private void consumePoint(String pointStr) {
		if (TextUtils.isEmpty(pointStr)) {
			return;
		}
		int consumePoint = 0;
		try {
			consumePoint = Integer.parseInt(pointStr);
		} catch (Exception e) {
			Toast.makeText(this, "请输入整数类型的数字", Toast.LENGTH_SHORT).show();
			return;
		}

		DAOW.getInstance(this).consumePoints(consumePoint, new DListener() {
			@Override
			public void onResponse(Object... point) {
				Integer status = (Integer) point[0];
				Integer totalPoint = (Integer) point[2];
				Integer consumPoint = (Integer) point[1];
				// For example, total 500 and consumed 100 give a difference of 400.
				int difference = totalPoint - consumPoint;
				switch (status) {
				default:
					break;
				}
			}

			// 获取积分异常时出发
			@Override
			public void onError(String errorInfo) {
			}
		});

	}

	/**
	 * Parses the amount and spends it through PointsManager. Non-numeric text throws
	 * NumberFormatException from parseInt.
	 */
	private void youmijian(String pointStr) {
		int consumePoint = Integer.parseInt(pointStr);

		PointsManager.getInstance(this).spendPoints(consumePoint);
	}

	/**
	 * Spends through DRSdk, with this activity as the DRScoreInterface callback.
	 */
	private void dianrujian(String pointStr) {
		int consumePoint = Integer.parseInt(pointStr);
		DRSdk.spendScore(consumePoint, context, this);
	}

	/**
	 * DRScoreInterface callbacks; both are empty, so spend results are ignored.
	 */
	@Override
	public void scoreResultCallback(int result) {
	}

	@Override
	public void spendScoreCallback(boolean success) {

	}

	@Override
	public void onAwardPoints(String name, Integer points) {

	}

	@Override
	public void onFailAwardPoints() {

	}

	@Override
	public void onReceivePoints(String name, Integer points) {

	}

	@Override
	public void onFailReceivePoints() {

	}

	@Override
	public void onShowApps() {

	}

	@Override
	public void onDismissApps() {

	}

	@Override
	public void onSpendPoints(String name, Integer points) {

	}

	@Override
	public void onFailSpendPoints() {

	}

	/**
	 * Spends through AdWall, with this activity receiving the IAdWall spend callbacks.
	 */
	private void miidijian(String pointStr) {
		int consumePoint = Integer.parseInt(pointStr);
		AdWall.spendPoints(consumePoint, this);
	}

	/**
	 * Instance field initializers and the block below run in source order at construction, so TAG
	 * and handler exist before onCreate.
	 */
	private String TAG = TixianActivity.class.toString();
	public Handler handler;
	/**
	 * Values of Message.what that the updateScore callbacks use to tell success from failure.
	 */
	private final int message_success = 1001;
	private final int message_failed = 1002;

	{
		// Built during construction, which Android does on the main thread, so the no-argument
		// Handler binds to the main Looper and its messages run there.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// For success messages, arg1 carries the SDK's type code: 1 for a query, 2 for an
				// add and 3 for a spend. The Bundle values are read into locals only.
				switch (msg.what) {
				case message_success:
					switch (msg.arg1) {
					case 1:// -- 查询积分
					{
						Bundle data = msg.getData();
						int current = data.getInt("current");
						String unit = data.getString("unit");
					}
						break;
					case 2: // -- 增加积分
					{
						Bundle data = msg.getData();
						int logincurrent = data.getInt("current");
						int loginchange = data.getInt("change");
						String loginunit = data.getString("unit");
					}
						break;
					case 3:// -- 消费积分
					{
						Bundle data = msg.getData();
						int loginspendcurrent = data.getInt("current");
						int loginspendchange = data.getInt("change");
						String loginspendunit = data.getString("unit");
					}

					default:
						break;
					}

					break;
				case message_failed:
					// Shows the text built in updateScoreFailed on the main thread, e.g.
					// "[updateScoreFailed]:500/timeout".
					Toast.makeText(TixianActivity.this, "" + msg.obj,
							Toast.LENGTH_SHORT).show();

					switch (msg.arg1) {
					case 1:// -- 获得积分失败
					{
						// 获得积分失败，您可以选择给用户提示也可忽略
					}
						break;
					case 2:// -- 获得奖励积分失败
					{
						// 获得奖励积分失败，您可以选择给用户提示也可忽略
					}
						break;
					case 3:// -- 消费积分失败
					{
						// 消费积分失败，您可以选择给用户提示也可忽略
					}
					default:
						break;
					}
					break;
				default:
					break;
				}

				super.handleMessage(msg);
			}
		};
	}

	@Override
	public void updateScoreFailed(int type, int code, String error) {
		// Packs type into arg1, code into arg2 and a readable summary into obj. Sending it through
		// handler moves the toast onto the main thread, whatever thread called back.
		Message m = new Message();
		m.what = message_failed;
		m.arg1 = type;
		m.arg2 = code;
		m.obj = "[updateScoreFailed]:" + code + "/" + error;
		handler.sendMessage(m);

	}

	@Override
	public void updateScoreSuccess(int type, int current, int change, String unit) {
		// Packs current, change and unit into a Bundle under the keys that handleMessage reads
		// back.
		Message m = new Message();
		Bundle sendData = new Bundle();
		m.what = message_success;
		m.arg1 = type;
		sendData.putInt("current", current);
		sendData.putInt("change", change);
		sendData.putString("unit", unit);
		m.setData(sendData);

		handler.sendMessage(m);
	}

	/**
	 * 获取渠道信息
	 */
	private String getCoopInfo() {
		// getDeviceId needs the phone-state permission, and its result becomes the coop info set
		// in onCreate.
		TelephonyManager telephonyManager = (TelephonyManager) getApplicationContext()
				.getSystemService(TELEPHONY_SERVICE);
		return telephonyManager.getDeviceId();
	}

	/**
	 * Spends through ScoreWallSDK, with this activity passed as both context and notifier.
	 */
	private void yijifenjian(String pointStr) {
		int consumePoint = Integer.parseInt(pointStr);
		ScoreWallSDK.getInstance(this).consumeScore(this, this, consumePoint);
	}

	/**
	 * UpdatePointsNotifier callbacks for the AppConnect spend in wapsjian; both are empty.
	 */
	@Override
	public void getUpdatePoints(String currencyName, int totalPoints) {
	}

	@Override
	public void getUpdatePointsFailed(String error) {
	}

	/**
	 * Spends through AppConnect, whose result comes back to getUpdatePoints or
	 * getUpdatePointsFailed.
	 */
	private void wapsjian(String pointStr) {
		int consumePoint = Integer.parseInt(pointStr);
		AppConnect.getInstance(this).spendPoints(consumePoint, this);
	}

	// 添加积分成功返回
	@Override
	public void addScoreSucceed(int taskId, int score, String taskName) {
	}

	// 添加积分失败返回
	@Override
	public void addScoreFaild(String error) {

	}

	// 消费积分成功返回
	@Override
	public void ConsumptionSuccess(int remaining, int consumed) {
	}

	// 消费积分失败返回
	@Override
	public void ConsumptionLose(String error) {
	}

	// 查询剩余积分成功返回
	@Override
	public void getTotalSore(int total) {
	}

	/**
	 * Spends through the winad AdManager, whose result comes back to ConsumptionSuccess or
	 * ConsumptionLose.
	 */
	private void winadsjian(String pointStr) {
		int consumePoint = Integer.parseInt(pointStr);
		com.winad.android.offers.AdManager.spendScore(this, consumePoint, this);
	}

}
