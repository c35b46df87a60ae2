/*
 * A BaseResult that carries one VPModel, set in the constructor and kept in a public field.
 */
package com.torvenia.eric.event.avatar;

import com.torvenia.eric.event.BaseResult;
import com.torvenia.eric.model.VPModel;

public class ModelChangeEvent extends BaseResult {
    public VPModel model;

    public ModelChangeEvent(VPModel model) {
        this.model = model;
    }
}
