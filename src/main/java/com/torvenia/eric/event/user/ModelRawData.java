/*
 * Unlike ModelData, it has no constructor taking the model, so model stays null until assigned.
 */
package com.torvenia.eric.event.user;

import com.torvenia.eric.event.BaseResult;
import com.torvenia.eric.model.VPModel;

public class ModelRawData extends BaseResult {
    public VPModel model;
}
