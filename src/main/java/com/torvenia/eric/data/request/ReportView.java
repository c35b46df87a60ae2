/*
 * Callbacks telling a screen whether a comment report succeeded or failed.
 */
package com.torvenia.eric.data.request;

public interface ReportView {
    void onReportSuccess();
    void onReportError(String errMsg);
}
