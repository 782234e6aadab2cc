// Stand-in for the app's backend (a game's server, not available here): the answers of its REST
// paths from in-memory state that starts from seed.json. Accounts, sessions, the e-mail links'
// tokens (no mail is sent: the last token per address is kept), media, events and teams, store,
// leaderboards and goalkeeper cards live here; the venues' live games are LiveGame. It writes the
// users/{firestoreId} documents and the seeded chat messages into the in-process Firestore
// stand-in. The store is never reached: a purchase is paid only once a test has said so.
package com.melrelio.stubs.backend;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

final class Backend {
    static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class).serializeNulls();
    private static final String BUCKET = "melrelio-media";
    private static final SecureRandom TOKENS = new SecureRandom();

    final String baseUrl;
    final Map<String, Object> seed;
    final Map<String, Object> gameConfig;
    final Instant started = Instant.now().truncatedTo(ChronoUnit.SECONDS);
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, LiveGame> games = new LinkedHashMap<>();
    private final Map<Long, Event> events = new LinkedHashMap<>();
    private final Map<String, Session> accessTokens = new HashMap<>();
    private final Map<String, Session> refreshTokens = new HashMap<>();
    private final Map<String, Session> verifyTokens = new HashMap<>();
    private final Map<String, Session> resetTokens = new HashMap<>();
    private final Map<String, String> mails = new HashMap<>();
    private final Set<String> usedGoogleCodes = new HashSet<>();
    private final Map<Long, Media> media = new HashMap<>();
    private final Map<String, Media> mediaByKey = new HashMap<>();
    private final Set<String> storePurchases = new HashSet<>();
    private final Set<String> processedPurchases = new HashSet<>();
    private final long defaultAvatarId;
    private long nextId = 5000;

    static final class User {
        long id;
        String firestoreId;
        String email;
        String password;
        String firstName;
        String lastName;
        String role = "user";
        boolean google;
        boolean banned;
        boolean bannedFromChat;
        Instant verifiedEmailAt;
        Instant createdAt;
        Instant updatedAt;
        long avatarMediaId;
        int coins;
        int extraLives;
        int fans;
        final List<Score> history = new ArrayList<>();
        final Map<Long, Long> teams = new HashMap<>();
        final List<Instant> adRewards = new ArrayList<>();
        // Per card id: goals, points, games played, claimed (1).
        final Map<Long, int[]> cards = new HashMap<>();
    }

    // The points and goals of one game of a user, for the leaderboards.
    static final class Score {
        final Instant at;
        final long eventId;
        final int points;
        final int goals;

        Score(Instant at, long eventId, int points, int goals) {
            this.at = at;
            this.eventId = eventId;
            this.points = points;
            this.goals = goals;
        }
    }

    private static final class Session {
        final long userId;
        final Instant expiresAt;

        Session(long userId, Instant expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    private static final class Media {
        long id;
        long ownerId;
        String mimeType;
        String type;
        String key;
        String signature;
        Instant createdAt;
        byte[] bytes;
    }

    static final class Event {
        long id;
        Map<String, Object> seed;
        Map<String, Object> venue;
        Instant startsAt;
        Instant endsAt;
    }

    // A body that is not JSON (media).
    static final class Raw {
        final String contentType;
        final byte[] bytes;

        Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final class Row {
        final User user;
        final int points;
        final int goals;
        int rank;

        Row(User user, int points, int goals) {
            this.user = user;
            this.points = points;
            this.goals = goals;
        }
    }

    Backend(String baseUrl) {
        this.baseUrl = baseUrl;
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            seed = map(normalize(JSON.fromJson(new String(Request.readAll(in), StandardCharsets.UTF_8))));
        } catch (IOException e) {
            throw new IllegalStateException("seed.json of the backend stand-in is unreadable", e);
        }
        gameConfig = map(seed.get("game"));
        defaultAvatarId = addMedia(0, "image/png", "avatars", "seed/avatars/default.png").id;
        // The built-in avatars, which the app names by their icon number (1 to 12) in avatarMediaId.
        for (long icon = 1; icon <= 12; icon++) {
            Media item = new Media();
            item.id = icon;
            item.mimeType = "image/png";
            item.type = "avatars";
            item.key = "seed/avatars/" + icon + ".png";
            item.createdAt = started;
            media.put(icon, item);
            mediaByKey.put(item.key, item);
        }
        Instant now = Instant.now();
        for (Object item : list(seed.get("users"))) {
            Map<String, Object> s = map(item);
            User user = new User();
            user.id = number(s.get("id"));
            user.firestoreId = "user-" + user.id;
            user.email = (String) s.get("email");
            user.password = (String) s.get("password");
            user.firstName = (String) s.get("firstName");
            user.lastName = (String) s.get("lastName");
            user.google = Boolean.TRUE.equals(s.get("google"));
            user.bannedFromChat = Boolean.TRUE.equals(s.get("bannedFromChat"));
            user.createdAt = user.updatedAt = started.minus(Duration.ofDays(60));
            user.verifiedEmailAt = Boolean.TRUE.equals(s.get("verified")) ? user.createdAt : null;
            user.avatarMediaId = defaultAvatarId;
            user.coins = (int) number(s.get("coins"));
            user.extraLives = (int) number(s.get("extraLives"));
            user.fans = (int) number(s.get("fans"));
            for (Object score : list(s.get("history"))) {
                Map<String, Object> h = map(score);
                user.history.add(new Score(now.minus(Duration.ofDays(number(h.get("daysAgo")))), number(h.get("eventId")),
                        (int) number(h.get("points")), (int) number(h.get("goals"))));
            }
            for (Object hours : list(s.get("adRewardsHoursAgo"))) user.adRewards.add(now.minus(Duration.ofHours(number(hours))));
            for (Map.Entry<String, Object> card : map(s.get("cards")).entrySet()) {
                Map<String, Object> c = map(card.getValue());
                user.cards.put(Long.parseLong(card.getKey()), new int[]{(int) number(c.get("goals")), (int) number(c.get("points")),
                        (int) number(c.get("gamesPlayed")), Boolean.TRUE.equals(c.get("claimed")) ? 1 : 0});
            }
            users.put(user.id, user);
            userDocument(user).set(userFields(user));
        }
        for (Object item : list(seed.get("events"))) {
            Map<String, Object> s = map(item);
            Event event = new Event();
            event.id = number(s.get("id"));
            event.seed = s;
            for (Object venue : list(seed.get("venues"))) {
                if (number(map(venue).get("id")) == number(s.get("venueId"))) event.venue = map(venue);
            }
            event.startsAt = started.plus(Duration.ofMinutes(number(s.get("startsInMinutes"))));
            event.endsAt = event.startsAt.plus(Duration.ofMinutes(number(s.get("lengthMinutes"))));
            events.put(event.id, event);
            for (Object message : list(s.get("chat"))) {
                Map<String, Object> m = map(message);
                User author = users.get(number(m.get("userId")));
                FirebaseFirestore.getInstance().collection("events").document(String.valueOf(event.id)).collection("messages").document()
                        .set(object("avatarUrl", url("seed/avatars/default.png"),
                                "createdAt", new Timestamp(new Date(now.minus(Duration.ofMinutes(number(m.get("minutesAgo")))).toEpochMilli())),
                                "firstName", author.firstName, "lastName", author.lastName, "text", m.get("text"), "userId", author.id,
                                "userFirestoreId", author.firestoreId, "banned", author.bannedFromChat));
            }
            String venueCode = (String) event.venue.get("code");
            if (!event.startsAt.isAfter(now) && event.endsAt.isAfter(now) && !games.containsKey(venueCode)) {
                games.put(venueCode, new LiveGame(this, event));
            }
        }
    }

    long newId() {
        return nextId++;
    }

    // The clock of the live games: a state ends at its stateEndsAt.
    void tick() {
        Instant now = Instant.now();
        for (LiveGame game : games.values()) {
            if (!now.isBefore(game.stateEndsAt)) game.advance();
        }
    }

    Object handle(Request r) throws ApiError {
        String route = r.method + " " + r.path;
        String[] g;
        switch (route) {
            case "POST /v1/sessions/native": return signIn(r);
            case "POST /v1/sessions/google/callback": return signInWithGoogle(r);
            case "POST /v1/sessions/refresh": return refresh(r);
            case "POST /v1/users": return signUp(r);
            case "GET /v1/users/me": return userJson(me(r), "true".equals(r.query("includeLeaderboardData")));
            case "PATCH /v1/users/me": return patchMe(r);
            case "POST /v1/verify-email/resend": return mail(verifyTokens, r);
            case "POST /v1/reset-password": return mail(resetTokens, r);
            case "POST /v1/media": return newMedia(r);
            case "GET /v1/events": return events(r);
            case "GET /v1/leaderboards": return leaderboards(r);
            case "GET /v1/store/google-play/products": return products(r, "googlePlayProducts");
            case "GET /v1/store/ad-mob-android/products": return products(r, "adMobProducts");
            case "GET /v1/store/ad-mob/purchases/check": return adsCheck(me(r));
            case "POST /v1/store/google-play/purchases/process": return processPurchase(r);
            case "GET /v1/goalkeepers": return goalkeepers(r);
            case "GET /v1/scouting-rooms": return scoutingRooms(r);
            case "GET /led": return led(r);
            default: break;
        }
        if ((g = match(route, "POST /v1/verify-email/([^/]+)")) != null) {
            users.get(redeem(verifyTokens, g[1], "E_VERIFY_EMAIL_TOKEN_EXPIRED")).verifiedEmailAt = Instant.now();
            return null;
        }
        if ((g = match(route, "POST /v1/reset-password/([^/]+)")) != null) {
            String password = r.string("password");
            users.get(redeem(resetTokens, g[1], "E_RESET_PASSWORD_TOKEN_EXPIRED")).password = password;
            return null;
        }
        if ((g = match(route, "GET /v1/events/(\\d+)")) != null) {
            me(r);
            return eventJson(event(g[1]), true);
        }
        if ((g = match(route, "POST /v1/events/(\\d+)/teams/(\\d+)/join")) != null) return joinTeam(me(r), event(g[1]), Long.parseLong(g[2]));
        if ((g = match(route, "POST /v1/games/(\\d+)/(join|target|use-extra-life|in-game-product-purchase)")) != null) {
            User user = me(r);
            LiveGame game = game(g[1]);
            switch (g[2]) {
                case "join": return game.join(user);
                case "target": return game.target(user, r);
                case "use-extra-life": return game.useExtraLife(user);
                default: return game.buyAbility(user, (long) r.number("abilityId"));
            }
        }
        if ((g = match(route, "GET /v1/games/(\\d+)/score")) != null) return game(g[1]).score(me(r));
        if ((g = match(route, "GET /v1/cards/(\\d+)")) != null) return card(me(r), Long.parseLong(g[1]));
        if ((g = match(route, "POST /s3/" + BUCKET)) != null) return upload(r.parts());
        if ((g = match(route, "GET /media/(.+)")) != null) return download(g[1]);
        if ((g = match(route, "GET /streammanager/api/[^/]+/event/[^/]+/([^/]+)")) != null) return streamServer(g[1]);
        throw new ApiError(404, "E_ROUTE_NOT_FOUND", "No route " + route);
    }

    private static String[] match(String route, String pattern) {
        Matcher matcher = Pattern.compile(pattern).matcher(route);
        if (!matcher.matches()) return null;
        String[] groups = new String[matcher.groupCount() + 1];
        for (int i = 0; i < groups.length; i++) groups[i] = matcher.group(i);
        return groups;
    }

    // Sessions and accounts

    User me(Request r) throws ApiError {
        String authorization = r.header("Authorization");
        User user = byAccessToken(authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null);
        if (user.banned) throw new ApiError(403, "E_ACCOUNT_BANNED", "The account is banned");
        return user;
    }

    private User byAccessToken(String token) throws ApiError {
        Session session = accessTokens.get(token);
        if (session == null || !session.expiresAt.isAfter(Instant.now())) {
            throw new ApiError(401, "E_UNAUTHORIZED", "The access token is missing, invalid or expired");
        }
        return users.get(session.userId);
    }

    // The venue's LED wall page as the scouting game's LED view loads it: the venue and the name of the
    // user whose access token the address carries.
    private Object led(Request r) throws ApiError {
        User user = byAccessToken(r.query("token"));
        String page = "<html><body style=\"background:black;color:white\"><p>" + r.query("venue") + "</p><h1>"
                + user.firstName + " " + user.lastName + "</h1></body></html>";
        return new Raw("text/html", page.getBytes(StandardCharsets.UTF_8));
    }

    private User byEmail(String email) {
        for (User user : users.values()) {
            if (user.email.equalsIgnoreCase(email.trim())) return user;
        }
        return null;
    }

    private Object signIn(Request r) throws ApiError {
        User user = byEmail(r.string("email"));
        String password = r.string("password");
        if (user != null && user.password == null) throw new ApiError(409, "E_EXISTING_SOCIAL_ACCOUNT", "This account signs in with Google");
        if (user == null || !user.password.equals(password)) throw new ApiError(400, "E_INVALID_CREDENTIALS", "Wrong e-mail or password");
        return session(user);
    }

    // There is no Google here to exchange the code with: each new code signs in the seeded Google account.
    private Object signInWithGoogle(Request r) throws ApiError {
        if (!usedGoogleCodes.add(r.string("code"))) throw new ApiError(400, "E_INVALID_CREDENTIALS", "The authorization code was already used");
        for (User user : users.values()) {
            if (user.google) return session(user);
        }
        throw new ApiError(400, "E_INVALID_CREDENTIALS", "No Google account");
    }

    private Map<String, Object> session(User user) throws ApiError {
        if (user.banned) throw new ApiError(403, "E_ACCOUNT_BANNED", "The account is banned");
        String access = token(32);
        String refresh = token(32);
        Instant accessEnds = Instant.now().plus(Duration.ofMinutes(number(seed.get("accessTokenMinutes"))));
        Instant refreshEnds = Instant.now().plus(Duration.ofDays(number(seed.get("refreshTokenDays"))));
        accessTokens.put(access, new Session(user.id, accessEnds));
        refreshTokens.put(refresh, new Session(user.id, refreshEnds));
        return object("accessToken", access, "accessTokenExpiresAt", iso(accessEnds), "refreshToken", refresh,
                "refreshTokenExpiresAt", iso(refreshEnds), "firebaseToken", firebaseToken(user), "user", userJson(user, false));
    }

    private Object refresh(Request r) throws ApiError {
        Session session = refreshTokens.get(r.string("token"));
        if (session == null || !session.expiresAt.isAfter(Instant.now())) {
            throw new ApiError(401, "E_REFRESH_TOKEN_EXPIRED", "The refresh token is invalid or expired");
        }
        String access = token(32);
        Instant accessEnds = Instant.now().plus(Duration.ofMinutes(number(seed.get("accessTokenMinutes"))));
        accessTokens.put(access, new Session(session.userId, accessEnds));
        return object("accessToken", access, "accessTokenExpiresAt", iso(accessEnds), "firebaseToken", firebaseToken(users.get(session.userId)));
    }

    void expireAccessTokens() {
        accessTokens.clear();
    }

    // A Firebase custom token: a JWT whose payload names the user (the Firestore id) in uid. It is
    // not signed, as there is no Firebase project here.
    private static String firebaseToken(User user) {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        long now = Instant.now().getEpochSecond();
        String header = "{\"alg\":\"none\",\"typ\":\"JWT\"}";
        // A Firebase custom token also names the issuing service account in iss and sub and
        // carries the Identity Toolkit audience in aud. This payload carries only uid, iat and
        // exp. As in Firebase, exp is set one hour after iat, the longest that Firebase allows.
        String payload = JSON.toJson(object("uid", user.firestoreId, "iat", now, "exp", now + 3600));
        return encoder.encodeToString(header.getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".";
    }

    private Object signUp(Request r) throws ApiError {
        String email = r.string("email").trim();
        String password = r.string("password");
        if (!email.contains("@") || password.isEmpty()) throw new ApiError(422, "E_INVALID_BODY", "A valid e-mail and a password are required");
        if (byEmail(email) != null) throw new ApiError(409, "E_EMAIL_ALREADY_IN_USE", "An account with this e-mail exists");
        User user = new User();
        user.id = newId();
        user.firestoreId = "user-" + user.id;
        user.email = email;
        user.password = password;
        user.firstName = r.string("firstName");
        user.lastName = r.string("lastName");
        user.createdAt = user.updatedAt = Instant.now();
        user.avatarMediaId = defaultAvatarId;
        Object avatarId = r.json().get("avatarMediaId");
        if (avatarId != null) user.avatarMediaId = uploadedMedia(avatarId, 0).id;
        user.coins = (int) number(seed.get("newUserCoins"));
        users.put(user.id, user);
        userDocument(user).set(userFields(user));
        newToken(verifyTokens, user);
        return session(user);
    }

    private Object patchMe(Request r) throws ApiError {
        User user = me(r);
        Map<String, Object> body = r.json();
        if (body.containsKey("password")) {
            if (user.password != null && !user.password.equals(body.get("currentPassword"))) {
                throw new ApiError(400, "E_INVALID_CREDENTIALS", "The current password is wrong");
            }
            user.password = r.string("password");
        }
        if (body.containsKey("firstName")) user.firstName = r.string("firstName");
        if (body.containsKey("lastName")) user.lastName = r.string("lastName");
        if (body.containsKey("avatarMediaId")) user.avatarMediaId = uploadedMedia(body.get("avatarMediaId"), user.id).id;
        user.updatedAt = Instant.now();
        return userJson(user, false);
    }

    // The e-mail with a verification or password-reset link: its token is kept for the address.
    private Object mail(Map<String, Session> tokens, Request r) throws ApiError {
        User user = byEmail(r.string("email"));
        if (user == null) throw new ApiError(404, "E_ACCOUNT_NOT_FOUND", "No account with this e-mail");
        newToken(tokens, user);
        return null;
    }

    private void newToken(Map<String, Session> tokens, User user) {
        String token = token(24);
        tokens.put(token, new Session(user.id, Instant.now().plus(Duration.ofDays(1))));
        mails.put(user.email.toLowerCase(), token);
    }

    String mailedToken(String email) {
        return mails.get(email.toLowerCase());
    }

    private long redeem(Map<String, Session> tokens, String token, String expiredType) throws ApiError {
        Session session = tokens.remove(token);
        if (session == null || !session.expiresAt.isAfter(Instant.now())) throw new ApiError(401, expiredType, "The link is invalid or expired");
        return session.userId;
    }

    Map<String, Object> userJson(User user, boolean withLeaderboard) {
        Row allTime = row(user, "allTime");
        Map<String, Object> leaderboard = null;
        if (withLeaderboard) {
            leaderboard = object("allTime", object("rank", allTime == null ? null : allTime.rank),
                    "currentMonth", period(user, "currentMonth"), "currentWeek", period(user, "currentWeek"));
        }
        return object("id", String.valueOf(user.id), "firestoreId", user.firestoreId, "email", user.email,
                "firstName", user.firstName, "lastName", user.lastName, "coins", user.coins,
                "points", allTime == null ? 0 : allTime.points, "goals", allTime == null ? 0 : allTime.goals,
                "banned", user.banned, "bannedFromChat", user.bannedFromChat, "role", user.role, "verifiedEmailAt", iso(user.verifiedEmailAt),
                "avatarMedia", mediaJson(media.get(user.avatarMediaId)), "createdAt", iso(user.createdAt), "updatedAt", iso(user.updatedAt),
                "leaderboard", leaderboard, "extraLives", user.extraLives, "fans", user.fans);
    }

    private Map<String, Object> period(User user, String timeFrame) {
        Row row = row(user, timeFrame);
        return object("rank", row == null ? null : row.rank, "totalPlayerCount", ranking(timeFrame, null).size(),
                "restartsAt", iso(restartsAt(timeFrame)));
    }

    private static DocumentReference userDocument(User user) {
        return FirebaseFirestore.getInstance().collection("users").document(user.firestoreId);
    }

    private static Map<String, Object> userFields(User user) {
        return object("id", user.id, "firestoreId", user.firestoreId, "coinsBalance", user.coins,
                "extraLivesBalance", user.extraLives, "bannedFromChat", user.bannedFromChat);
    }

    // After a change of the balances: the app sees them in the user's document.
    void balancesChanged(User user) {
        user.updatedAt = Instant.now();
        userDocument(user).update(userFields(user));
    }

    // Media and the presigned upload

    private Media addMedia(long ownerId, String mimeType, String type, String key) {
        Media item = new Media();
        item.id = newId();
        item.ownerId = ownerId;
        item.mimeType = mimeType;
        item.type = type;
        item.key = key;
        item.createdAt = Instant.now();
        media.put(item.id, item);
        mediaByKey.put(key, item);
        return item;
    }

    // Media that its owner uploaded (any owner for 0), or one of the seed's.
    private Media uploadedMedia(Object id, long ownerId) throws ApiError {
        Media item = id instanceof Number ? media.get(((Number) id).longValue()) : null;
        if (item == null || item.ownerId != 0 && (item.bytes == null || ownerId != 0 && item.ownerId != ownerId)) {
            throw new ApiError(404, "E_MEDIA_NOT_FOUND", "No such media");
        }
        return item;
    }

    private Map<String, Object> mediaJson(Media item) {
        return object("id", item.id, "createdAt", iso(item.createdAt), "updatedAt", iso(item.createdAt), "deletedAt", null,
                "mimeType", item.mimeType, "type", item.type, "publicKey", item.key, "createdByUserId", item.ownerId == 0 ? null : item.ownerId,
                "publicUrl", url(item.key));
    }

    private Object newMedia(Request r) throws ApiError {
        User user = me(r);
        String mimeType = r.string("mimeType");
        String type = r.string("type");
        Media item = addMedia(user.id, mimeType, type, type + "/" + user.id + "-" + token(8));
        // In S3, X-Amz-Signature is an HMAC-SHA256 of the Base64 Policy, keyed from the secret key
        // named in X-Amz-Credential. Here it is a random token that upload later compares as text,
        // and the credential names no real key.
        item.signature = token(32);
        String date = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'").withZone(ZoneOffset.UTC).format(item.createdAt);
        String policy = JSON.toJson(object("expiration", iso(item.createdAt.plus(Duration.ofMinutes(15))),
                "conditions", Arrays.asList(object("bucket", BUCKET), object("key", item.key))));
        return object("media", object("id", item.id, "mimeType", mimeType, "type", type, "publicKey", item.key,
                        "createdAt", iso(item.createdAt), "updatedAt", iso(item.createdAt)),
                "url", baseUrl + "s3/" + BUCKET,
                "fields", object("key", item.key, "bucket", BUCKET, "X-Amz-Algorithm", "AWS4-HMAC-SHA256",
                        "X-Amz-Credential", "standin/" + date.substring(0, 8) + "/local/s3/aws4_request", "X-Amz-Date", date,
                        "Policy", Base64.getEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8)), "X-Amz-Signature", item.signature));
    }

    // The storage bucket's form upload: only to a key handed out by POST v1/media, with its
    // signature, within 15 minutes, once.
    private Object upload(Map<String, byte[]> parts) throws ApiError {
        Media item = mediaByKey.get(text(parts.get("key")));
        // S3 checks a form upload by recomputing the signature from the Policy field and enforcing
        // the policy's conditions and expiration. Here the Policy field is never read: the
        // signature only has to equal the stored token, and the time limit is counted from
        // createdAt.
        if (item == null || item.bytes != null || !item.signature.equals(text(parts.get("X-Amz-Signature")))) {
            throw new ApiError(403, "SignatureDoesNotMatch", "The request signature we calculated does not match the signature you provided.");
        }
        if (item.createdAt.plus(Duration.ofMinutes(15)).isBefore(Instant.now())) throw new ApiError(403, "AccessDenied", "Request has expired");
        if (parts.get("file") == null) throw new ApiError(400, "InvalidArgument", "POST requires exactly one file upload per request.");
        item.bytes = parts.get("file");
        if (parts.get("Content-Type") != null) item.mimeType = text(parts.get("Content-Type"));
        return null;
    }

    private static String text(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    // An uploaded file; the seed's pictures are plain squares of one colour each.
    private Object download(String key) throws ApiError {
        Media item = mediaByKey.get(key);
        if (item != null && item.bytes != null) return new Raw(item.mimeType, item.bytes);
        if (!key.startsWith("seed/") || !key.endsWith(".png")) throw new ApiError(404, "E_MEDIA_NOT_FOUND", "No such media");
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x303030 | (key.hashCode() & 0xcfcfcf);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Raw("image/png", png.toByteArray());
    }

    String url(Object key) {
        return baseUrl + "media/" + key;
    }

    private Map<String, Object> image(Object key) {
        return key == null ? null : object("publicUrl", url(key));
    }

    // Events, teams, people

    private Event event(String id) throws ApiError {
        Event event = events.get(Long.parseLong(id));
        if (event == null) throw new ApiError(404, "E_EVENT_NOT_FOUND", "No such event");
        return event;
    }

    Event event(long id) {
        return events.get(id);
    }

    private Object events(Request r) throws ApiError {
        me(r);
        String timeFrame = String.valueOf(r.query("timeFrame"));
        if (!timeFrame.equals("upcoming") && !timeFrame.equals("past")) throw new ApiError(422, "E_INVALID_QUERY_STRING", "timeFrame must be upcoming or past");
        Instant now = Instant.now();
        List<Event> found = new ArrayList<>();
        for (Event event : events.values()) {
            if (event.endsAt.isAfter(now) == timeFrame.equals("upcoming")) found.add(event);
        }
        String column = r.query("orderColumn") == null ? "startsAt" : r.query("orderColumn");
        Comparator<Event> order;
        switch (column) {
            case "id": order = Comparator.comparingLong(e -> e.id); break;
            case "createdAt": order = Comparator.comparing(e -> started); break;
            case "startsAt": order = Comparator.comparing(e -> e.startsAt); break;
            default: throw new ApiError(422, "E_INVALID_QUERY_STRING", "orderColumn must be id, createdAt or startsAt");
        }
        found.sort("desc".equals(r.query("orderDirection")) ? order.reversed() : order);
        List<Object> results = new ArrayList<>();
        for (Event event : page(found, r)) results.add(eventJson(event, false));
        return object("total", found.size(), "results", results);
    }

    private Map<String, Object> eventJson(Event event, boolean detail) {
        Map<String, Object> s = event.seed;
        Map<String, Object> venue = event.venue;
        List<Object> teams = new ArrayList<>();
        for (Object team : list(s.get("teams"))) {
            Map<String, Object> t = map(team);
            teams.add(object("id", t.get("id"), "name", t.get("name"), "teamLeader", person(t.get("teamLeader"))));
        }
        Map<String, Object> json = object("id", event.id, "createdAt", iso(started), "updatedAt", iso(started),
                "name", s.get("name"), "description", s.get("description"), "startsAt", iso(event.startsAt), "endsAt", iso(event.endsAt),
                "coverMedia", image(s.get("cover")),
                "venue", object("id", venue.get("id"), "name", venue.get("name"), "description", venue.get("description"),
                        "code", venue.get("code"), "streamInfo", object("host", venue.get("streamHost"))),
                "joinGameProduct", s.get("joinGameProduct"), "teams", teams);
        if (detail) {
            for (String role : new String[]{"goalkeepers", "moderators", "guests"}) {
                List<Object> people = new ArrayList<>();
                for (Object id : list(s.get(role))) people.add(person(id));
                json.put(role, people);
            }
            List<Object> videos = new ArrayList<>();
            for (Object video : list(s.get("videos"))) {
                Map<String, Object> v = map(video);
                videos.add(object("id", v.get("id"), "title", v.get("title"), "youtubeId", v.get("youtubeId"), "duration", v.get("duration"),
                        "thumbnailUrl", url(v.get("thumbnail")), "videoUrl", url(v.get("video"))));
            }
            json.put("videos", videos);
        }
        return json;
    }

    private Map<String, Object> person(Object id) {
        Map<String, Object> p = map(map(seed.get("people")).get(String.valueOf(id)));
        return object("id", id, "firstName", p.get("firstName"), "lastName", p.get("lastName"),
                "nationalityCode", p.get("nationalityCode"), "avatarMedia", image(p.get("avatar")));
    }

    private Object joinTeam(User user, Event event, long teamId) throws ApiError {
        for (Object team : list(event.seed.get("teams"))) {
            if (number(map(team).get("id")) == teamId) {
                user.teams.put(event.id, teamId);
                return null;
            }
        }
        throw new ApiError(404, "E_TEAM_NOT_FOUND", "The event has no such team");
    }

    private LiveGame game(String id) throws ApiError {
        for (LiveGame game : games.values()) {
            if (game.gameId == Long.parseLong(id)) return game;
        }
        throw new ApiError(404, "E_GAME_NOT_FOUND", "No such game");
    }

    // The stream manager's lookup: the edge server of a venue's live stream.
    private Object streamServer(String stream) throws ApiError {
        LiveGame game = games.get(stream);
        if (game == null) throw new ApiError(404, null, "No edge server has the stream " + stream);
        game.subscribers++;
        game.write();
        return object("serverAddress", game.event.venue.get("streamHost"));
    }

    // Leaderboards

    private Object leaderboards(Request r) throws ApiError {
        User user = me(r);
        String timeFrame = String.valueOf(r.query("timeFrame"));
        if (!timeFrame.equals("currentWeek") && !timeFrame.equals("currentMonth") && !timeFrame.equals("allTime")) {
            throw new ApiError(422, "E_INVALID_QUERY_STRING", "timeFrame must be currentWeek, currentMonth or allTime");
        }
        String eventId = r.query("eventId");
        List<Row> rows = ranking(timeFrame, eventId == null ? null : Long.valueOf(eventId));
        Map<String, Object> me = null;
        for (Row row : rows) {
            if (row.user == user) me = leaderJson(row);
        }
        List<Object> results = new ArrayList<>();
        for (Row row : page(rows, r)) results.add(leaderJson(row));
        List<Object> rewards = new ArrayList<>();
        for (Object reward : list(seed.get("rewards"))) {
            if (timeFrame.equals(map(reward).get("season"))) rewards.add(reward);
        }
        return object("me", me, "total", rows.size(), "results", results, "restartsAt", iso(restartsAt(timeFrame)), "rewards", rewards);
    }

    private Map<String, Object> leaderJson(Row row) {
        return object("id", row.user.id, "firstName", String.valueOf(row.user.firstName), "lastName", String.valueOf(row.user.lastName),
                "avatarMedia", mediaJson(media.get(row.user.avatarMediaId)),
                "leaderboards", object("points", row.points, "goals", row.goals, "rank", row.rank));
    }

    private Row row(User user, String timeFrame) {
        for (Row row : ranking(timeFrame, null)) {
            if (row.user == user) return row;
        }
        return null;
    }

    // The users who played in the time frame (and event), by points, then goals.
    private List<Row> ranking(String timeFrame, Long eventId) {
        Instant since = since(timeFrame);
        List<Row> rows = new ArrayList<>();
        for (User user : users.values()) {
            int points = 0;
            int goals = 0;
            boolean played = false;
            for (Score score : user.history) {
                if (!score.at.isBefore(since) && (eventId == null || score.eventId == eventId)) {
                    points += score.points;
                    goals += score.goals;
                    played = true;
                }
            }
            if (played) rows.add(new Row(user, points, goals));
        }
        rows.sort(Comparator.<Row>comparingInt(row -> -row.points).thenComparingInt(row -> -row.goals).thenComparingLong(row -> row.user.id));
        for (int i = 0; i < rows.size(); i++) rows.get(i).rank = i + 1;
        return rows;
    }

    private static Instant since(String timeFrame) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        switch (timeFrame) {
            case "currentWeek": return today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).atStartOfDay(ZoneOffset.UTC).toInstant();
            case "currentMonth": return today.withDayOfMonth(1).atStartOfDay(ZoneOffset.UTC).toInstant();
            default: return Instant.EPOCH;
        }
    }

    private static Instant restartsAt(String timeFrame) {
        switch (timeFrame) {
            case "currentWeek": return since(timeFrame).plus(Duration.ofDays(7));
            case "currentMonth": return since(timeFrame).atZone(ZoneOffset.UTC).plusMonths(1).toInstant();
            default: return null;
        }
    }

    // Store

    private Object products(Request r, String store) throws ApiError {
        me(r);
        List<Map<String, Object>> products = new ArrayList<>();
        for (Object product : list(seed.get(store))) products.add(map(product));
        String column = r.query("orderColumn") == null ? "id" : r.query("orderColumn");
        if (!column.equals("id") && !column.equals("createdAt") && !column.equals("value")) {
            throw new ApiError(422, "E_INVALID_QUERY_STRING", "orderColumn must be id, createdAt or value");
        }
        Comparator<Map<String, Object>> order = Comparator.comparingLong(p -> column.equals("value") ? number(p.get("value")) : number(p.get("id")));
        products.sort("desc".equals(r.query("orderDirection")) ? order.reversed() : order);
        List<Object> results = new ArrayList<>();
        for (Map<String, Object> p : page(products, r)) {
            Map<String, Object> json = object("id", p.get("id"), "createdAt", iso(started), "updatedAt", iso(started), "value", p.get("value"),
                    "storeProductId", p.get("storeProductId"), "icon", image(p.get("icon")));
            if (store.equals("googlePlayProducts")) {
                json.put("store", "google-play");
                json.put("valueType", p.get("valueType"));
            }
            results.add(json);
        }
        return object("total", products.size(), "results", results);
    }

    // Rewarded ads are limited per day; the rewards are those of the seed, as no ad network calls back here.
    private Object adsCheck(User user) throws ApiError {
        Instant dayAgo = Instant.now().minus(Duration.ofDays(1));
        user.adRewards.removeIf(at -> at.isBefore(dayAgo));
        if (user.adRewards.size() >= number(seed.get("adRewardsPerDay"))) {
            long retryAfter = Duration.between(dayAgo, Collections.min(user.adRewards)).getSeconds();
            throw new ApiError(429, "E_ADS_LIMIT_REACHED", "The daily limit of rewarded ads is reached", object("retryAfter", retryAfter));
        }
        return null;
    }

    void confirmStorePurchase(String productId, String token) {
        storePurchases.add(productId + " " + token);
    }

    private Object processPurchase(Request r) throws ApiError {
        User user = me(r);
        String productId = r.string("productId");
        String purchase = productId + " " + r.string("token");
        Map<String, Object> product = null;
        for (Object p : list(seed.get("googlePlayProducts"))) {
            if (productId.equals(map(p).get("storeProductId"))) product = map(p);
        }
        if (product == null) throw new ApiError(404, "E_PRODUCT_NOT_FOUND", "No such product");
        if (processedPurchases.contains(purchase)) throw new ApiError(409, "E_PURCHASE_ALREADY_PROCESSED", "The purchase was already processed");
        if (!storePurchases.contains(purchase)) throw new ApiError(400, "E_PURCHASE_NOT_VERIFIED", "The store has no such purchase");
        processedPurchases.add(purchase);
        if ("extraLives".equals(product.get("valueType"))) {
            user.extraLives += (int) number(product.get("value"));
        } else {
            user.coins += (int) number(product.get("value"));
        }
        balancesChanged(user);
        return object("user", userJson(user, false));
    }

    // Goalkeepers, cards, scouting rooms

    private Object goalkeepers(Request r) throws ApiError {
        User user = me(r);
        String progress = r.query("progress") == null ? "all" : r.query("progress");
        if (!progress.equals("all") && !progress.equals("in-progress") && !progress.equals("full-sets")) {
            throw new ApiError(422, "E_INVALID_QUERY_STRING", "progress must be all, in-progress or full-sets");
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Object item : list(seed.get("goalkeepers"))) {
            Map<String, Object> goalkeeper = map(item);
            boolean any = false;
            boolean open = false;
            for (Object card : list(goalkeeper.get("cards"))) {
                int[] p = user.cards.get(number(map(card).get("id")));
                any |= p != null;
                open |= p == null || p[3] == 0;
            }
            if (any && (progress.equals("all") || progress.equals("in-progress") == open)) found.add(goalkeeper);
        }
        List<Object> results = new ArrayList<>();
        for (Map<String, Object> goalkeeper : page(found, r)) {
            List<Object> cards = new ArrayList<>();
            for (Object card : list(goalkeeper.get("cards"))) cards.add(cardJson(user, map(card), goalkeeper));
            Map<String, Object> json = copy(goalkeeper, "id", "club", "league", "firstName", "lastName", "nationality", "stars", "weight",
                    "height", "birthday", "contractExpiresAt");
            json.put("flagMedia", image(goalkeeper.get("flag")));
            json.put("backgroundMedia", image(goalkeeper.get("background")));
            json.put("cards", cards);
            results.add(json);
        }
        return object("total", found.size(), "results", results);
    }

    private Object card(User user, long id) throws ApiError {
        for (Object goalkeeper : list(seed.get("goalkeepers"))) {
            for (Object card : list(map(goalkeeper).get("cards"))) {
                if (number(map(card).get("id")) == id) return cardJson(user, map(card), map(goalkeeper));
            }
        }
        throw new ApiError(404, "E_CARD_NOT_FOUND", "No such card");
    }

    private Map<String, Object> cardJson(User user, Map<String, Object> card, Map<String, Object> goalkeeper) {
        long id = number(card.get("id"));
        int[] p = user.cards.containsKey(id) ? user.cards.get(id) : new int[4];
        Map<String, Object> json = copy(card, "id", "quality", "ultimateCorner", "savePercentage", "defaultNumberOfFans", "claimGoals",
                "claimPoints", "claimBasePrice");
        json.put("scoutingProgress", object("goals", p[0], "points", p[1], "claimPrice", card.get("claimBasePrice"), "gamesPlayed", p[2], "claimed", p[3] == 1));
        json.put("cardMedia", object("card", image("seed/cards/" + id + ".png"), "cardNoHexagon", image("seed/cards/" + id + "-plain.png"),
                "hexagonOnly", image("seed/cards/" + id + "-hexagon.png")));
        json.put("portraitPhoto", image("seed/cards/" + id + "-portrait.png"));
        Map<String, Object> keeper = copy(goalkeeper, "club", "league", "nationality", "stars", "weight", "height", "birthday", "contractExpiresAt");
        keeper.put("name", goalkeeper.get("firstName") + " " + goalkeeper.get("lastName"));
        keeper.put("flagMedia", image(goalkeeper.get("flag")));
        json.put("goalkeeper", keeper);
        json.put("createdAt", iso(started));
        json.put("updatedAt", iso(started));
        return json;
    }

    private Object scoutingRooms(Request r) throws ApiError {
        me(r);
        List<Object> rooms = list(seed.get("scoutingRooms"));
        List<Object> results = new ArrayList<>();
        for (Object item : page(rooms, r)) {
            Map<String, Object> room = map(item);
            results.add(object("id", room.get("id"), "createdAt", iso(started), "updatedAt", iso(started), "name", room.get("name"),
                    "coverMedia", image(room.get("cover")), "joinGameProduct", events.get(number(room.get("eventId"))).seed.get("joinGameProduct")));
        }
        return object("total", rooms.size(), "results", results);
    }

    // Helpers

    private static <T> List<T> page(List<T> all, Request r) throws ApiError {
        int size = Math.max(0, r.intQuery("pageSize", 20));
        int from = Math.min(all.size(), Math.max(0, r.intQuery("page", 0)) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static String token(int length) {
        String characters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < length; i++) token.append(characters.charAt(TOKENS.nextInt(characters.length())));
        return token.toString();
    }

    static String iso(Instant instant) {
        return instant == null ? null : instant.truncatedTo(ChronoUnit.SECONDS).toString();
    }

    static Map<String, Object> object(Object... keysAndValues) {
        Map<String, Object> object = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) object.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return object;
    }

    private static Map<String, Object> copy(Map<String, Object> from, String... keys) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (String key : keys) copy.put(key, from.get(key));
        return copy;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object value) {
        return value == null ? Collections.<String, Object>emptyMap() : (Map<String, Object>) value;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object value) {
        return value == null ? Collections.emptyList() : (List<Object>) value;
    }

    static long number(Object value) {
        return value == null ? 0 : ((Number) value).longValue();
    }

    // JSON numbers come as doubles: whole ones become longs, as the app's integer fields expect.
    @SuppressWarnings("unchecked")
    private static Object normalize(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) return ((Double) value).longValue();
        if (value instanceof Map) ((Map<String, Object>) value).replaceAll((key, item) -> normalize(item));
        if (value instanceof List) ((List<Object>) value).replaceAll(Backend::normalize);
        return value;
    }
}
