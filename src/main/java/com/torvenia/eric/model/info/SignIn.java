package com.torvenia.eric.model.info;

import com.torvenia.eric.model.VPModel;

/**
 * Answer to the daily check-in; only the envelope's status is read.
 */
public class SignIn extends VPModel {
}
