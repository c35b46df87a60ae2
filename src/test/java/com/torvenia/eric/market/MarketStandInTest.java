package com.torvenia.eric.market;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torvenia.eric.StandInTest;
import com.torvenia.eric.stubs.api.ApiStandIn;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/** The market tests' base: reads query values and list rows the way the screens show them. */
public abstract class MarketStandInTest extends StandInTest {

    /** The value of key in the query of the last request whose path ends with pathEnd. */
    protected static String param(String pathEnd, String key) throws Exception {
        // query turns a missing request or a missing key into null, so tests can assert a call was
        // never made.
        return query(request(pathEnd), key);
    }

    /** Every request whose path ends with pathEnd, in the order sent. */
    protected static List<ApiStandIn.Request> requests(String pathEnd) {
        List<ApiStandIn.Request> found = new ArrayList<>();
        for (ApiStandIn.Request request : standIn.getRequests()) {
            // Matching is by suffix, so "product/list" matches any recorded path that ends with
            // it, whatever comes before.
            if (request.path.endsWith(pathEnd)) {
                found.add(request);
            }
        }
        return found;
    }

    /** The value of key in the request's query. */
    protected static String query(ApiStandIn.Request request, String key) throws Exception {
        if (request == null || request.query == null) {
            return null;
        }
        // Splits on & and decodes key and value separately, so "page=1&type=sell" gives "sell" for
        // type. The first pair with a matching key wins, and a pair with no = or an empty key is
        // skipped because eq must be above zero.
        for (String pair : request.query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(key)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    /** The text of the latest message the app showed with ToastUtils (a dialog) or a plain toast. */
    protected static String toastText() {
        List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        // Walks the shown dialogs from newest to oldest so the most recent app-styled toast wins.
        // Only when no dialog holds toast_content does it fall back to Robolectric's plain toast
        // text.
        for (int i = shown.size() - 1; i >= 0; i--) {
            View content = shown.get(i).findViewById(com.torvenia.eric.R.id.toast_content);
            if (content != null) {
                return ((TextView) content).getText().toString();
            }
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Lays the list out so its rows are bound. */
    protected static RecyclerView laidOut(RecyclerView list) {
        // Exact specs of 1080 by 8000 pixels make the list tall enough to bind many rows at once.
        // Rows below that height stay unbound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    /** The text of the view with this id in the list's row at position. */
    protected static String rowText(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for an unbound position, and the next line
        // then throws a NullPointerException instead of returning text.
        RecyclerView.ViewHolder holder = laidOut(list).findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }
}
