/*
 * Reuses all of BetOpenTabFragment and changes only the category it reports.
 */
package com.torvenia.eric.ui.fragment.bet;

import android.os.Bundle;

/**
 * Tab listing CS:GO bets for one status: the dota tab's list for the "csgo" category.
 */
public class BetSettledTabFragment extends BetOpenTabFragment {

    /**
     * The status goes under "STATUS"; built with a bare constructor, the fragment has no
     * arguments.
     */
    public static BetSettledTabFragment newInstance(String status) {
        Bundle args = new Bundle();
        args.putString("STATUS", status);
        BetSettledTabFragment fragment = new BetSettledTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String category() {
        return "csgo";
    }
}
