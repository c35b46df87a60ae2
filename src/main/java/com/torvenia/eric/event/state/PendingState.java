/*
 * A payload-free BaseResult whose only data is the inherited result value.
 */
package com.torvenia.eric.event.state;

import com.torvenia.eric.event.BaseResult;

public class PendingState extends BaseResult{
}
