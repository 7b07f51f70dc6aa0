package replacement.server;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The users' sessions, shared by the services of the replacement server: the account service
 * gives a user a session at login, the shop service checks the Session header against it.
 */
public class Accounts {

    private static final Map<Long, String> sessions = new HashMap<Long, String>();
    private static final Map<String, Long> users = new HashMap<String, Long>();

    /** The user's session, made at the first call (as at login). */
    public static synchronized String sessionFor(long uid) {
        String session = sessions.get(uid);
        if (session == null) {
            session = UUID.randomUUID().toString().replace("-", "");
            sessions.put(uid, session);
            users.put(session, uid);
        }
        return session;
    }

    /** The user a session belongs to, or null when it is unknown or expired. */
    public static synchronized Long userForSession(String session) {
        return session == null ? null : users.get(session);
    }

    /** Ends the user's session (it expires); the next call with it gets ResultCode 8. */
    public static synchronized void expire(long uid) {
        String session = sessions.remove(uid);
        if (session != null) {
            users.remove(session);
        }
    }
}
