/*
 * Fetches the header information for one league and hands its body, or the failure message, to a
 * LeagueInfoView. The request runs on the io scheduler and reports on the Android main thread. Its
 * subscription goes to addSubscription from BasePresenter, and destroy clears the view reference.
 */
package com.torvenia.eric.league.presenter;

import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.league.LeagueInfo;
import com.torvenia.eric.mvp.BasePresenter;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LeagueInfoPresenter extends BasePresenter {

    private LeagueInfoView view;

    public LeagueInfoPresenter(LeagueInfoView view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }


    public void loadLeagueInfo(long leagueId){
        addSubscription(ApiManager.getYiiApi2().getLeagueHeaderInfo(leagueId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<LeagueInfo>() {
                            @Override
                            public void onSuccess(LeagueInfo leagueBodyVPResponse) {
                                view.showLeagueInfo(leagueBodyVPResponse.getBody());
                            }

                            @Override
                            public void onFailure(ApiResult e) {
                                view.showLeagueInfoError(e.getMessage());

                            }

                        })
        );
    }
}
