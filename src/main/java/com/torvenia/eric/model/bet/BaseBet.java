/*
 * Empty common supertype for bet records; BetChildren extends it and inherits no state from it.
 */
package com.torvenia.eric.model.bet;

public class BaseBet {
}
