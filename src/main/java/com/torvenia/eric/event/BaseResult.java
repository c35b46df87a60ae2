/*
 * Base class for these result types, holding one Constant.Result that subclasses inherit through
 * the setter and getter.
 */
package com.torvenia.eric.event;

import com.torvenia.eric.data.Constant;

public class BaseResult {
    public void setResult(Constant.Result result) {
        this.result = result;
    }

    public Constant.Result getResult() {
        return result;
    }

    protected Constant.Result result;
}
