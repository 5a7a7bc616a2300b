/*
 * Extends the xUtils RequestParams so a request keeps the URI it was built with, can fall back to
 * a method set by the caller, and sends each named value to the body or the query string depending
 * on that method. It also builds its request body once and reuses it. HttpUtil creates one per
 * call and calls setHttpMethod before adding parameters, because addParameter decides where each
 * value goes by reading getMethod.
 */
package com.example.tmapp.http;

import android.text.TextUtils;

import java.io.IOException;

import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.ParamsBuilder;
import org.xutils.http.body.RequestBody;

public class BaseRequestParam extends RequestParams {

	/**
	 * Holds the constructor argument so getUri can return it; an empty value makes getUri defer to
	 * the superclass.
	 */
	private String uri = "";
	protected HttpRequest httpRequest;
	private HttpMethod httpMethod;
	// 请求body
	private RequestBody mRequestBody;

	public BaseRequestParam(String uri) {
		this(uri, null, null, null);
	}

	public BaseRequestParam(String uri, ParamsBuilder builder, String[] signs, String[] cacheKeys) {
		super(uri, builder, signs, cacheKeys);
		this.uri = uri;
	}

	@Override
	public String getUri() {
		if (!TextUtils.isEmpty(uri)) {
			return uri;
		} else {
			return super.getUri();
		}
	}

	/**
	 * Reads the HttpRequest annotation from the runtime subclass once and caches it; for a plain
	 * BaseRequestParam it stays null and the lookup repeats on each call.
	 */
	protected HttpRequest getHttpRequest() {
		if (this.httpRequest == null) {
			Class<?> cls = getClass();
			if (cls != BaseRequestParam.class) {
				this.httpRequest = cls.getAnnotation(HttpRequest.class);
			}
		}
		return this.httpRequest;
	}

	@Override
	public void addParameter(String name, Object value) {
		if (value == null)
			return;

		// Body-capable methods such as POST receive body parameters, and a value with no name
		// becomes the whole body through toString. Otherwise only named values reach the query
		// string and unnamed ones are dropped.
		if (HttpMethod.permitsRequestBody(getMethod())) {
			if (!TextUtils.isEmpty(name)) {
				if (value instanceof String) {
					addBodyParameter(name, (String) value);
				} else {
					addBodyParameter(name, value, null);
				}
			} else {
				// 无参数名时作为请求体内容
				if (TextUtils.isEmpty(name)) {
					setBodyContent(value.toString());
				}
			}
		} else {
			if (!TextUtils.isEmpty(name))

				addQueryStringParameter(name, value.toString());
		}
	}

	public void setHttpMethod(HttpMethod httpMethod) {
		this.httpMethod = httpMethod;
	}

	@Override
	public HttpMethod getMethod() {
		// A method already set on the superclass wins; the value from setHttpMethod is only a
		// fallback and may itself be null.
		if (super.getMethod() == null) {
			return httpMethod;
		} else {
			return super.getMethod();
		}
	}

	@Override
	public RequestBody getRequestBody() throws IOException {
		// The first body built is cached, so any setRequestBody call must happen before the
		// request first asks for its body.
		if(mRequestBody!=null)
			return mRequestBody;
		mRequestBody = super.getRequestBody();
		return mRequestBody;
	}
}
