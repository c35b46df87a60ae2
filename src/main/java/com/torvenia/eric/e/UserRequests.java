/*
 * Static helpers that start a user-related API call on the IO scheduler, deliver its outcome on
 * the Android main thread and report it as an event on the shared event bus. The caller's place
 * value picks which event type is posted. The success and failure handlers of each call use the
 * same type, marked SUCCESS or FAIL, so one listener covers both. Each method returns the
 * Subscription so the caller can unsubscribe, and a place that matches no branch posts nothing.
 */
package com.torvenia.eric.e;

import android.content.Context;
import android.text.TextUtils;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.event.avatar.ModelChangeEvent;
import com.torvenia.eric.event.avatar.ModelEvent;
import com.torvenia.eric.event.avatar.ModelRefreshEvent;
import com.torvenia.eric.event.avatar.UserDetailEvent;
import com.torvenia.eric.event.avatar.UserInfoEvent;
import com.torvenia.eric.event.state.DoneState;
import com.torvenia.eric.event.state.LoadingState;
import com.torvenia.eric.event.state.PendingState;
import com.torvenia.eric.event.user.ModelData;
import com.torvenia.eric.event.user.ModelSaveData;
import com.torvenia.eric.event.user.UserDetailData;
import com.torvenia.eric.data.Constant;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.mine.UserDetail;
import com.torvenia.eric.model.params.PECode;
import com.torvenia.eric.model.params.PMCode;
import com.torvenia.eric.utils.DataManager;
import com.torvenia.eric.utils.Logger;

import rx.Subscription;
import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserRequests {
	
	/**
	 * Fetches the user detail for id and idfa. context is used only by the STEAM branch, to
	 * persist the detail.
	 */
	public static Subscription updateUserDetail5(final Context context, String id, String idfa, final Constant.UpdateUserPlace place) {
		
		// subscribeOn moves the network call to the IO pool, and observeOn brings both callbacks
		// to the main thread, where the bus posts and the DataManager save run.
		return ApiManager.getGlobalApi().updateUserDetail(id, idfa)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<UserDetail>() {
					@Override
					public void call(UserDetail userDetail5Result) {
						// equals is called on place itself, so place must be non-null. SPLASH,
						// LOGIN and INFO each post one event holding the received detail and
						// nothing else.
						if (place.equals(Constant.UpdateUserPlace.SPLASH)) {
							UserInfoEvent mUserInfoEvent = new UserInfoEvent(userDetail5Result);
							mUserInfoEvent.setResult(Constant.Result.SUCCESS);
							ApiManager.getEventBus().post(mUserInfoEvent);
						} else if (place.equals(Constant.UpdateUserPlace.LOGIN)) {
							UserDetailEvent mUserDetailEvent = new UserDetailEvent(userDetail5Result);
							mUserDetailEvent.setResult(Constant.Result.SUCCESS);
							ApiManager.getEventBus().post(mUserDetailEvent);
						} else if (place.equals(Constant.UpdateUserPlace.INFO)) {
							UserDetailData mUserDetailData = new UserDetailData(userDetail5Result);
							mUserDetailData.setResult(Constant.Result.SUCCESS);
							ApiManager.getEventBus().post(mUserDetailData);
						} else if (place.equals(Constant.UpdateUserPlace.STEAM)) {
							UserDetailData mUserDetailData = new UserDetailData(userDetail5Result);
							mUserDetailData.setResult(Constant.Result.SUCCESS);
							ApiManager.getEventBus().post(mUserDetailData);
							Logger.d("TAG", "111111111111111111111");
							// Saves only when the body exists and carries a non-empty uid, so a
							// response without a uid is never written through DataManager.
							if (mUserDetailData.userDetail.getBody() != null && !TextUtils.isEmpty(mUserDetailData.userDetail.getBody().getUid())) {
								DataManager.saveUserDetailInfo(context, mUserDetailData.userDetail);
							}
							// The three state events follow the detail event in this fixed order:
							// loading, pending, done.
							ApiManager.getEventBus().post(new LoadingState());
							ApiManager.getEventBus().post(new PendingState());
							ApiManager.getEventBus().post(new DoneState());
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						// Failure events come from the no-argument constructors and so carry no
						// user detail, and the thrown error itself is not passed on.
						if (place.equals(Constant.UpdateUserPlace.SPLASH)) {
							UserInfoEvent mUserInfoEvent = new UserInfoEvent();
							mUserInfoEvent.setResult(Constant.Result.FAIL);
							ApiManager.getEventBus().post(mUserInfoEvent);
						} else if (place.equals(Constant.UpdateUserPlace.LOGIN)) {
							UserDetailEvent mUserDetailEvent = new UserDetailEvent();
							mUserDetailEvent.setResult(Constant.Result.FAIL);
							ApiManager.getEventBus().post(mUserDetailEvent);
						} else if (place.equals(Constant.UpdateUserPlace.INFO)) {
							UserDetailData mUserDetailData = new UserDetailData();
							mUserDetailData.setResult(Constant.Result.FAIL);
							ApiManager.getEventBus().post(mUserDetailData);
						} else if (place.equals(Constant.UpdateUserPlace.STEAM)) {
							UserDetailData mUserDetailData = new UserDetailData();
							mUserDetailData.setResult(Constant.Result.FAIL);
							ApiManager.getEventBus().post(mUserDetailData);
						}
					}
				});
	}
	
	/**
	 * Requests a verification code by SMS with pmCode. The five places map one-to-one to five
	 * event types: REFISTER to ModelChangeEvent, SAFEVER to ModelRefreshEvent, BIND to
	 * ModelSaveData, CHANGE to ModelData and FINDPASSWORD to ModelEvent.
	 */
	public static Subscription sendMobileCode(PMCode pmCode, final Constant.MobileCodePlace place) {
		return ApiManager.getGlobalApi().sentMobileCode(pmCode)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<VPModel>() {
					@Override
					public void call(VPModel model) {
						// SUCCESS only means the call emitted a model. The model's own status is
						// not checked here, so it is passed on as received.
						if (place.equals(Constant.MobileCodePlace.REFISTER)) {
							ModelChangeEvent modelChangeEvent = new ModelChangeEvent(model);
							modelChangeEvent.setResult(Constant.Result.SUCCESS);
							ApiManager.getEventBus().post(modelChangeEvent);
						} else if (place.equals(Constant.MobileCodePlace.SAFEVER)) {
							ModelRefreshEvent modelRefreshEvent = new ModelRefreshEvent(model);
							modelRefreshEvent.setResult(Constant.Result.SUCCESS);
							ApiManager.getEventBus().post(modelRefreshEvent);
						} else if (place.equals(Constant.MobileCodePlace.BIND)) {
							ModelSaveData modelSaveData = new ModelSaveData(model);
							modelSaveData.setResult(Constant.Result.SUCCESS);
							ApiManager.getEventBus().post(modelSaveData);
						} else if (place.equals(Constant.MobileCodePlace.CHANGE)) {
							ModelData modelData = new ModelData(model);
							modelData.setResult(Constant.Result.SUCCESS);
							ApiManager.getEventBus().post(modelData);
						} else if (place.equals(Constant.MobileCodePlace.FINDPASSWORD)) {
							ModelEvent modelEvent = new ModelEvent(model);
							modelEvent.setResult(Constant.Result.SUCCESS);
							ApiManager.getEventBus().post(modelEvent);
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						// Each failure event wraps a null model, so a listener has to check the
						// result flag before reading the model.
						if (place.equals(Constant.MobileCodePlace.REFISTER)) {
							ModelChangeEvent modelChangeEvent = new ModelChangeEvent(null);
							modelChangeEvent.setResult(Constant.Result.FAIL);
							ApiManager.getEventBus().post(modelChangeEvent);
						} else if (place.equals(Constant.MobileCodePlace.SAFEVER)) {
							ModelRefreshEvent modelRefreshEvent = new ModelRefreshEvent(null);
							modelRefreshEvent.setResult(Constant.Result.FAIL);
							ApiManager.getEventBus().post(modelRefreshEvent);
						} else if (place.equals(Constant.MobileCodePlace.BIND)) {
							ModelSaveData modelSaveData = new ModelSaveData(null);
							modelSaveData.setResult(Constant.Result.FAIL);
							ApiManager.getEventBus().post(modelSaveData);
						} else if (place.equals(Constant.MobileCodePlace.CHANGE)) {
							ModelData modelData = new ModelData(null);
							modelData.setResult(Constant.Result.FAIL);
							ApiManager.getEventBus().post(modelData);
						} else if (place.equals(Constant.MobileCodePlace.FINDPASSWORD)) {
							ModelEvent modelEvent = new ModelEvent(null);
							modelEvent.setResult(Constant.Result.FAIL);
							ApiManager.getEventBus().post(modelEvent);
						}
					}
				});
	}
	
	/**
	 * Works like sendMobileCode but sends the code by email using peCode, and has no REFISTER
	 * branch: a REFISTER place posts no event on success or on failure.
	 */
	public static Subscription sendEmailCode(PECode peCode, final Constant.MobileCodePlace place) {
		return ApiManager.getGlobalApi().sentEmailCode(peCode)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<VPModel>() {
					@Override
					public void call(VPModel model) {
						// The place-to-event mapping matches sendMobileCode, so a listener sees
						// the same event type whichever channel sent the code.
						if (place.equals(Constant.MobileCodePlace.SAFEVER)) {
							ModelRefreshEvent modelRefreshEvent = new ModelRefreshEvent(model);
							modelRefreshEvent.setResult(Constant.Result.SUCCESS);
							ApiManager.getEventBus().post(modelRefreshEvent);
						} else if (place.equals(Constant.MobileCodePlace.BIND)) {
							ModelSaveData modelSaveData = new ModelSaveData(model);
							modelSaveData.setResult(Constant.Result.SUCCESS);
							ApiManager.getEventBus().post(modelSaveData);
						} else if (place.equals(Constant.MobileCodePlace.CHANGE)) {
							ModelData modelData = new ModelData(model);
							modelData.setResult(Constant.Result.SUCCESS);
							ApiManager.getEventBus().post(modelData);
						} else if (place.equals(Constant.MobileCodePlace.FINDPASSWORD)) {
							ModelEvent modelEvent = new ModelEvent(model);
							modelEvent.setResult(Constant.Result.SUCCESS);
							ApiManager.getEventBus().post(modelEvent);
						}
						
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						// Failure events again wrap null, mirroring the success branches place for
						// place.
						if (place.equals(Constant.MobileCodePlace.SAFEVER)) {
							ModelRefreshEvent modelRefreshEvent = new ModelRefreshEvent(null);
							modelRefreshEvent.setResult(Constant.Result.FAIL);
							ApiManager.getEventBus().post(modelRefreshEvent);
						} else if (place.equals(Constant.MobileCodePlace.BIND)) {
							ModelSaveData modelSaveData = new ModelSaveData(null);
							modelSaveData.setResult(Constant.Result.FAIL);
							ApiManager.getEventBus().post(modelSaveData);
						} else if (place.equals(Constant.MobileCodePlace.CHANGE)) {
							ModelData modelData = new ModelData(null);
							modelData.setResult(Constant.Result.FAIL);
							ApiManager.getEventBus().post(modelData);
						} else if (place.equals(Constant.MobileCodePlace.FINDPASSWORD)) {
							ModelEvent modelEvent = new ModelEvent(null);
							modelEvent.setResult(Constant.Result.FAIL);
							ApiManager.getEventBus().post(modelEvent);
						}
					}
				});
	}
}
