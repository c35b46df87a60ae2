/*
 * Fetches the address list and sets a default address through the YiiApi7 service, reporting each
 * outcome to an AddressListView. Each public method builds one request, runs it on the RxJava IO
 * scheduler, delivers the result on the Android main thread and hands the subscription to the
 * inherited addSubscription. The view given to the constructor is the only state, and destroy
 * clears it.
 */
package com.torvenia.eric.presenter.social;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.social.AddressList;
import com.torvenia.eric.mvp.BasePresenter;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressListPresenter extends BasePresenter {
    /**
     * Callbacks come in success/failure pairs, one pair per presenter method; failures carry only
     * the message text taken from the ApiResult.
     */
    public interface AddressListView{
        void onAddressesLoaded(AddressList addressList);
        void onLoadFailed(String msg);

        void onAddressesForPickLoaded(AddressList addressList);
        void onPickLoadFailed(String msg);

        void onDefaultSet(VPModel model);
        void onSetDefaultFailed(String msg);
    }

    private AddressListView view;

    public AddressListPresenter(AddressListView view) {
        this.view=view;
    }

    /**
     * Runs the base cleanup first, then drops the view reference so the presenter no longer holds
     * the screen.
     */
    @Override
    public void destroy() {
        super.destroy();
        view=null;
    }

    /**
     * Load addresses initialily.
     */
    public void loadAddresses() {
        // Always asks for page 1 with 20 entries, so only the first 20 addresses are requested;
        // this presenter does no paging.
        addSubscription(ApiManager.getYiiApi7().getAddressList(1, 20)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<AddressList>() {
                    @Override
                    public void onSuccess(AddressList addressList) {
                        view.onAddressesLoaded(addressList);
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        view.onLoadFailed(errBundle.getMessage());
                    }
                })
        );
    }

    /**
     * Load addresses for pick.
     */
    public void loadAddressesForPick() {
        // Same request as loadAddresses; only the callbacks differ, which lets a screen tell a
        // pick-mode load apart from a plain listing.
        addSubscription(ApiManager.getYiiApi7().getAddressList(1, 20)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<AddressList>() {
                    @Override
                    public void onSuccess(AddressList addressList) {
                        view.onAddressesForPickLoaded(addressList);
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        view.onPickLoadFailed(errBundle.getMessage());
                    }
                })
        );
    }

    /**
     * Sends the address id to the server; the returned VPModel is passed to the view unchanged.
     */
    public void setDefaultAddress2(int id) {
        addSubscription(ApiManager.getYiiApi7().setDefaultAddress(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel model) {
                        view.onDefaultSet(model);
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        view.onSetDefaultFailed(errBundle.getMessage());
                    }
                })
        );
    }
}
