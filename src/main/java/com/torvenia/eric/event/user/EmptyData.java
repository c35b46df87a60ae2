/*
 * A BaseResult with no payload of its own, carrying only the inherited result.
 */
package com.torvenia.eric.event.user;

import com.torvenia.eric.event.BaseResult;

public class EmptyData extends BaseResult {
}
