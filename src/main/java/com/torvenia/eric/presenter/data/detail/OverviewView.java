/*
 * View callbacks for a schedule overview: the loaded body or an error message.
 */
package com.torvenia.eric.presenter.data.detail;

import com.torvenia.eric.model.data.schedule.Overview;

public interface OverviewView {


    void showOverview(Overview.BodyEntity overview);

    void showError(String errMsg);
}
