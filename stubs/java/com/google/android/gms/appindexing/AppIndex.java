// Stand-in for Play services app indexing, which can't be had here. Started actions are kept
// per client until ended; nothing is sent anywhere.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

public final class AppIndex {
    public static final Api API = new Api("AppIndex.API");
    public static final AppIndexApi AppIndexApi = new AppIndexApi();

    private AppIndex() {
    }

    public static class AppIndexApi {
        private final List<Action> started = new ArrayList<>();

        /**
         * Only records the action and returns nothing; Play services returns a PendingResult and
         * sends the action through the client.
         */
        public synchronized void start(GoogleApiClient client, Action action) {
            started.add(action);
        }

        public synchronized void end(GoogleApiClient client, Action action) {
            for (int i = 0; i < started.size(); i++) {
                Action a = started.get(i);
                if (a.getType().equals(action.getType()) && a.getObject().getName().equals(action.getObject().getName())) {
                    started.remove(i);
                    return;
                }
            }
        }

        public synchronized int getStartedCount() {
            return started.size();
        }
    }
}
