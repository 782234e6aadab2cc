// Stand-in for the app's backend (a game's server, not available here): the live game of one venue,
// run state by state (by the clock, or by BackendStandIn.advance) and written to the venue's
// document venues/{code} in the Firestore stand-in. A game waits for players, then plays ten rounds:
// the players send their targets, the machine aims and shoots, and who is out follows the rules the
// app computes by as well: no target or a target outside the goal before the last round, or a shot
// that lands on the wrong side of the elimination radius. Then the winners put their names on the
// LED wall, the leaderboards show, and the next game waits for players.
package com.melrelio.stubs.backend;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

import static com.melrelio.stubs.backend.Backend.list;
import static com.melrelio.stubs.backend.Backend.map;
import static com.melrelio.stubs.backend.Backend.number;
import static com.melrelio.stubs.backend.Backend.object;

final class LiveGame {
    // The aiming area in design points and, in the app's coordinates (0..1 across the aiming area),
    // the goal inside it.
    private static final double WIDTH = 1396;
    private static final double HEIGHT = 548;
    private static final double GOAL_LEFT = 77 / WIDTH;
    private static final double GOAL_RIGHT = 1319 / WIDTH;
    private static final double GOAL_TOP = 75 / HEIGHT;
    private static final double GOAL_BOTTOM = 489 / HEIGHT;
    private static final int ROUNDS = 10;
    // The states of a round, in order.
    private static final List<String> ROUND = Arrays.asList("DisplayingRoundNumber", "PlayersChoosingTarget",
            "DisplayingEliminationConfig", "DisplayingPlayerNames", "MachineAiming", "DisplayingEliminationCircles",
            "MachineShooting", "WaitingForResultFromReferee");
    private static final Random RANDOM = new Random();

    final Backend.Event event;
    private final Backend backend;
    private final Map<String, Object> config;
    private final String venueCode;
    private final Map<Long, Player> players = new LinkedHashMap<>();
    private final List<DocumentReference> upcoming = new ArrayList<>();
    long gameId;
    Instant stateEndsAt;
    int subscribers;
    private int gameNumber;
    private int round;
    private String state;
    private long stateMillis;
    private Instant startedAt;
    private Instant endsAt;
    private String failedReason;
    private double[] machineTarget;
    private Double radius;
    private Boolean machineScored;
    private double[] nextShot;
    private Boolean nextScored;

    private static final class Player {
        int goals;
        int points;
        int eliminatedInRound;
        int extraLifeUsedInRound;
        final Set<String> abilities = new TreeSet<>();
        final Map<Integer, double[]> targets = new HashMap<>();
        double[] led;
    }

    LiveGame(Backend backend, Backend.Event event) {
        this.backend = backend;
        this.event = event;
        this.config = backend.gameConfig;
        this.venueCode = (String) event.venue.get("code");
        newGame();
    }

    String state() {
        return state;
    }

    // The machine's next shot, instead of a random one.
    void shootNext(double x, double y, boolean scored) {
        nextShot = new double[]{x, y};
        nextScored = scored;
    }

    private void newGame() {
        gameId = backend.newId();
        gameNumber++;
        round = 1;
        players.clear();
        failedReason = null;
        machineTarget = null;
        radius = null;
        machineScored = null;
        enter("WaitingForPlayersToJoin");
        startedAt = stateEndsAt;
        long length = millis("GameFinishedShot") + millis("GameFinishedUsername") + millis("GameFinishedLeaderboards")
                + millis("GameFinishedPromotedMessage") + (ROUNDS - 1) * (millis("DisplayingResultScored") + millis("DisplayingResultStats"));
        for (String step : ROUND) length += ROUNDS * millis(step);
        endsAt = startedAt.plusMillis(length);
        // A scouting room whose event plays here lists the game while it waits for players.
        for (Object room : list(backend.seed.get("scoutingRooms"))) {
            if (number(map(room).get("eventId")) != event.id) continue;
            DocumentReference document = FirebaseFirestore.getInstance().collection("scoutingRooms").document(String.valueOf(map(room).get("id")))
                    .collection("upcomingGames").document(String.valueOf(gameId));
            document.set(object("cardId", event.seed.get("cardId"), "eventId", event.id, "gameId", gameId, "gameStartsAt", timestamp(startedAt),
                    "venueCode", venueCode, "waitingForPlayersToJoinDuration", stateMillis));
            upcoming.add(document);
        }
        write();
    }

    private long millis(String state) {
        return number(map(config.get("stateMillis")).get(state));
    }

    private void enter(String state) {
        this.state = state;
        stateMillis = millis(state);
        stateEndsAt = Instant.now().plusMillis(stateMillis);
    }

    // Ends the current state and enters the next one.
    void advance() {
        switch (state) {
            case "WaitingForPlayersToJoin":
                for (DocumentReference document : upcoming) document.delete();
                upcoming.clear();
                if (players.isEmpty()) {
                    fail("InsufficientNumberOfPlayers");
                } else {
                    startedAt = Instant.now();
                    enter(ROUND.get(0));
                }
                break;
            case "DisplayingPlayerNames":
                aim();
                enter("MachineAiming");
                break;
            case "MachineAiming":
                radius = ((Number) list(config.get("eliminationRadius")).get(round - 1)).doubleValue();
                enter("DisplayingEliminationCircles");
                break;
            case "WaitingForResultFromReferee":
                shoot();
                enter(round < ROUNDS ? "DisplayingResultScored" : "GameFinishedShot");
                break;
            case "DisplayingResultScored":
                enter("DisplayingResultStats");
                break;
            case "DisplayingResultStats":
                if (activePlayers() == 0) {
                    fail("EveryoneMissed");
                } else {
                    round++;
                    machineTarget = null;
                    radius = null;
                    machineScored = null;
                    enter(ROUND.get(0));
                }
                break;
            case "GameFinishedShot":
                enter("GameFinishedUsername");
                break;
            case "GameFinishedUsername":
                settle();
                enter("GameFinishedLeaderboards");
                break;
            case "GameFinishedLeaderboards":
                enter("GameFinishedPromotedMessage");
                break;
            case "GameFinishedPromotedMessage":
            case "GameFailed":
                newGame();
                return;
            default:
                enter(ROUND.get(ROUND.indexOf(state) + 1));
        }
        write();
    }

    private void fail(String reason) {
        failedReason = reason;
        settle();
        enter("GameFailed");
    }

    private int activePlayers() {
        int active = 0;
        for (Player player : players.values()) {
            if (player.eliminatedInRound == 0) active++;
        }
        return active;
    }

    // The machine aims: who sent no target, or one outside the goal before the last round, is out.
    private void aim() {
        machineTarget = nextShot != null ? nextShot : new double[]{
                GOAL_LEFT + RANDOM.nextDouble() * (GOAL_RIGHT - GOAL_LEFT), GOAL_TOP + RANDOM.nextDouble() * (GOAL_BOTTOM - GOAL_TOP)};
        nextShot = null;
        for (Player player : players.values()) {
            double[] target = player.targets.get(round);
            if (player.eliminatedInRound == 0 && (target == null || (outOfGoal(target) && round < ROUNDS))) {
                player.eliminatedInRound = round;
            }
        }
    }

    // The machine's shot: a goal or a miss. When it scores, a player whose target is within the
    // elimination radius of the machine's target stays in; when it misses, one outside it does.
    private void shoot() {
        machineScored = nextScored != null ? nextScored : RANDOM.nextInt(100) < number(config.get("machineScoresPercent"));
        nextScored = null;
        for (Player player : players.values()) {
            double[] target = player.targets.get(round);
            if (player.eliminatedInRound != 0 || target == null) continue;
            double distance = Math.hypot(WIDTH * (target[0] - machineTarget[0]), HEIGHT * (target[1] - machineTarget[1]));
            boolean eliminated = player.extraLifeUsedInRound != round
                    && (machineScored ? distance > radius * WIDTH : distance < radius * WIDTH);
            boolean out = outOfGoal(target);
            if (round < ROUNDS) {
                player.points += eliminated ? 4 : machineScored ? 12 : 9;
                if (!eliminated && machineScored) player.goals++;
            } else if (!out && !eliminated && machineScored) {
                player.goals++;
                player.points += 12;
            } else if (!out && eliminated && !machineScored) {
                player.points += 5;
            } else if (out && machineScored) {
                player.goals++;
                player.points += 4;
            }
            if (eliminated) player.eliminatedInRound = round;
        }
    }

    // The game is over: the players' points and goals count for the leaderboards (and the card of a
    // scouting event), and each round a player came through pays its reward in coins.
    private void settle() {
        endsAt = Instant.now();
        List<Object> rewards = list(config.get("roundRewards"));
        for (Map.Entry<Long, Player> entry : players.entrySet()) {
            Player player = entry.getValue();
            Backend.User user = backend.users.get(entry.getKey());
            int survived = player.eliminatedInRound == 0 ? round : player.eliminatedInRound - 1;
            for (int i = 0; i < survived; i++) user.coins += (int) number(rewards.get(i));
            user.history.add(new Backend.Score(endsAt, event.id, player.points, player.goals));
            if (event.seed.get("cardId") != null) {
                int[] card = user.cards.computeIfAbsent(number(event.seed.get("cardId")), id -> new int[4]);
                card[0] += player.goals;
                card[1] += player.points;
                card[2]++;
            }
            backend.balancesChanged(user);
        }
    }

    private static boolean outOfGoal(double[] target) {
        return target[0] < GOAL_LEFT || target[0] > GOAL_RIGHT || target[1] < GOAL_TOP || target[1] > GOAL_BOTTOM;
    }

    // The points of a target inside the goal, from the round's points matrix over the goal.
    private int points(double[] target) {
        Map<String, Object> matrix = map(config.get("pointsMatrix"));
        List<Object> values = list(list(matrix.get("rounds")).get(round - 1));
        int width = (int) number(matrix.get("width"));
        int height = values.size() / width;
        int column = (int) Math.round((width - 1) * (target[0] - GOAL_LEFT) / (GOAL_RIGHT - GOAL_LEFT));
        int row = (int) Math.round((height - 1) * (target[1] - GOAL_TOP) / (GOAL_BOTTOM - GOAL_TOP));
        return (int) number(values.get(row * width + column));
    }

    private int fee() {
        return (int) number(map(event.seed.get("joinGameProduct")).get("price"));
    }

    private Player player(Backend.User user) throws ApiError {
        Player player = players.get(user.id);
        if (player == null) throw new ApiError(404, "E_PLAYER_GAME_DATA_NOT_FOUND", "The user has not joined this game");
        return player;
    }

    Object join(Backend.User user) throws ApiError {
        if (!players.containsKey(user.id)) {
            if (!state.equals("WaitingForPlayersToJoin")) throw new ApiError(403, "E_GAME_IS_NOT_ACCEPTING_NEW_PLAYERS", "The game has started");
            if (players.size() >= number(config.get("maxPlayers"))) throw new ApiError(403, "E_MAXIMUM_NUMBER_OF_PLAYERS_REACHED", "The game is full");
            if (user.coins < fee()) throw new ApiError(403, "E_NOT_ENOUGH_COINS", "Not enough coins to join the game");
            user.coins -= fee();
            players.put(user.id, new Player());
            backend.balancesChanged(user);
            write();
        }
        return object("id", gameId, "eventId", event.id);
    }

    // A round's target, or (once the game is won) where the winner's name goes on the LED wall. The
    // shot lands somewhere within the skill game's radius around the target.
    Object target(Backend.User user, Request r) throws ApiError {
        Player player = players.get(user.id);
        double x = r.number("x");
        double y = r.number("y");
        if (player == null || player.eliminatedInRound != 0) {
            throw new ApiError(403, "E_PLAYER_IS_NOT_ACTIVE_IN_GAME", "The player is not active in this game");
        }
        if (state.equals("GameFinishedShot") || state.equals("GameFinishedUsername")) {
            player.led = new double[]{x, y};
            return object("target", object("x", x, "y", y), "eliminated", false, "isOutsideOfGoal", outOfGoal(player.led), "pointsReward", 0);
        }
        if (!state.equals("PlayersChoosingTarget") && !state.equals("DisplayingEliminationConfig")) {
            throw new ApiError(403, "E_TARGETS_CLOSED", "Targets are taken while the players choose them");
        }
        if (player.targets.containsKey(round)) throw new ApiError(403, "E_GAME_TARGET_ALREADY_SENT", "The target of this round was sent");
        double spread = r.number("skillGameRadiusX") * Math.sqrt(RANDOM.nextDouble());
        double angle = RANDOM.nextDouble() * 2 * Math.PI;
        double[] target = {Math.min(1, Math.max(0, x + spread * Math.cos(angle))),
                Math.min(1, Math.max(0, y + spread * Math.sin(angle) * WIDTH / HEIGHT))};
        player.targets.put(round, target);
        boolean out = outOfGoal(target);
        int points = out ? 0 : points(target);
        player.points += points;
        return object("target", object("x", target[0], "y", target[1]), "eliminated", out && round < ROUNDS,
                "isOutsideOfGoal", out, "pointsReward", points);
    }

    Object score(Backend.User user) throws ApiError {
        Player player = player(user);
        Map<String, Object> abilities = new LinkedHashMap<>();
        for (String ability : player.abilities) abilities.put(ability, true);
        return object("userId", user.id, "goals", player.goals, "points", player.points, "eliminatedInRound", player.eliminatedInRound,
                "extraLifeUsedInRound", player.extraLifeUsedInRound, "activeInGameProducts", abilities);
    }

    // Brings a player who is out in this round back in, once a game and up to the seed's round.
    Object useExtraLife(Backend.User user) throws ApiError {
        Player player = player(user);
        if (player.extraLifeUsedInRound != 0) throw new ApiError(409, "E_EXTRA_LIFE_USED", "An extra life was used in this game");
        if (player.eliminatedInRound == 0) throw new ApiError(409, "E_USER_NOT_ELIMINATED", "The player is not out");
        if (player.eliminatedInRound != round || round > number(config.get("extraLifeLastRound")) || state.startsWith("Game")) {
            throw new ApiError(403, "E_EXTRA_LIFE_CANNOT_BE_USED", "An extra life can't be used now");
        }
        if (user.extraLives <= 0) throw new ApiError(403, "E_NOT_ENOUGH_EXTRA_LIVES", "No extra lives left");
        user.extraLives--;
        player.eliminatedInRound = 0;
        player.extraLifeUsedInRound = round;
        backend.balancesChanged(user);
        write();
        return backend.userJson(user, false);
    }

    Object buyAbility(Backend.User user, long abilityId) throws ApiError {
        Player player = player(user);
        for (Map.Entry<String, Object> ability : map(config.get("abilities")).entrySet()) {
            if (number(map(ability.getValue()).get("id")) != abilityId) continue;
            int price = (int) number(map(ability.getValue()).get("price"));
            if (player.abilities.contains(ability.getKey())) throw new ApiError(409, "E_GAME_PRODUCT_ALREADY_PURCHASED", "Already bought for this game");
            if (player.eliminatedInRound != 0) throw new ApiError(403, "E_PLAYER_IS_NOT_ACTIVE_IN_GAME", "The player is out");
            if (user.coins < price) throw new ApiError(403, "E_NOT_ENOUGH_COINS", "Not enough coins");
            user.coins -= price;
            player.abilities.add(ability.getKey());
            backend.balancesChanged(user);
            return backend.userJson(user, false);
        }
        throw new ApiError(404, "E_PRODUCT_NOT_FOUND", "The game has no such in-game product");
    }

    void write() {
        Map<String, Object> game = object("gameId", gameId, "eventId", event.id, "joinGameFee", fee(),
                "activePlayerCount", activePlayers(), "totalPlayerCount", players.size(),
                "gameStartedAt", timestamp(startedAt), "gameEndsAt", timestamp(endsAt), "gameNumber", gameNumber,
                "gameFailedReason", failedReason,
                "machineTargetCoordinates", machineTarget == null ? null : object("x", machineTarget[0], "y", machineTarget[1]),
                "resultInfo", radius == null ? null : object("radiusCoordinates", object("x", radius, "y", radius * WIDTH / HEIGHT)),
                "machineScored", machineScored, "roundNumber", round, "state", state, "stateDuration", stateMillis,
                "stateEndsAt", timestamp(stateEndsAt), "roundRewards", config.get("roundRewards"),
                "minimalJackpot", config.get("minimalJackpot"), "inGameProducts", config.get("abilities"));
        // A scouting game plays its goalkeeper's looping video in every state, from the media address.
        if (event.seed.get("cardId") != null) {
            Map<String, Object> videos = new LinkedHashMap<>();
            for (String each : map(config.get("stateMillis")).keySet()) {
                videos.put(each, Arrays.asList(object("isLoop", true, "timeOffset", 0, "videoUrl",
                        object("hevcNoAlpha", backend.url("goalkeepers/" + event.seed.get("cardId") + "/" + each + ".m3u8")))));
            }
            game.put("videos", videos);
        }
        FirebaseFirestore.getInstance().collection("venues").document(venueCode)
                .set(object("currentGame", game, "activeSubscriberCount", subscribers));
    }

    private static Timestamp timestamp(Instant instant) {
        return new Timestamp(new Date(instant.toEpochMilli()));
    }
}
