/*
 * Wraps OkHttpUtils calls for screens: form POSTs that load JSON (optionally with file uploads),
 * and GET downloads of an APK or another file. Most constructors and their matching static
 * setValue factories fill only some fields, and each request method reads the fields it needs, so
 * pick the one that set them: downloadAPK needs btnBar, downloadFile needs the progress listener,
 * and loadDate uses param, list and the optional MultiStateView. loadDate maps the response "Code"
 * to success or an error kind and reports through the view, toasts and OnLoadResult. installApk
 * hands a file to the system installer, asking first for install permission where needed.
 */
package com.sc.yichuan.basic.utils.http;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.view.dialog.MessageDialog;
import com.sc.yichuan.receiver.MsgEvent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.MWindowManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.file.FileUtils;
import zzsk.com.basic_module.view.ButtonProgressBar;
import zzsk.com.basic_module.view.MultiStateView;

/**
 * <p>
 * HttpHelper-网络请求工具
 *
 */

public class HttpHelper {

	private String url;
	private String param;
	private OnLoadResult onLoadResult;
	private MultiStateView multiStateView;
	/**
	 * Message of the latest error response, written inside the response callback before it is
	 * shown and passed to loadError.
	 */
	private String resultText;
	/**
	 * When false, failures leave the MultiStateView alone, but a success still switches it to
	 * state 0, because that step checks only for null.
	 */
	private boolean isShowStateView = true;
	private boolean isShowToast = true;
	private ButtonProgressBar btnBar;
	private String downloadFileName;
	/**
	 * Files uploaded as "Filedata" form parts by loadDate.
	 */
	private ArrayList<File> list;
	private ISpeedProgressListener iSpeedProgressListener;

	public HttpHelper(String url, String downloadFileName, ButtonProgressBar btnBar) {
		super();
		this.url = url;
		this.downloadFileName = downloadFileName;
		this.btnBar = btnBar;
	}

	public HttpHelper(String url, String downloadFileName, ISpeedProgressListener iSpeedProgressListener) {
		super();
		this.url = url;
		this.downloadFileName = downloadFileName;
		this.iSpeedProgressListener = iSpeedProgressListener;
	}

	/**
	 * Sets only the toast flag; url, param and views stay null.
	 */
	public HttpHelper(boolean isShowToast) {
		this.isShowToast = isShowToast;
	}

	public HttpHelper(String url, String param) {
		super();
		this.url = url;
		this.param = param;
	}

	public HttpHelper(String url, String param, ArrayList<File> lis) {
		super();
		this.url = url;
		this.param = param;
		this.list = lis;
	}

	public HttpHelper(String url, ArrayList<File> lis) {
		super();
		this.url = url;
		this.list = lis;
	}

	public HttpHelper(String url, String param, MultiStateView multiStateView) {
		super();
		this.url = url;
		this.param = param;
		this.multiStateView = multiStateView;
	}

	public HttpHelper(String url, String param, ArrayList<File> lis, MultiStateView multiStateView) {
		super();
		this.url = url;
		this.param = param;
		this.list = lis;
		this.multiStateView = multiStateView;
	}

	public HttpHelper(String url, String param, MultiStateView multiStateView, boolean isShowStateView) {
		super();
		this.url = url;
		this.param = param;
		this.multiStateView = multiStateView;
		this.isShowStateView = isShowStateView;
	}

	public HttpHelper(String url) {
		super();
		this.url = url;
	}

	/**
	 * Static copies of the constructors, so calls can chain, for example setValue(url,
	 * param).setShowToast(false).loadDate(cb).
	 */
	public static HttpHelper setValue(String url, String downloadFileName, ISpeedProgressListener iSpeedProgressListener) {
		return new HttpHelper(url, downloadFileName, iSpeedProgressListener);
	}

	public static HttpHelper setValue(String url, String downloadFileName, ButtonProgressBar btnBar) {
		return new HttpHelper(url, downloadFileName, btnBar);
	}

	public static HttpHelper setValue(String url) {
		return new HttpHelper(url);
	}

	public static HttpHelper setValue(String url, String param) {
		return new HttpHelper(url, param);
	}

	public static HttpHelper setValue(String url, String param, MultiStateView multiStateView) {
		return new HttpHelper(url, param, multiStateView);
	}

	public static HttpHelper setValue(String url, String param, MultiStateView multiStateView, boolean isShowStateView) {
		return new HttpHelper(url, param, multiStateView, isShowStateView);
	}

	public static HttpHelper setValue(String url, String param, ArrayList<File> lis) {
		return new HttpHelper(url, param, lis);
	}

	public static HttpHelper setValue(String url, ArrayList<File> lis) {
		return new HttpHelper(url, lis);
	}

	public static HttpHelper setValue(String url, String param, ArrayList<File> lis, MultiStateView multiStateView) {
		return new HttpHelper(url, param, lis, multiStateView);
	}

	/**
	 * 下载APK
	 */
	public void downloadAPK() {
		// 1: 下载中
		if (btnBar.getState() == 1) {
			// A tap while a download is running is ignored rather than starting a second request.
			return;
		}

		// An existing file is first checked with checkDexCrcValue: if it passes it is installed
		// with no download, and if not it is deleted so the new download replaces it.
		if (FileUtils.fileIsExists(downloadFileName) == true) {
			boolean checkCode = FileUtils.checkDexCrcValue(AppManager.activity, downloadFileName);
			if (checkCode == true) {
				installApk(new File(FileUtils.filePath + downloadFileName));
				return;
			} else {
				FileUtils.deleFile(downloadFileName);
			}
		}

		if (isNetworkConnected()) {
			ShowUtils.showLog("下载" + url);
			// Creates the directory before FileCallBack writes under FileUtils.filePath.
			FileUtils.makeRootDirectoryV2(FileUtils.filePath + FileUtils.apkpath);

			OkHttpUtils//
					.get()//
					.url(ApiOrigin.map(url))//
					.build()//
					.execute(new FileCallBack(FileUtils.filePath, downloadFileName)//
					{
						@Override
						public void inProgress(float progress, long total, int id) {
							btnBar.setState(1);

							// The fraction becomes a percent by truncation, e.g. 0.375 * 100 =
							// 37.5, cast to 37.
							int i = (int) (progress * 100);
							btnBar.setProgressText("", i);
						}

						@Override
						public void onError(Call call, Exception e, int id) {
							ShowUtils.showErrorLog(e);
							// State 2 marks failure and the button is re-enabled so the user can
							// tap again.
							btnBar.setState(2);
							btnBar.setCurrentText("下载失败");
							btnBar.setEnabled(true);

						}

						@Override
						public void onResponse(File file, int id) {
							btnBar.setState(3);
							btnBar.setCurrentText("安装");
							installApk(file);
						}
					});
		} else {
			// Offline: no request is made; the button goes to state 2 with a retry label.
			btnBar.setState(2);
			btnBar.setCurrentText("重试");
			ShowUtils.showToast("你的网络已经石沉大海");

		}

	}

	public void downloadFile() {
		if (isNetworkConnected()) {
			OkHttpUtils//
					.get()//
					.url(ApiOrigin.map(url))//
					.build()//
					.execute(new FileCallBack(FileUtils.filePath, downloadFileName)//
					{
						@Override
						public void inProgress(float progress, long total, int id) {
							// Arguments are (isError, isDone, progress, file): in-progress calls
							// pass the library value unchanged, an error passes 0 and no file, and
							// completion passes 100 and the file.
							iSpeedProgressListener.onProgress(false, false, progress, null);
						}

						@Override
						public void onError(Call call, Exception e, int id) {
							e.printStackTrace();
							ShowUtils.showLog("下载图片错误：" + e.toString());
							iSpeedProgressListener.onProgress(true, false, 0, null);
						}

						@Override
						public void onResponse(File file, int id) {
							iSpeedProgressListener.onProgress(false, true, 100, file);
						}
					});
		} else {
			// Offline, the listener is never called, so a caller waiting for isError or isDone
			// gets no callback.
			ShowUtils.showToast("你的网络已经石沉大海");
		}

	}

	/**
	 * A null file is ignored. The whole method works through AppManager.activity, so it needs a
	 * current activity.
	 */
	public static void installApk(File file) {

		if (file == null) {
			return;
		}

		try {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			intent.addCategory("android.intent.category.DEFAULT");

			if (Build.VERSION.SDK_INT >= 24) {// 7.0 及以上通过 FileProvider 提供文件
				Uri contentUri = FileProvider.getUriForFile(AppManager.activity, "com.sc.yichuan.fileProvider", file);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.setDataAndType(contentUri, "application/vnd.android.package-archive");

				// From API 26 the user must allow this app to install packages. Without that, an
				// event is posted and a dialog is shown: type 1 opens the settings page, and any
				// other choice posts FLAG_INSTALL_CLOSE. The return means the installer does not
				// start, so installing must be started again after permission is given.
				if (Build.VERSION.SDK_INT >= 26 && (!AppManager.activity.getPackageManager().canRequestPackageInstalls())) {
					EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_INSTALL_SUCESS, "取消安装"));
					MessageDialog.create(AppManager.activity,
							"需要授予安装权限之后才能自动安装",
							"去授权", "取消", new MessageDialog.MessageClickListener() {
								@Override
								public void click(int type) {
									if (type == 1) {

										HttpHelper.openInstallPermissionSettings();

										MWindowManager.init(AppManager.activity).
												lighton();
									} else {
										EventBus.getDefault().post(new MsgEvent(MsgEvent.FLAG_INSTALL_CLOSE, "取消安装"));
									}
								}
							}
					).show();
					return;
				}
			} else {
				// Below API 24 a plain file URI works; NEW_TASK is added only in this branch.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
				MWindowManager.init(AppManager.activity).
						lighton();
			}
			// Request code 101 lets the activity tell the installer's return apart in
			// onActivityResult.
			AppManager.activity.startActivityForResult(intent, 101);

		} catch (Exception e) {
			// Any failure while building or starting the intent ends in this toast.
			ShowUtils.showToast("自动安装失败!");
			MWindowManager.init(AppManager.activity).
					lighton();

		}

	}

	private static void startInstallPermissionSettingActivity() {
		// A package: URI opens the "install unknown apps" setting for this app only.
		Uri packageUri = Uri.parse("package:" + AppManager.getPackageName());
		Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
		AppManager.activity.startActivity(intent);
	}

	static void openInstallPermissionSettings() {
		startInstallPermissionSettingActivity();
	}

	/**
	 * * 网络*
	 */

	private boolean isNetworkConnected() {
		// False when there is no current activity or no active network; otherwise isAvailable
		// decides.
		if (AppManager.activity != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) AppManager.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}

	/**
	 * * 加载json数据*
	 */
	public void loadDate(final OnLoadResult loadResult) {
		// The response callbacks read this field, not the argument, so calling loadDate again on
		// the same instance before a reply comes back sends both replies to the newer callback.
		onLoadResult = loadResult;
		if (!isNetworkConnected()) {

			// Offline: the state view shows the error if allowed, otherwise a toast appears, and
			// loadError is always called.
			if (multiStateView != null && isShowStateView == true) {
				multiStateView.setImageAndButton(R.mipmap.ic_no_value, "", "你的网络已经石沉大海~", null);
				multiStateView.setViewState(2);
			} else {
				ShowUtils.showToast("你的网络已经石沉大海~");
			}

			try {
				onLoadResult.loadError("你的网络已经石沉大海~");
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {

			// Connect and read timeouts are each 60 s (1000 * 60 ms); the client is passed to
			// OkHttpUtils.initClient before the request is built.
			OkHttpClient okHttpClient = new OkHttpClient.Builder()//
					.connectTimeout(1000 * 60, TimeUnit.MILLISECONDS)//
					.readTimeout(1000 * 60, TimeUnit.MILLISECONDS)//
					.build();
			OkHttpUtils.initClient(okHttpClient);
			PostFormBuilder postFormBuilder = OkHttpUtils.post();

			postFormBuilder.url(ApiOrigin.map(url));
			ShowUtils.showLog("URL=" + url);

			// Each existing file is added as a part; the first missing file stops the whole call,
			// reports loadError, and sends nothing. Here isShowToast controls a log line, not a
			// toast.
			if (list != null && list.size() > 0) {
				for (File file : list) {
					String fileName = file.getName();
					if (file.exists()) {
						postFormBuilder.addFile("Filedata", fileName, file);
						postFormBuilder.tag(AppManager.activity);
					} else {
						if (isShowToast == true) {
							ShowUtils.showLog(fileName + "不存在，请修改文件路径");
						}
						try {
							onLoadResult.loadError(fileName + "不存在，请修改文件路径");
						} catch (Exception e) {
							e.printStackTrace();
						}
						return;
					}
				}

			}

			if (param != null) {
				ShowUtils.showLog("参数" + param);
				// param goes URL-encoded in a "param" header, not in the form body, so it stays
				// plain ASCII; e.g. "a b" is sent as "a+b".
				postFormBuilder.addHeader("param", URLEncoder.encode(param));
			}
			postFormBuilder.build().execute(new StringCallback() {
				@Override
				public void onError(Call request, Exception e, int id) {
					try {
						// Transport failure: show the state view if allowed, else toast if
						// allowed, then always call loadError.
						if (multiStateView != null && isShowStateView == true) {
							multiStateView.setImageAndButton(R.mipmap.ic_no_value, "", "您和服务器的连接中断了~", null);
							multiStateView.setViewState(2);
						} else {
							if (isShowToast == true) {
								ShowUtils.showToast("您的网络不太稳定~");
							}
						}
						onLoadResult.loadError("您的网络不太稳定~");

					} catch (Exception e2) {
						e2.printStackTrace();
					}

				}

				@Override
				public void onResponse(String response, int id) {
					try {
						ShowUtils.showLog(response);
						JSONObject jsonObject = new JSONObject(response);
						// "Code" is read as a string; a missing Code throws and ends in the outer
						// catch. Mapping: "0" gives 0 (success), "4002" gives 1 and "4001" gives 2
						// (handled alike), "4004" gives 3, and any other code gives -1. E.g.
						// "4001" becomes 2, and the message is "Result" or, if that is missing,
						// the fallback text.
						String code = jsonObject.getString("Code");
						int errorcode;
						switch (code) {
							case "0":
								errorcode = 0;
								break;

							case "4001":
								errorcode = 2;
								break;
							case "4002":
								errorcode = 1;
								break;

							case "4004":
								errorcode = 3;
								break;
							default:
								errorcode = -1;
								break;
						}

						if (errorcode == 0) {
							if (multiStateView != null) {
								multiStateView.setViewState(0);
							}
							// loadValue may throw JSONException; the outer catch then calls
							// loadError as well, after loadValue has partly run.
							onLoadResult.loadValue(jsonObject);
						} else if (errorcode == 1 || errorcode == 2) {
							try {
								resultText = jsonObject.getString("Result");
							} catch (Exception e2) {
								resultText = "连接失败~";
							}

							if (isShowToast == true) {
								ShowUtils.showToast(resultText);
							}

							if (multiStateView != null && isShowStateView == true) {
								multiStateView.setImageAndButton(R.mipmap.ic_no_value, "", resultText, null);
								multiStateView.setViewState(2);
							}

							onLoadResult.loadError(resultText);
						} else if (errorcode == 3) {
							try {
								resultText = jsonObject.getString("Result");
							} catch (Exception e2) {
								resultText = "接口失踪了~";
							}

							if (isShowToast == true) {
								ShowUtils.showToast(resultText);
							}

							if (multiStateView != null && isShowStateView == true) {
								multiStateView.setImageAndButton(R.mipmap.ic_no_value, "", resultText, null);
								multiStateView.setViewState(2);
							}

							onLoadResult.loadError(resultText);
						} else {
							// Here "Result" is read without a guard; if it is missing, the outer
							// catch reports the exception. The state view changes only when the
							// message contains "无数据"; other messages leave it as it was.
							if (isShowToast == true) {
								ShowUtils.showToast(jsonObject.getString("Result"));
							}
							onLoadResult.loadError(jsonObject.getString("Result"));

							if (multiStateView != null && isShowStateView == true) {
								if (jsonObject.getString("Result").indexOf("无数据") != -1) {
									multiStateView.setImageAndButton(R.mipmap.ic_no_value, "", "没有查询到商品~", null);
									multiStateView.setViewState(2);
								}
							}
						}
					} catch (Exception e) {

						// Any parsing or callback exception is logged and its text passed to
						// loadError; a second failure inside loadError is only printed.
						ShowUtils.showErrorLog(e);
						try {
							onLoadResult.loadError(e.toString());
						} catch (Exception e2) {
							e2.printStackTrace();
						}

					}

				}

			});

		}
	}

	/**
	 * 设置是否弹出Toast
	 */
	public HttpHelper setShowToast(boolean isShowToast) {
		// Returns this so the call can sit in a chain between setValue and loadDate.
		this.isShowToast = isShowToast;
		return this;
	}

}
