package com.torvenia.eric.model.auth;

import com.torvenia.eric.model.VPModel;

/**
 * Answer to a push-message request; only the envelope's status and message are read.
 */
public class SendGeTuiEnty extends VPModel {
}
