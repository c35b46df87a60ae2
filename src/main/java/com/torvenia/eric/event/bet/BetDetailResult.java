/*
 * A BaseResult holding the BodyEntity nested in BetDetailMyBet, supplied through its only
 * constructor.
 */
package com.torvenia.eric.event.bet;

import com.torvenia.eric.event.BaseResult;
import com.torvenia.eric.model.bet.BetDetailMyBet;

public class BetDetailResult extends BaseResult {
    public BetDetailMyBet.BodyEntity bodyEntity;
    public BetDetailResult(BetDetailMyBet.BodyEntity bodyEntity){
        this.bodyEntity = bodyEntity;
    }
}
