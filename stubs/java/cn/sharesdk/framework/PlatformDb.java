// Stand-in for the ShareSDK service, which can't be had here: the signed-in account's data that
// Platform.getDb() hands out (user id, name, icon and any other field such as "unionid").
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {
    private final Map<String, String> values = new HashMap<>();

    void putAll(Map<String, String> account) {
        values.clear();
        values.putAll(account);
    }

    public String get(String key) {
        return values.get(key);
    }

    public String getUserId() {
        return values.get("userId");
    }

    public String getUserName() {
        return values.get("userName");
    }

    public String getUserIcon() {
        return values.get("userIcon");
    }
}
