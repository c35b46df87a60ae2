/*
 * A BaseResult without extra fields, so only its inherited result is meaningful.
 */
package com.torvenia.eric.event.avatar;

import com.torvenia.eric.event.BaseResult;

public class PlainEvent extends BaseResult {
}
