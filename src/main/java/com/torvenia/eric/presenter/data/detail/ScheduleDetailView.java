/*
 * View callbacks for schedule info: the loaded body or an error message text.
 */
package com.torvenia.eric.presenter.data.detail;

import com.torvenia.eric.model.data.schedule.ScheduleInfo;

public interface ScheduleDetailView {


    void showScheduleInfo(ScheduleInfo.BodyEntity scheduleInfo);

    void showError(String errMsg);
}
