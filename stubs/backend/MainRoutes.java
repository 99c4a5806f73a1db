// Stand-in backend: routes for the main screen's start-up calls and the first page of each tab
// (home index lists, live lists; the voice-room list is in VoiceRoomRoutes; the dynamic feeds are in DynamicRoutes), answered from the seeded users.
package backend;

import static backend.Backend.OK;
import static backend.Backend.map;
import static backend.Backend.route;

import backend.Backend.Req;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MainRoutes {

    static void register() {
        route("pm/offLinePushGiftsNotice", r -> OK);
        route("pm/batchChatUp", r -> {
            List<Object> list = new ArrayList<>();
            for (User u : others(r)) list.add(map("userId", u.id, "age", u.age, "gender", u.gender, "nickName", u.name, "avatar", u.avatar, "checked", false));
            return list;
        });
        Backend.Handler lives = r -> {
            List<Object> list = new ArrayList<>();
            for (User u : others(r)) if (u.gender == 0) list.add(map("type", 0, "mikeAvatar", new ArrayList<>(), "userCard", map("avatar", u.avatar),
                    "room", map("roomId", 1000 + u.id % 1000, "title", u.name + "的直播间", "cover", u.avatar, "city", "北京市", "watchs", 10 + u.id % 90,
                            "levelIcon", "", "rmdVipIcon", "")));
            return pageList(list, r);
        };
        route("wangsheng-live/liveRoom/homeLives", lives);
        route("wangsheng-live/liveRoom/searchFocusLives", r -> new ArrayList<>());
    }

    /** Users other than the caller whose profile is complete. */
    private static List<User> others(Req r) {
        List<User> list = new ArrayList<>();
        for (User u : Backend.users.values()) if (u.id != r.user.id && u.profileCompleted) list.add(u);
        return list;
    }

    /** The records of the asked page (a plain list, as the list calls parse it). */
    private static Object pageList(List<Object> all, Req r) {
        return ((Map<?, ?>) Backend.page(all, r)).get("records");
    }
}
