/*
 * Wraps xUtils HTTP calls behind one shared instance that holds a base URL and a parameter key set
 * by init. Every public get, post and upload overload funnels into requestAbsolute, either with a
 * ready BaseRequestParam or with an absolute URL and a string map; relative URIs are first joined
 * to the base URL by getAbsoluteUrl. requestAbsolute builds the params when none are given, sets a
 * multipart body when files are present, and dispatches GET or POST through x.http(). Results go
 * either to an xUtils CommonCallback or, through an adapter, to an HttpCallBack. If init has not
 * supplied a base URL, a stored preference is used instead.
 */
package com.example.tmapp.http;

import android.text.TextUtils;

import com.example.tmapp.Constants;
import com.example.tmapp.manager.ShareManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.HttpMethod;
import org.xutils.http.body.MultipartBody;
import org.xutils.x;

public class HttpUtil {

	/**
	 * Created on the first getInstance call and shared by all callers, so settings from init apply
	 * to every later request.
	 */
	private static HttpUtil httpUtil;
	private String baseUrl = "";
	/**
	 * Name of the single form field that carries the map's "data" entry; requestAbsolute throws
	 * when it is empty.
	 */
	private String key = "data";
	/**
	 * Selects the switch branch in requestAbsolute; both current branches add the parameter the
	 * same way.
	 */
	private EncryptType encryptType = EncryptType.RAS_PUBLIC;
	private HashMap<String, Object> map = new HashMap<String, Object>();

	private HttpUtil() {

	}

	public static HttpUtil getInstance() {
		if (httpUtil == null) {
			httpUtil = new HttpUtil();
		}
		return httpUtil;
	}

	/***
	 * 初始化请求配置
	 * 
	 * @param baseUrl
	 *            请求的基础URL
	 * @param key
	 *            参数放置的key
	 * @param encryptType
	 *            加密类型
	 */
	public void init(String baseUrl, String key, EncryptType encryptType) {
		// Overwrites all three settings on the shared instance; an empty baseUrl makes
		// getAbsoluteUrl read the stored preference instead.
		this.baseUrl = baseUrl;
		this.key = key;
		this.encryptType = encryptType;
	}

	public void put(String key, Object Value) {
		map.put(key, Value);

	}

	/**
	 * Overloads that take a BaseRequestParam send it as given, so its URI, headers and parameters
	 * come from the caller and no map or key is applied.
	 */
	public <T> Callback.Cancelable get(BaseRequestParam params, Callback.CommonCallback<T> callback) {

		return requestAbsolute(HttpMethod.GET, null, params, null, null, callback, null);

	}

	public Callback.Cancelable get(BaseRequestParam params, HttpCallBack callback) {

		return requestAbsolute(HttpMethod.GET, null, params, null, null, null, callback);

	}

	/**
	 * GET请求
	 *
	 * @param uri
	 *            XXXAction
	 * @param map
	 *            参数
	 * @param callback
	 * @return
	 */
	public Callback.Cancelable get(String uri, HashMap<String, String> map, HttpCallBack callback) {
		// Joins uri to the base URL; of the map, only its "data" entry is sent, under the
		// configured key.
		return requestAbsolute(HttpMethod.GET, getAbsoluteUrl(uri), null, map, null, null, callback);
	}

	public <T> Callback.Cancelable get(String uri, HashMap<String, String> map,
			Callback.CommonCallback<T> callback) {
		return requestAbsolute(HttpMethod.GET, getAbsoluteUrl(uri), null, map, null, callback, null);
	}

	/**
	 * 
	 * @param absoluteUri
	 *            绝对地址
	 * @param map
	 * @param callback
	 * @return
	 */
	public <T> Callback.Cancelable getAbsolute(String absoluteUri, HashMap<String, String> map,
			Callback.CommonCallback<T> callback) {
		// Absolute variants skip the base-URL join and use the address exactly as passed.
		return requestAbsolute(HttpMethod.GET, absoluteUri, null, map, null, callback, null);
	}

	/**
	 * 
	 * @param absoluteUri
	 *            绝对地址
	 * @param map
	 * @param callback
	 * @return
	 */
	public Callback.Cancelable getAbsolute(String absoluteUri, HashMap<String, String> map,
			HttpCallBack callback) {
		return requestAbsolute(HttpMethod.GET, absoluteUri, null, map, null, null, callback);
	}

	public Callback.Cancelable post(String uri, HashMap<String, String> map, HttpCallBack callback) {
		// For POST the "data" value goes into the form body, not the query string, because the
		// method is set before addParameter runs.
		return requestAbsolute(HttpMethod.POST, getAbsoluteUrl(uri), null, map, null, null, callback);
	}

	public <T> Callback.Cancelable post(String uri, HashMap<String, String> map,
			Callback.CommonCallback<T> callback) {
		return requestAbsolute(HttpMethod.POST, getAbsoluteUrl(uri), null, map, null, callback, null);
	}

	public <T> Callback.Cancelable post(BaseRequestParam params, Callback.CommonCallback<T> callback) {

		return requestAbsolute(HttpMethod.POST, null, params, null, null, callback, null);

	}

	public Callback.Cancelable post(BaseRequestParam params, HttpCallBack callback) {

		return requestAbsolute(HttpMethod.POST, null, params, null, null, null, callback);

	}

	public <T> Callback.Cancelable postAbsolute(String absoluteUri, HashMap<String, String> map,
			Callback.CommonCallback<T> callback) {
		return requestAbsolute(HttpMethod.POST, absoluteUri, null, map, null, callback, null);
	}

	public Callback.Cancelable postAbsolute(String absoluteUri, HashMap<String, String> map,
			HttpCallBack callback) {
		return requestAbsolute(HttpMethod.POST, absoluteUri, null, map, null, null, callback);
	}

	/**
	 * 文件上传
	 *
	 * @param uri
	 *            XXXAction
	 * @param map
	 *            参数
	 * @param key
	 *            file对应的key，不传递，默认为"file"
	 * @param file
	 *            文件
	 * @param callback
	 * @return
	 */
	public Callback.Cancelable upload(String uri, HashMap<String, String> map, String key, File file,
			HttpCallBack callback) {
		// A missing key defaults to "file"; uploadAbsolute throws before any request starts if the
		// file is null or absent on disk.
		return uploadAbsolute(getAbsoluteUrl(uri), map, key, file, null, callback);
	}

	/**
	 * 文件上传
	 */
	public Callback.Cancelable uploadAbsolute(String absoluteUri, HashMap<String, String> map, String key,
			File file, HttpCallBack callback) {
		return uploadAbsolute(absoluteUri, map, key, file, null, callback);

	}

	public <T> Callback.Cancelable upload(String uri, HashMap<String, String> map, String key, File file,
			Callback.CommonCallback<T> callback) {
		return uploadAbsolute(getAbsoluteUrl(uri), map, key, file, callback, null);
	}

	/**
	 * 文件上传
	 */
	public <T> Callback.Cancelable uploadAbsolute(String absoluteUri, HashMap<String, String> map,
			String key, File file, Callback.CommonCallback<T> callback) {
		return uploadAbsolute(absoluteUri, map, key, file, callback, null);

	}


	public Callback.Cancelable uploadFiles(String uri, HashMap<String, String> map, Map<String,File> files,
			HttpCallBack callback) {


		// Each entry of files becomes one multipart part named by its map key.
		return uploadFilesAbsolute(getAbsoluteUrl(uri), map, files, null, callback);
	}

	public Callback.Cancelable uploadFilesAbsolute(String absoluteUri, HashMap<String, String> map, Map<String,File> files,
													HttpCallBack callback) {


		return uploadFilesAbsolute(absoluteUri, map, files, null, callback);
	}


	public <T> Callback.Cancelable uploadFiles(String uri, HashMap<String, String> map,Map<String,File> files,
											 Callback.CommonCallback<T> callback) {


		return uploadFilesAbsolute(getAbsoluteUrl(uri), map, files, callback, null);
	}

	public <T> Callback.Cancelable uploadFilesAbsolute(String absoluteUri, HashMap<String, String> map, Map<String,File> files,
													   Callback.CommonCallback<T> callback) {


		return uploadFilesAbsolute(absoluteUri, map, files, callback, null);
	}

	private <T> Callback.Cancelable uploadFilesAbsolute(String absoluteUri, HashMap<String, String> map, Map<String,File> files,
			Callback.CommonCallback<T> callback, HttpCallBack httpCallback) {


		return requestAbsolute(HttpMethod.POST, absoluteUri, null, map, files, callback, httpCallback);
	}

	/**
	 *
	 * 文件上传
	 *
	 * @param absoluteUri
	 *            全路径
	 * @param map
	 *            普通参数
	 * @param key
	 *            文件key
	 * @param file
	 *            文件
	 * @param callback
	 * @param <T>
	 * @return
	 */
	private <T> Callback.Cancelable uploadAbsolute(String absoluteUri, HashMap<String, String> map,
			String key, File file, Callback.CommonCallback<T> callback, HttpCallBack httpCallBack) {
		if (TextUtils.isEmpty(key))
			key = "file";
		if (file == null || !file.exists()) {
			// IllegalAccessError is an Error, not an Exception, so callers' catch (Exception)
			// blocks will not trap it.
			throw new IllegalAccessError("file can not be null or file not found");
		}

		Map<String, File> fileMap = new HashMap<>();
		fileMap.put(key, file);
		return requestAbsolute(HttpMethod.POST, absoluteUri, null, map, fileMap, callback, httpCallBack);

	}

	private <T> Callback.Cancelable requestAbsolute(HttpMethod method, final String absoluteUri,
			BaseRequestParam requestParam, HashMap<String, String> map, Map<String,File> file,
			Callback.CommonCallback<T> callback, final HttpCallBack httpCallback) {
		BaseRequestParam param = requestParam;
		if (param == null) {
			// Only freshly built params get the form content type and the method; a supplied
			// BaseRequestParam is used as it is.
			param = new BaseRequestParam(absoluteUri);
			param.setHeader("Content-Type",
					"application/x-www-form-urlencoded;charset=UTF-8");
			// Must precede addParameter, which reads getMethod: with GET the value goes to the
			// query string, with POST into the body.
			param.setHttpMethod(method);
			if (map != null) {
				// Other map entries are ignored; a missing "data" entry yields null, which
				// addParameter silently skips.
				String o = map.get("data");
				if (TextUtils.isEmpty(key)) {
					throw new IllegalAccessError("key can not be null");

				}
				switch (encryptType) {
				case RAS_PUBLIC:
					param.addParameter(key, o);

					break;
				case DEFUALT:
				default:
					param.addParameter(key, o);
				}

			}
		}

		// Each file becomes a multipart part, and the map's "data" value is added under the key;
		// the multipart body is then set as the request body.
		if (file!=null) {
			List<KeyValue> l = new ArrayList<KeyValue>();
			for (Map.Entry<String, File> entry : file.entrySet()) {
				l.add(new KeyValue(entry.getKey(), entry.getValue()));
			}
			if (map != null) {
				l.add(new KeyValue(key, map.get("data")));
			}
			param.setRequestBody(new MultipartBody(l,"UTF-8"));
		}

		Callback.Cancelable cancelable;
		// Any method other than GET is sent through post.
		if (method == HttpMethod.GET) {
			// Without a CommonCallback, an adapter forwards the String result or error to
			// httpCallback with the absolute URL; for calls that pass a BaseRequestParam that URL
			// is null.
			if (callback == null)
				cancelable = x.http().get(param, new Callback.CommonCallback<String>() {
					@Override
					public void onCancelled(CancelledException arg0) {
						// A cancellation is reported as an error, with isOnCallback false.
						if (httpCallback != null) {
							httpCallback.onError(absoluteUri, arg0, false);
						}
					}

					@Override
					public void onError(Throwable ex, boolean isOnCallback) {
						if (httpCallback != null) {
							httpCallback.onError(absoluteUri, ex, isOnCallback);
						}

					}

					@Override
					public void onFinished() {

					}

					@Override
					public void onSuccess(String arg0) {
						if (httpCallback != null) {
							httpCallback.onSuccess(absoluteUri, arg0);
						}

					}
				});
			else
				cancelable = x.http().get(param, callback);

		} else {
			if (callback == null)
				cancelable = x.http().post(param, new Callback.CommonCallback<String>() {
					@Override
					public void onCancelled(CancelledException arg0) {
						if (httpCallback != null) {
							httpCallback.onError(absoluteUri, arg0, false);
						}
					}

					@Override
					public void onError(Throwable ex, boolean isOnCallback) {
						if (httpCallback != null) {
							httpCallback.onError(absoluteUri, ex, isOnCallback);
						}

					}

					@Override
					public void onFinished() {

					}

					@Override
					public void onSuccess(String arg0) {
						if (httpCallback != null) {
							httpCallback.onSuccess(absoluteUri, arg0);
						}

					}
				});
			else
				cancelable = x.http().post(param, callback);
		}
		return cancelable;
	}

	/**
	 * Example: base "base" and url "a/b" give "base/a/b"; a slash is always inserted, so a url
	 * that already starts with "/" gets a double slash.
	 */
	public String getAbsoluteUrl(String url) {
		return new StringBuilder().append((TextUtils.isEmpty(baseUrl) ? ShareManager.getString(Constants.PREF_BASEURL) : baseUrl) + "/")
				.append(url).toString();
	}

	/**
	 * The argument shadows the field, so an empty argument falls back to the stored preference,
	 * not to the configured base URL.
	 */
	public String getAbsoluteUrl(String url, String baseUrl) {
		return new StringBuilder().append((TextUtils.isEmpty(baseUrl) ? ShareManager.getString(Constants.PREF_BASEURL) : baseUrl) + "/")
				.append(url).toString();
	}

	public static final int ENCRYPTTYPE_RAS_PUBLIC = 0x01;
	public static final int ENCRYPTTYPE_RAS_PRIVATE = 0x02;

	/**
	 * requestAbsolute has cases for RAS_PUBLIC and DEFUALT only; RAS_PRIVATE reaches the default
	 * branch.
	 */
	public enum EncryptType {
		DEFUALT, // 默认不加密
		RAS_PUBLIC, // RAS使用公钥加密
		RAS_PRIVATE; // RAS使用私钥加密
	}
}
