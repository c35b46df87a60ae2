/*
 * It must be subscribed to an Observable that emits retrofit2 Response objects, because onNext
 * casts every item and any other type throws ClassCastException. onCompleted does nothing, so
 * every result arrives through onSuccess or onFail, and context serves only to look up the error
 * strings.
 */
package com.torvenia.eric.network.newProtocol;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.e.ApiResult;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Response;
import rx.Subscriber;

/**
 * Subscriber for VP2Api results: a 2xx Response goes to onSuccess with its HTTP code, anything
 * else (another HTTP code or a transport error) to onFail with an ApiResult.
 */
public abstract class Api2Subscriber extends Subscriber {

    private Context context;

    public Api2Subscriber(Context context) {
        this.context = context;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // A timeout goes through fromLocalError; an unknown host and every other error build an
        // ApiResult from a different string.
        if (e instanceof SocketTimeoutException) {
            onFail(ApiResult.fromLocalError(context.getString(R.string.vp_network_timeout)));
        } else if (e instanceof UnknownHostException) {
            onFail(new ApiResult(context.getString(R.string.vp_request_error)));
        } else {
            onFail(new ApiResult(context.getString(R.string.vp_network_error)));
        }
    }

    @Override
    public void onNext(Object o) {
        Response response = (Response) o;
        // Success means a 2xx code: a 204 reaches onSuccess with requestTag 204, while a 404
        // reaches onFail through fromHttpStatus(404).
        if (response.isSuccessful()) {
            onSuccess(response, response.code());
        } else {
            onFail(ApiResult.fromHttpStatus(response.code()));
        }
    }

    public abstract void onSuccess(Object response, int requestTag);

    public abstract void onFail(ApiResult apiResult);
}
