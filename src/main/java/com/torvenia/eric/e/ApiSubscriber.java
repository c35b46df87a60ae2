/*
 * Base RxJava subscriber that turns an API stream into one of two callbacks. onNext checks the
 * response model's status and either calls onSuccess or builds a server-error ApiResult for
 * onFailure, posting an extra bus event for statuses 406 and 506. onError classifies the thrown
 * exception into an ApiResult with a localized message. Subclasses supply both callbacks.
 */
package com.torvenia.eric.e;

import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.app.AppApplication;
import com.torvenia.eric.event.avatar.TextEvent;
import com.torvenia.eric.event.avatar.UpdateEvent;
import com.torvenia.eric.data.Constant;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.utils.Logger;

import rx.Subscriber;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

public abstract class ApiSubscriber<T extends VPModel> extends Subscriber {
	
	@Override
	public void onCompleted() {
		
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
	}
	
	@Override
	public void onError(final Throwable e) {
		try {
			if (e == null) {
				onFailure(new ApiResult("未知异常"));
			} else {
				// For a chain where A is caused by B and B by C, the loop ends with th = B and
				// cause = C. If e has no cause, th stays e.
				Throwable th = e;
				Throwable cause = e;
				
				// stop at the exception that directly wraps the root cause
				while (cause.getCause() != null) {
					th = cause;
					cause = cause.getCause();
				}
				
				// Keeps the HTTP status code but replaces its status-based text with the generic
				// network-error string.
				if (th instanceof HttpException) {
					ApiResult apiResult = ApiResult.fromHttpStatus(((HttpException) th).code());
					apiResult.setMessage(AppApplication.getAppContext().getResources().getString(R.string.vp_network_error));
					onFailure(apiResult);
				} else if (th instanceof SocketTimeoutException) {
					SocketTimeoutException ste = (SocketTimeoutException) th;
					
					Logger.e("SocketTimeoutException", th.toString());
					// The final message is the timeout string whatever the cause was, and the
					// status stays -1 from fromLocalError.
					ApiResult apiResult = ApiResult
							.fromLocalError(ste.getCause() == null ?
									AppApplication.getAppContext().getResources().getString(R.string.vp_network_timeout) : ste.getCause().toString());
					apiResult.setMessage(AppApplication.getAppContext().getResources().getString(R.string.vp_network_timeout));
					onFailure(apiResult);
				} else if (th instanceof UnknownHostException) {
					onFailure(new ApiResult(AppApplication.getAppContext().getResources().getString(R.string.vp_request_error)));
				} else {
					onFailure(defaultError());
				}
			}
		} catch (Exception e1) {
			// Reached when building the result or onFailure itself throws. The error is only
			// logged, so onError never rethrows.
			Logger.e("ApiSubscriber Exception", e1.toString());
		}
	}
	
	private ApiResult defaultError() {
		return new ApiResult("Unkown error");
	}
	
	/**
	 * The superclass is raw, so items arrive as Object and are cast to T here.
	 */
	@Override
	public void onNext(Object o) {
		dispatchModel((T) o);
	}
	
	public void dispatchModel(T model) {
		// The status is compared as text. For 406 and 506 the bus event is posted before onFailure
		// is called. For example, status 404 only yields onFailure with code "404", and only "200"
		// reaches onSuccess.
		if ("406".equals(String.valueOf(model.getStatus()))) {
			TextEvent mTextEvent = new TextEvent(model.getMessage());
			mTextEvent.setResult(Constant.Result.SUCCESS);
			ApiManager.getEventBus().post(mTextEvent);
			onFailure(ApiResult.fromServerError(String.valueOf(model.getStatus()), model.getMessage()));
		} else if ("506".equals(String.valueOf(model.getStatus()))) {
			UpdateEvent mUpdateEvent = new UpdateEvent(model.getResult());
			mUpdateEvent.setResult(Constant.Result.SUCCESS);
			ApiManager.getEventBus().post(mUpdateEvent);
			onFailure(ApiResult.fromServerError(String.valueOf(model.getStatus()), model.getMessage()));
		} else if (!"200".equals(String.valueOf(model.getStatus()))) {
			onFailure(ApiResult.fromServerError(String.valueOf(model.getStatus()), model.getMessage()));
		} else {
			onSuccess(model);
		}
	}
	
	public abstract void onSuccess(T model);
	
	public abstract void onFailure(ApiResult error);
}
