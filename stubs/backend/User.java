// Stand-in backend: one user account of the in-memory state (see Backend).
package backend;

import com.tencent.imsdk.v2.IMServer;
import java.util.Map;

public final class User {
    public final int id;
    public String mobile, name = "", avatar = "", birthday = "", password;
    public int gender = 1, age = 18, vipLevel;
    public boolean profileCompleted, verified, anchor, callAuth;
    public long goldCoin, diamonds;
    /** Where the last heartbeat found the user (null before the first one). */
    public Integer position;

    User(int id) { this.id = id; }

    /** Gives the IM server this user's name and picture (when seeded and when the profile is filled in or changed). */
    void toIm() { IMServer.importUser(String.valueOf(id), name, avatar); }

    /** The userBasic object the app reads in lists and profiles; richScore / glamourScore are the value of the gifts given / received. */
    public Map<String, Object> basic() {
        return Backend.map("userId", id, "name", name, "gender", gender, "age", age, "avatar", avatar,
                "verified", verified, "vipLevel", vipLevel, "vipIcon", "", "frame", "",
                "richScore", GiftRoutes.value("from", id), "glamourScore", GiftRoutes.value("to", id));
    }
}
