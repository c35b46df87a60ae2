/*
 * A payload-free BaseResult whose only data is the inherited result value.
 */
package com.torvenia.eric.event.signal;

import com.torvenia.eric.event.BaseResult;

public class SignalBase extends BaseResult {
}
