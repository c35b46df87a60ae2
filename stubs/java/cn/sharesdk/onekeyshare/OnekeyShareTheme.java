// Stand-in for the ShareSDK one-key share, which can't be had here: the look of its platform list.
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
    CLASSIC
}
