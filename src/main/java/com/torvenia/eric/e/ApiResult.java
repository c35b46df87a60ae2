/*
 * Holds an API call's failure result: an origin type, an HTTP or -1 status, a server code and a
 * user-facing message. The static factories fill these fields for each origin, and HTTP statuses
 * are turned into localized strings through the application context.
 */
package com.torvenia.eric.e;

import com.torvenia.eric.R;
import com.torvenia.eric.app.AppApplication;

public class ApiResult {
	
	int    status;
	String code;
	String message;
	int    type;//0代表服务器错误  1代表后台错误  2代表本地错误
	
	public String getMessage() {
		return message;
	}
	
	public String getCode() {
		return code;
	}
	
	public void setMessage(String message) {
		this.message = message;
	}
	
	public ApiResult(String message) {
		this.message = message;
		this.type = 2;
	}
	
	public ApiResult() {
	}
	
	/**
	 * The message depends on the status band. For example, 503 falls in 500–599 and gets the 50x
	 * text, while 504 is matched first and gets its own text.
	 */
	public static ApiResult fromHttpStatus(int httpStatus) {
		ApiResult apiResult = new ApiResult();
		apiResult.type = 1;
		apiResult.status = httpStatus;
		apiResult.message = httpErrorMessage(httpStatus);
		return apiResult;
	}
	
	/**
	 * Uses -1 as the status, which lies outside every HTTP band.
	 */
	public static ApiResult fromLocalError(String message) {
		ApiResult apiResult = new ApiResult();
		apiResult.type = 1;
		apiResult.status = -1;
		apiResult.message = message;
		return apiResult;
	}
	
	public static ApiResult fromServerError(String code, String message) {
		ApiResult apiResult = new ApiResult();
		apiResult.type = 0;
		apiResult.code = code;
		apiResult.message = message;
		return apiResult;
	}
	
	public boolean isSuccess() {
		return type == 0;
	}
	
	/**
	 * Reads strings through AppApplication's context, so that context must already exist. Any
	 * status outside 400–599, such as 0 or 302, gets the unknown-error text.
	 */
	private static String httpErrorMessage(int httpStatus) {
		if (httpStatus == 504) {
			return AppApplication.getAppContext().getString(R.string.http_err_504);
		} else if (httpStatus >= 500 && httpStatus < 600) {
			return AppApplication.getAppContext().getString(R.string.http_err_50x);
		} else if (httpStatus >= 400 && httpStatus < 500) {
			return AppApplication.getAppContext().getString(R.string.http_err_40x);
		} else {
			return AppApplication.getAppContext().getString(R.string.http_err_unknown);
		}
	}
}
