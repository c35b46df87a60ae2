/*
 * A BaseResult with no payload of its own, carrying only the inherited result.
 */
package com.torvenia.eric.event.bet;

import com.torvenia.eric.event.BaseResult;

public class BetResult extends BaseResult {
}
