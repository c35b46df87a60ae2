package com.torvenia.eric.mvp.profile;

import com.torvenia.eric.model.info.MessageItem;

import java.util.List;

/**
 * Receives message pages for refresh, next and previous loads, each with a flag for whether more
 * may follow. Each load kind also has its own error callback.
 */
public interface MessageListView {

    void onRefreshed(List<MessageItem> newItems, boolean hasMore);

    void onNextLoaded(List<MessageItem> newItems, boolean hasMore);

    void onPreviousLoaded(List<MessageItem> newItems, boolean hasMore);

    void onRefreshError(String message);

    void onNextError(String message);

    void onPreviousError(String message);

}
