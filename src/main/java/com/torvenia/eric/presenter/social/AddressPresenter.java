/*
 * Loads the city list and adds, edits or deletes an address through YiiApi7, reporting back to an
 * AddressView. Every request runs on the RxJava IO scheduler, answers on the Android main thread,
 * and hands its subscription to the inherited addSubscription. Add, edit and delete share one
 * success callback and one failure callback, told apart by an action code: 1 for add, 2 for edit,
 * 3 for delete. The view reference is the only state, and destroy clears it.
 */
package com.torvenia.eric.presenter.social;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.social.CityBean;
import com.torvenia.eric.mvp.BasePresenter;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressPresenter extends BasePresenter {
    /**
     * The action argument of the last two callbacks is the code 1, 2 or 3 chosen by the presenter
     * method that made the request.
     */
    public interface AddressView {
        void onCitiesLoaded(CityBean cities);
        void onLoadFailed(String msg);

        void onAddressSaved(VPModel result, int action);
        void onActionFailed(String msg, int action);
    }

    private AddressView view;

    public AddressPresenter(AddressView view) {
        this.view = view;
    }

    /**
     * Base cleanup runs first; the view reference is dropped afterwards.
     */
    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    /**
     * load cities.
     */
    public void loadCities() {
        // The whole city list comes back as one CityBean; there are no paging arguments.
        addSubscription(ApiManager.getYiiApi7().getCityList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<CityBean>() {
                    @Override
                    public void onSuccess(CityBean cities) {
                        view.onCitiesLoaded(cities);
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        view.onLoadFailed(errBundle.getMessage());
                    }
                })
        );
    }

    /**
     * Fields are forwarded in this order: accepter, mobile, city, street, content. Success and
     * failure both report action code 1.
     */
    public void addAddress2(String accepter, String mobile, String city, String street, String content) {
        addSubscription(ApiManager.getYiiApi7().addAddress(accepter, mobile, city, street, content)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel result) {
                        // An exception thrown by the view callback is caught and discarded here,
                        // so it does not leave onSuccess.
                        try {
                            view.onAddressSaved(result, 1);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        try {
                            view.onActionFailed(errBundle.getMessage(), 1);
                        } catch (Exception e) {
                        }
                    }
                })
        );
    }

    /**
     * Same as addAddress2 but with the address id sent first; results report action code 2.
     */
    public void editAddress2(String id, String accepter, String mobile, String city, String street, String content) {
        addSubscription(ApiManager.getYiiApi7().editAddress(id, accepter, mobile, city, street, content)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel result) {
                        // As in addAddress2, exceptions from the view callback are caught and
                        // dropped.
                        try {
                            view.onAddressSaved(result, 2);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        try {
                            view.onActionFailed(errBundle.getMessage(), 2);
                        } catch (Exception e) {
                        }
                    }
                })
        );
    }

    /**
     * Deletion reports through onAddressSaved and onActionFailed with action code 3; unlike add
     * and edit, the view callbacks here are not wrapped in try/catch.
     */
    public void deleteAddress(String id) {
        addSubscription(ApiManager.getYiiApi7().delAddress(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel result) {
                        view.onAddressSaved(result, 3);
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        view.onActionFailed(errBundle.getMessage(), 3);
                    }
                })
        );
    }

}
