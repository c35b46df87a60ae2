// Stand-in for the Getui push service, which can't be had here: the result of a push command.
// No command runs here, so none is ever delivered.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
