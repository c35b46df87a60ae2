/*
 * A payload-free BaseResult whose only data is the inherited result value.
 */
package com.torvenia.eric.event2;

import com.torvenia.eric.event.BaseResult;

public class SuccessStatus extends BaseResult {
}
