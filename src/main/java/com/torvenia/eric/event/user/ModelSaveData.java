/*
 * A BaseResult holding one VPModel, given by its only constructor and publicly readable.
 */
package com.torvenia.eric.event.user;

import com.torvenia.eric.event.BaseResult;
import com.torvenia.eric.model.VPModel;

public class ModelSaveData extends BaseResult {
    public VPModel model;

    public ModelSaveData(VPModel model) {
        this.model = model;
    }
}
