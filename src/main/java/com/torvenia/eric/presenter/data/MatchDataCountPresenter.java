/*
 * Fetches the count statistics for one match and shows the body on the first tab of a
 * ThreeTabView, with false as the flag. Unlike the other presenters here, it keeps no Context and
 * does not override destroy. A missing body is reported as a first-tab error carrying the
 * response's own message. A failed request reports the error bundle's message.
 */
package com.torvenia.eric.presenter.data;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.model.data.MatchDataCountBody;
import com.torvenia.eric.model.team.response.VPResponse;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.utils.StatusBar.Logutils;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MatchDataCountPresenter extends BasePresenter {
    private ThreeTabView view;

    public MatchDataCountPresenter(ThreeTabView view) {
        this.view = view;
    }

    public void loadMatchDataCount(long matchId) {
        addSubscription(ApiManager.getYiiApi2().getMatchDataCount(matchId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<VPResponse<MatchDataCountBody>>() {
                            @Override
                            public void onSuccess(VPResponse<MatchDataCountBody> response) {
                                if (response==null ||response.getBody()==null) {

                                    view.showFirstTabError(response.getMessage());
                                    return;
                                }
                                MatchDataCountBody body = response.getBody();
                                view.showFirstTabPage(body, false);
                            }

                            @Override
                            public void onFailure(ApiResult errBundle) {
                                // The message comes straight from the failure rather than from
                                // string resources.
                                view.showFirstTabError( errBundle.getMessage());
                                Logutils.e("=======onPayFail====");
                            }
                        })
        );
    }
}
