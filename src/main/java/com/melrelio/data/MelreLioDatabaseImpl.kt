/*
 * Defines the app's SQLite database object: it links one query object per table to a shared driver
 * and transacter. It also carries the schema that either builds a fresh database at version 19 or
 * upgrades an older one to it. Column adapters from the constructor are kept as properties, then
 * each query object is built with this instance and the same driver. Schema.create writes six
 * tables and four triggers in one pass, while Schema.migrate replays numbered upgrade steps in
 * ascending order. Triggers carry the cascading deletes between tables and keep a running points
 * total on the score row.
 */
package com.melrelio.data

import com.melrelio.MelreLioDatabase
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

/**
 * Implements MelreLioDatabase on top of TransacterImpl, so transactions started through any query
 * object share this one transacter and driver. The six adapter properties are bound from
 * constructor parameters before the query properties below are initialized, because Kotlin
 * initializes properties in declaration order. A query object that reads an adapter while being
 * constructed therefore finds it already set.
 */
class MelreLioDatabaseImpl(
  driver: SqlDriver,
  val FinalTargetEntityAdapter: FinalTargetEntity.Adapter,
  val GameAbilityEntityAdapter: GameAbilityEntity.Adapter,
  val GameEntityAdapter: GameEntity.Adapter,
  val GameScoreEntityAdapter: GameScoreEntity.Adapter,
  val UserEntityAdapter: UserEntity.Adapter,
  val UserTargetEntityAdapter: UserTargetEntity.Adapter
) : TransacterImpl(driver),
    MelreLioDatabase {
  /**
   * Each query object receives this instance as its transacter and the same driver; all six are
   * created eagerly, in the order listed, when the database object is built.
   */
  override val finalTargetQueries: FinalTargetQueriesImpl = FinalTargetQueriesImpl(this, driver)

  override val gameQueries: GameQueriesImpl = GameQueriesImpl(this, driver)

  override val gameAbilityQueries: GameAbilityQueriesImpl = GameAbilityQueriesImpl(this, driver)

  override val gameScoreQueries: GameScoreQueriesImpl = GameScoreQueriesImpl(this, driver)

  override val userQueries: UserQueriesImpl = UserQueriesImpl(this, driver)

  override val userTargetQueries: UserTargetQueriesImpl = UserTargetQueriesImpl(this, driver)

  /**
   * Drivers compare the stored version with this version to decide between calling create on an
   * empty database and calling migrate on an older one.
   */
  object Schema : SqlDriver.Schema {
    // Raising this number needs a matching new block at the end of migrate; a database stored at
    // 18 reaches 19 only through the oldVersion <= 18 block.
    override val version: Int
      get() = 19

    // Builds the version-19 layout directly, without running any migration step. Each statement
    // passes no cache identifier and zero bound parameters, and trimMargin strips everything up to
    // each '|' so the SQL arrives unindented. All tables are created before any trigger, since a
    // CREATE TRIGGER needs its target table to exist.
    override fun create(driver: SqlDriver): Unit {
      // gameId is the row key, and ON CONFLICT REPLACE turns a second insert for the same game
      // into a replacement instead of an error. In SQLite, rows removed by REPLACE fire delete
      // triggers only when recursive triggers are enabled, so by default refreshing a game leaves
      // its score, abilities and targets in place.
      driver.execute(null, """
          |CREATE TABLE GameEntity (
          |    gameId INTEGER PRIMARY KEY ON CONFLICT REPLACE,
          |    eventId INTEGER NOT NULL,
          |    venueCode TEXT NOT NULL,
          |    joinGameFee INTEGER NOT NULL,
          |    activePlayerCount INTEGER NOT NULL,
          |    totalPlayerCount INTEGER NOT NULL,
          |    gameStartedAt INTEGER NOT NULL,
          |    gameEndsAt INTEGER NOT NULL,
          |    gameFailedReason TEXT,
          |    gameNumber INTEGER NOT NULL,
          |    roundNumber INTEGER NOT NULL,
          |    machineTarget TEXT,
          |    machineScored INTEGER,
          |    eliminationRadius REAL,
          |    skillGamePlayerTarget TEXT,
          |    skillGamePlayerRadius REAL,
          |    status TEXT NOT NULL,
          |    stateDuration INTEGER NOT NULL,
          |    stateEndsAt INTEGER,
          |    roundRewards TEXT NOT NULL,
          |    minimalJackpot INTEGER NOT NULL DEFAULT 0,
          |    dynamicVideos TEXT
          |)
          """.trimMargin(), 0)
      // Declared before GameScoreEntity, which SQLite accepts because a foreign-key parent is
      // looked up only when the constraint is checked. The composite key allows one target per
      // round of a game; a repeat insert for the same pair replaces the earlier row.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS UserTargetEntity (
          |    gameId INTEGER NOT NULL,
          |    roundNumber INTEGER NOT NULL,
          |    x REAL NOT NULL,
          |    y REAL NOT NULL,
          |    skillGameRadiusX REAL NOT NULL,
          |
          |    PRIMARY KEY (gameId, roundNumber) ON CONFLICT REPLACE,
          |    -- one-to-one with GameScoreEntity
          |    FOREIGN KEY (gameId) REFERENCES GameScoreEntity (gameId) -- ON DELETE CASCADE implemented via trigger
          |)
          """.trimMargin(), 0)
      // points starts at 0 and is raised by FinalTarget_OnInsertTrigger one final target at a
      // time. activeAbilities is NOT NULL with an empty-string default, so readers get text, never
      // NULL.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS GameScoreEntity (
          |    gameId INTEGER PRIMARY KEY ON CONFLICT REPLACE,
          |    goals INTEGER NOT NULL DEFAULT 0,
          |    points INTEGER NOT NULL DEFAULT 0,
          |    eliminatedInRound INTEGER,
          |    usedExtraLifeInRound INTEGER,
          |    gameEndWasShown INTEGER NOT NULL DEFAULT 0,
          |    eliminationReason TEXT DEFAULT NULL,
          |    activeAbilities TEXT NOT NULL DEFAULT ""
          |)
          """.trimMargin(), 0)
      // Saving a user with id 0 over the stored one replaces it. With recursive triggers off, that
      // replacement does not fire User_OnDeleteTrigger, so game data survives a re-save, while an
      // explicit DELETE clears it.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS UserEntity (
          |    id INTEGER PRIMARY KEY ON CONFLICT REPLACE CHECK (id = 0), -- to ensure there is just one record in the table
          |    accessToken TEXT NOT NULL,
          |    accessTokenExpiresAt INTEGER NOT NULL,
          |    refreshToken TEXT NOT NULL,
          |    refreshTokenExpiresAt INTEGER NOT NULL,
          |    firebaseToken TEXT NOT NULL,
          |    userId TEXT NOT NULL,
          |    firestoreId TEXT NOT NULL,
          |    email TEXT NOT NULL,
          |    firstName TEXT,
          |    lastName TEXT,
          |    banned INTEGER NOT NULL DEFAULT 0,
          |    bannedFromChat INTEGER NOT NULL DEFAULT 0,
          |    role TEXT NOT NULL,
          |    verifiedAt INTEGER,
          |    avatarMedia TEXT NOT NULL,
          |    coins INTEGER NOT NULL DEFAULT 0,
          |    points INTEGER NOT NULL DEFAULT 0,
          |    goals INTEGER NOT NULL DEFAULT 0,
          |    createdAt INTEGER NOT NULL,
          |    updatedAt INTEGER NOT NULL,
          |    allTimeLeaderboardRank INTEGER,
          |    currentWeekLeaderboardRank INTEGER,
          |    currentMonthLeaderboardRank INTEGER,
          |    extraLives INTEGER NOT NULL DEFAULT 0,
          |    fans INTEGER NOT NULL DEFAULT 0
          |)
          """.trimMargin(), 0)
      // The points stored here are also added into GameScoreEntity.points by
      // FinalTarget_OnInsertTrigger. This column therefore holds one round's share, and the score
      // row holds the running total.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS FinalTargetEntity (
          |    gameId INTEGER NOT NULL,
          |    roundNumber INTEGER NOT NULL,
          |    x REAL NOT NULL,
          |    y REAL NOT NULL,
          |    outOfGoal INTEGER NOT NULL DEFAULT 0,
          |    points INTEGER NOT NULL DEFAULT 0,
          |    eliminated INTEGER NOT NULL DEFAULT 0,
          |
          |    PRIMARY KEY (gameId, roundNumber) ON CONFLICT REPLACE,
          |    -- one-to-one with GameScoreEntity
          |    FOREIGN KEY (gameId) REFERENCES GameScoreEntity (gameId) -- ON DELETE CASCADE implemented via trigger
          |)
          """.trimMargin(), 0)
      // WITHOUT ROWID stores rows under the (id, gameId) key itself, so the same ability id can
      // appear once in each game; writing the same pair again replaces the row.
      driver.execute(null, """
          |CREATE TABLE GameAbilityEntity (
          |    id INTEGER NOT NULL,
          |    gameId INTEGER NOT NULL,
          |    type TEXT NOT NULL,
          |    price INTEGER NOT NULL DEFAULT 0,
          |    PRIMARY KEY (id,gameId) ON CONFLICT REPLACE
          |) WITHOUT ROWID
          """.trimMargin(), 0)
      // Removing a game deletes its score row and abilities. Deleting the score row in turn fires
      // GameScore_OnDeleteTrigger, so one DELETE on GameEntity empties all four child tables for
      // that gameId.
      driver.execute(null, """
          |CREATE TRIGGER Game_OnDeleteTrigger
          |   AFTER DELETE ON GameEntity
          |   BEGIN
          |       DELETE FROM GameScoreEntity WHERE GameScoreEntity.gameId = old.gameId;
          |       DELETE FROM GameAbilityEntity WHERE GameAbilityEntity.gameId = old.gameId;
          |   END
          """.trimMargin(), 0)
      // Runs BEFORE the score row is removed, so target rows that reference its gameId are deleted
      // while the parent row still exists.
      driver.execute(null, """
          |CREATE TRIGGER GameScore_OnDeleteTrigger
          |   BEFORE DELETE ON GameScoreEntity
          |   BEGIN
          |       DELETE FROM UserTargetEntity WHERE UserTargetEntity.gameId = old.gameId;
          |       DELETE FROM FinalTargetEntity WHERE FinalTargetEntity.gameId = old.gameId;
          |   END
          """.trimMargin(), 0)
      // Deletes every game with no WHERE clause. UserEntity holds at most one user, so all games
      // belong to that user. Through Game_OnDeleteTrigger the delete cascades to scores, abilities
      // and both target tables.
      driver.execute(null, """
          |CREATE TRIGGER User_OnDeleteTrigger
          |   AFTER DELETE ON UserEntity
          |   BEGIN
          |       DELETE FROM GameEntity;
          |   END
          """.trimMargin(), 0)
      // Worked example: with the score at 40, inserting a final target worth 15 sets it to 40 + 15
      // = 55. The inner SELECT reads the same row the UPDATE targets, so the effect is adding
      // new.points to the current value. If no score row exists for new.gameId, nothing is updated
      // and the insert still proceeds.
      driver.execute(null, """
          |CREATE TRIGGER FinalTarget_OnInsertTrigger
          |    BEFORE INSERT ON FinalTargetEntity
          |    BEGIN
          |        UPDATE GameScoreEntity
          |        SET points = (SELECT GameScoreEntity.points FROM GameScoreEntity WHERE gameId = new.gameId) + new.points
          |        WHERE gameId = new.gameId;
          |    END
          """.trimMargin(), 0)
    }

    // Each block runs when the upgrade crosses step n, tested as oldVersion <= n && newVersion >
    // n. Blocks run in ascending n, so each step sees the tables that earlier steps left behind.
    // Example: oldVersion 17 and newVersion 19 run only the n = 17 and n = 18 blocks, while
    // oldVersion 1 runs all eighteen.
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int
    ): Unit {
      // Adds the per-target points column and a first GameScoreEntity whose single row is pinned
      // to id 0, with gameId stored as ordinary data; step 15 rebuilds this table keyed by gameId.
      if (oldVersion <= 1 && newVersion > 1) {
        driver.execute(null, """
            |ALTER TABLE FinalTargetEntity ADD COLUMN points INTEGER NOT NULL DEFAULT 0
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS GameScoreEntity (
            |    id INTEGER PRIMARY KEY ON CONFLICT REPLACE CHECK (id = 0), -- to ensure there is just one record in the table
            |    gameId INTEGER NOT NULL,
            |    goals INTEGER NOT NULL DEFAULT 0,
            |    points INTEGER NOT NULL DEFAULT 0
            |)
            """.trimMargin(), 0)
      }
      // The new column is nullable with no default, so existing score rows read it as NULL.
      if (oldVersion <= 2 && newVersion > 2) {
        driver.execute(null, """
            |ALTER TABLE GameScoreEntity ADD COLUMN eliminatedInRound INTEGER
            """.trimMargin(), 0)
      }
      // IF NOT EXISTS leaves an existing UserEntity untouched. The column order here is exactly
      // what step 4 copies with SELECT *.
      if (oldVersion <= 3 && newVersion > 3) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS UserEntity (
            |    id INTEGER PRIMARY KEY ON CONFLICT REPLACE CHECK (id = 0), -- to ensure there is just one record in the table
            |    accessToken TEXT NOT NULL,
            |    accessTokenExpiresAt INTEGER NOT NULL,
            |    refreshToken TEXT NOT NULL,
            |    refreshTokenExpiresAt INTEGER NOT NULL,
            |    firebaseToken TEXT NOT NULL,
            |    userId TEXT NOT NULL,
            |    firestoreId TEXT NOT NULL,
            |    email TEXT NOT NULL,
            |    firstName TEXT NOT NULL,
            |    lastName TEXT NOT NULL,
            |    banned INTEGER NOT NULL DEFAULT 0,
            |    bannedFromChat INTEGER NOT NULL DEFAULT 0,
            |    role TEXT NOT NULL,
            |    verifiedAt INTEGER,
            |    avatarMedia TEXT NOT NULL,
            |    coins INTEGER NOT NULL DEFAULT 0,
            |    points INTEGER NOT NULL DEFAULT 0,
            |    goals INTEGER NOT NULL DEFAULT 0,
            |    createdAt INTEGER NOT NULL,
            |    updatedAt INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Rebuild pattern for changing column constraints, which ALTER TABLE cannot do: create a
      // _NEW table, copy the rows, drop the old table, then rename, all inside one explicit
      // transaction. Here firstName, lastName, banned and bannedFromChat become nullable.
      if (oldVersion <= 4 && newVersion > 4) {
        driver.execute(null, """BEGIN TRANSACTION""", 0)
        driver.execute(null, """
            |CREATE TABLE UserEntity_NEW (
            |     id INTEGER PRIMARY KEY ON CONFLICT REPLACE CHECK (id = 0), -- to ensure there is just one record in the table
            |     accessToken TEXT NOT NULL,
            |     accessTokenExpiresAt INTEGER NOT NULL,
            |     refreshToken TEXT NOT NULL,
            |     refreshTokenExpiresAt INTEGER NOT NULL,
            |     firebaseToken TEXT NOT NULL,
            |     userId TEXT NOT NULL,
            |     firestoreId TEXT NOT NULL,
            |     email TEXT NOT NULL,
            |     firstName TEXT,
            |     lastName TEXT,
            |     banned INTEGER,
            |     bannedFromChat INTEGER,
            |     role TEXT NOT NULL,
            |     verifiedAt INTEGER,
            |     avatarMedia TEXT NOT NULL,
            |     coins INTEGER NOT NULL DEFAULT 0,
            |     points INTEGER NOT NULL DEFAULT 0,
            |     goals INTEGER NOT NULL DEFAULT 0,
            |     createdAt INTEGER NOT NULL,
            |     updatedAt INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
        // Positional copy: both definitions have the same 21 columns in the same order, so adding
        // a column to only one of them would make this INSERT fail on a column-count mismatch.
        driver.execute(null, """INSERT INTO UserEntity_NEW SELECT * FROM UserEntity""", 0)
        driver.execute(null, """DROP TABLE UserEntity""", 0)
        driver.execute(null, """ALTER TABLE UserEntity_NEW RENAME TO UserEntity""", 0)
        driver.execute(null, """END TRANSACTION""", 0)
      }
      // The NOT NULL column gets default 0, so existing final targets are filled with 0.
      if (oldVersion <= 5 && newVersion > 5) {
        driver.execute(null, """
            |ALTER TABLE FinalTargetEntity ADD COLUMN eliminated INTEGER NOT NULL DEFAULT 0
            """.trimMargin(), 0)
      }
      // The three rank columns are nullable with no default, so the stored user reads them as NULL
      // until they are written.
      if (oldVersion <= 6 && newVersion > 6) {
        driver.execute(null, """
            |ALTER TABLE UserEntity ADD COLUMN allTimeLeaderboardRank INTEGER
            """.trimMargin(), 0)
        driver.execute(null, """
            |ALTER TABLE UserEntity ADD COLUMN currentWeekLeaderboardRank INTEGER
            """.trimMargin(), 0)
        driver.execute(null, """
            |ALTER TABLE UserEntity ADD COLUMN currentMonthLeaderboardRank INTEGER
            """.trimMargin(), 0)
      }
      // extraLives gets 0 on the existing user row, and usedExtraLifeInRound is added as nullable
      // on score rows.
      if (oldVersion <= 7 && newVersion > 7) {
        driver.execute(null, """
            |ALTER TABLE UserEntity ADD COLUMN extraLives INTEGER NOT NULL DEFAULT 0
            """.trimMargin(), 0)
        driver.execute(null, """
            |ALTER TABLE GameScoreEntity ADD COLUMN usedExtraLifeInRound INTEGER
            """.trimMargin(), 0)
      }
      // First GameEntity, again a single row pinned to id 0, with gameId kept as ordinary data.
      if (oldVersion <= 8 && newVersion > 8) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS GameEntity (
            |    id INTEGER PRIMARY KEY ON CONFLICT REPLACE CHECK (id = 0), -- to ensure there is just one record in the table
            |    gameId INTEGER NOT NULL,
            |    eventId INTEGER NOT NULL,
            |    joinGameFee INTEGER NOT NULL,
            |    activePlayerCount INTEGER NOT NULL,
            |    totalPlayerCount INTEGER NOT NULL,
            |    gameStartedAt INTEGER NOT NULL,
            |    gameEndsAt INTEGER NOT NULL,
            |    gameFailedReason TEXT,
            |    gameNumber INTEGER NOT NULL,
            |    roundNumber INTEGER NOT NULL,
            |    machineTarget TEXT,
            |    machineScored INTEGER NOT NULL DEFAULT 0,
            |    eliminationRadius REAL,
            |    skillGamePlayerTarget TEXT,
            |    skillGamePlayerRadius REAL,
            |    status TEXT NOT NULL,
            |    stateDuration INTEGER NOT NULL,
            |    stateEndsAt INTEGER,
            |    roundRewards TEXT
            |)
            """.trimMargin(), 0)
      }
      // Rebuilds GameEntity so that machineScored loses its NOT NULL default and roundRewards
      // becomes NOT NULL. SELECT * copies the 20 columns by position, and any stored row whose
      // roundRewards is NULL makes the INSERT fail on that constraint.
      if (oldVersion <= 9 && newVersion > 9) {
        driver.execute(null, """BEGIN TRANSACTION""", 0)
        driver.execute(null, """
            |CREATE TABLE GameEntity_NEW (
            |    id INTEGER PRIMARY KEY ON CONFLICT REPLACE CHECK (id = 0), -- to ensure there is just one record in the table
            |    gameId INTEGER NOT NULL,
            |    eventId INTEGER NOT NULL,
            |    joinGameFee INTEGER NOT NULL,
            |    activePlayerCount INTEGER NOT NULL,
            |    totalPlayerCount INTEGER NOT NULL,
            |    gameStartedAt INTEGER NOT NULL,
            |    gameEndsAt INTEGER NOT NULL,
            |    gameFailedReason TEXT,
            |    gameNumber INTEGER NOT NULL,
            |    roundNumber INTEGER NOT NULL,
            |    machineTarget TEXT,
            |    machineScored INTEGER,
            |    eliminationRadius REAL,
            |    skillGamePlayerTarget TEXT,
            |    skillGamePlayerRadius REAL,
            |    status TEXT NOT NULL,
            |    stateDuration INTEGER NOT NULL,
            |    stateEndsAt INTEGER,
            |    roundRewards TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null, """INSERT INTO GameEntity_NEW SELECT * FROM GameEntity""", 0)
        driver.execute(null, """DROP TABLE GameEntity""", 0)
        driver.execute(null, """ALTER TABLE GameEntity_NEW RENAME TO GameEntity""", 0)
        driver.execute(null, """END TRANSACTION""", 0)
      }
      // The default of 0 fills minimalJackpot on any existing game row.
      if (oldVersion <= 10 && newVersion > 10) {
        driver.execute(null, """
            |ALTER TABLE GameEntity ADD COLUMN minimalJackpot INTEGER NOT NULL DEFAULT 0
            """.trimMargin(), 0)
      }
      // Every existing score row starts with gameEndWasShown at 0.
      if (oldVersion <= 11 && newVersion > 11) {
        driver.execute(null, """
            |ALTER TABLE GameScoreEntity ADD COLUMN gameEndWasShown INTEGER NOT NULL DEFAULT 0
            """.trimMargin(), 0)
      }
      if (oldVersion <= 12 && newVersion > 12) {
        driver.execute(null, """
            |ALTER TABLE GameScoreEntity ADD COLUMN eliminationReason TEXT DEFAULT NULL
            """.trimMargin(), 0)
      }
      // dynamicVideos is nullable, so no default is needed for existing rows.
      if (oldVersion <= 13 && newVersion > 13) {
        driver.execute(null, """
            |ALTER TABLE GameEntity ADD COLUMN dynamicVideos TEXT
            """.trimMargin(), 0)
      }
      // Re-keys GameEntity by gameId, dropping the id column and adding venueCode.
      if (oldVersion <= 14 && newVersion > 14) {
        driver.execute(null, """BEGIN TRANSACTION""", 0)
        driver.execute(null, """
            |CREATE TABLE GameEntity_NEW (
            |    gameId INTEGER PRIMARY KEY ON CONFLICT REPLACE,
            |    eventId INTEGER NOT NULL,
            |    venueCode TEXT NOT NULL,
            |    joinGameFee INTEGER NOT NULL,
            |    activePlayerCount INTEGER NOT NULL,
            |    totalPlayerCount INTEGER NOT NULL,
            |    gameStartedAt INTEGER NOT NULL,
            |    gameEndsAt INTEGER NOT NULL,
            |    gameFailedReason TEXT,
            |    gameNumber INTEGER NOT NULL,
            |    roundNumber INTEGER NOT NULL,
            |    machineTarget TEXT,
            |    machineScored INTEGER,
            |    eliminationRadius REAL,
            |    skillGamePlayerTarget TEXT,
            |    skillGamePlayerRadius REAL,
            |    status TEXT NOT NULL,
            |    stateDuration INTEGER NOT NULL,
            |    stateEndsAt INTEGER,
            |    roundRewards TEXT NOT NULL,
            |    minimalJackpot INTEGER NOT NULL DEFAULT 0,
            |    dynamicVideos TEXT
            |)
            """.trimMargin(), 0)
        // No rows are copied before the drop, so the renamed GameEntity starts empty. The old and
        // new column sets differ (id versus venueCode), so a positional copy like the one in step
        // 9 would not line up.
        driver.execute(null, """DROP TABLE GameEntity""", 0)
        driver.execute(null, """ALTER TABLE GameEntity_NEW RENAME TO GameEntity""", 0)
        driver.execute(null, """END TRANSACTION""", 0)
      }
      // Re-keys GameScoreEntity by gameId and removes the id column.
      if (oldVersion <= 15 && newVersion > 15) {
        driver.execute(null, """BEGIN TRANSACTION""", 0)
        driver.execute(null, """
            |CREATE TABLE GameScoreEntity_NEW (
            |    gameId INTEGER PRIMARY KEY ON CONFLICT REPLACE,
            |    goals INTEGER NOT NULL DEFAULT 0,
            |    points INTEGER NOT NULL DEFAULT 0,
            |    eliminatedInRound INTEGER,
            |    usedExtraLifeInRound INTEGER,
            |    gameEndWasShown INTEGER NOT NULL DEFAULT 0,
            |    eliminationReason TEXT DEFAULT NULL
            |)
            """.trimMargin(), 0)
        // The explicit column list skips the old leading id column, which SELECT * would have
        // copied into the wrong positions. The old table held at most one row (id 0), so no gameId
        // conflict can arise in the new key.
        driver.execute(null, """
            |INSERT INTO GameScoreEntity_NEW SELECT gameId , goals, points , eliminatedInRound, usedExtraLifeInRound, gameEndWasShown, eliminationReason FROM GameScoreEntity
            """.trimMargin(), 0)
        driver.execute(null, """DROP TABLE GameScoreEntity""", 0)
        driver.execute(null, """ALTER TABLE GameScoreEntity_NEW RENAME TO GameScoreEntity""", 0)
        // Game_OnDeleteTrigger is created once both GameEntity and the re-keyed GameScoreEntity
        // exist. Step 17 replaces it.
        driver.execute(null, """
            |CREATE TRIGGER Game_OnDeleteTrigger
            |   AFTER DELETE ON GameEntity
            |   BEGIN
            |       DELETE FROM GameScoreEntity WHERE GameScoreEntity.gameId = old.gameId;
            |   END
            """.trimMargin(), 0)
        driver.execute(null, """END TRANSACTION""", 0)
      }
      // Rebuilds both target tables keyed by (gameId, roundNumber). As in step 14, nothing is
      // copied, so existing targets are discarded.
      if (oldVersion <= 16 && newVersion > 16) {
        driver.execute(null, """BEGIN TRANSACTION""", 0)
        driver.execute(null, """
            |CREATE TABLE UserTargetEntity_NEW (
            |    gameId INTEGER NOT NULL,
            |    roundNumber INTEGER NOT NULL,
            |    x REAL NOT NULL,
            |    y REAL NOT NULL,
            |    skillGameRadiusX REAL NOT NULL,
            |
            |    PRIMARY KEY (gameId, roundNumber) ON CONFLICT REPLACE,
            |    -- one-to-one with GameScoreEntity
            |    FOREIGN KEY (gameId) REFERENCES GameEntity (gameId) -- ON DELETE CASCADE implemented via trigger
            |)
            """.trimMargin(), 0)
        driver.execute(null, """DROP TABLE UserTargetEntity""", 0)
        driver.execute(null, """ALTER TABLE UserTargetEntity_NEW RENAME TO UserTargetEntity""", 0)
        driver.execute(null, """
            |CREATE TABLE FinalTargetEntity_NEW (
            |    gameId INTEGER NOT NULL,
            |    roundNumber INTEGER NOT NULL,
            |    x REAL NOT NULL,
            |    y REAL NOT NULL,
            |    outOfGoal INTEGER NOT NULL DEFAULT 0,
            |    points INTEGER NOT NULL DEFAULT 0,
            |    eliminated INTEGER NOT NULL DEFAULT 0,
            |
            |    PRIMARY KEY (gameId, roundNumber) ON CONFLICT REPLACE,
            |    -- one-to-one with GameScoreEntity
            |    FOREIGN KEY (gameId) REFERENCES GameScoreEntity (gameId) -- ON DELETE CASCADE implemented via trigger
            |)
            """.trimMargin(), 0)
        driver.execute(null, """DROP TABLE FinalTargetEntity""", 0)
        driver.execute(null, """ALTER TABLE FinalTargetEntity_NEW RENAME TO FinalTargetEntity""",
            0)
        // The remaining three triggers are installed only after both target tables have been
        // recreated, so each trigger's target table exists when it is created.
        driver.execute(null, """
            |CREATE TRIGGER GameScore_OnDeleteTrigger
            |   BEFORE DELETE ON GameScoreEntity
            |   BEGIN
            |       DELETE FROM UserTargetEntity WHERE UserTargetEntity.gameId = old.gameId;
            |       DELETE FROM FinalTargetEntity WHERE FinalTargetEntity.gameId = old.gameId;
            |   END
            """.trimMargin(), 0)
        // Clears games only on an explicit DELETE of the user; because UserEntity is keyed to id
        // 0, the statement removes every game row.
        driver.execute(null, """
            |CREATE TRIGGER User_OnDeleteTrigger
            |    AFTER DELETE ON UserEntity
            |    BEGIN
            |       -- deleting all user's game data
            |       DELETE FROM GameEntity;
            |    END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER FinalTarget_OnInsertTrigger
            |    BEFORE INSERT ON FinalTargetEntity
            |    BEGIN
            |        UPDATE GameScoreEntity
            |        SET points = (SELECT GameScoreEntity.points FROM GameScoreEntity WHERE gameId = new.gameId) + new.points
            |        WHERE gameId = new.gameId;
            |    END
            """.trimMargin(), 0)
        driver.execute(null, """END TRANSACTION""", 0)
      }
      // Adds per-game abilities and extends game deletion to clean them up.
      if (oldVersion <= 17 && newVersion > 17) {
        driver.execute(null, """BEGIN TRANSACTION""", 0)
        driver.execute(null, """
            |CREATE TABLE GameAbilityEntity (
            |    id INTEGER NOT NULL,
            |    gameId INTEGER NOT NULL,
            |    type TEXT NOT NULL,
            |    price INTEGER NOT NULL DEFAULT 0,
            |    PRIMARY KEY (id,gameId) ON CONFLICT REPLACE
            |) WITHOUT ROWID
            """.trimMargin(), 0)
        // CREATE TRIGGER without IF NOT EXISTS fails when the name is already taken, so the
        // step-15 trigger is dropped first and then recreated with the extra DELETE.
        driver.execute(null, """DROP TRIGGER IF EXISTS Game_OnDeleteTrigger""", 0)
        driver.execute(null, """
            |CREATE TRIGGER Game_OnDeleteTrigger
            |   AFTER DELETE ON GameEntity
            |   BEGIN
            |        DELETE FROM GameScoreEntity WHERE GameScoreEntity.gameId = old.gameId;
            |        DELETE FROM GameAbilityEntity WHERE GameAbilityEntity.gameId = old.gameId;
            |   END
            """.trimMargin(), 0)
        // SQLite allows NOT NULL in ADD COLUMN only because a non-null default is given; existing
        // score rows receive the empty string.
        driver.execute(null, """
            |ALTER TABLE GameScoreEntity ADD COLUMN activeAbilities TEXT NOT NULL DEFAULT ""
            """.trimMargin(), 0)
        driver.execute(null, """END TRANSACTION""", 0)
      }
      // fans defaults to 0 for the stored user, matching the column in create.
      if (oldVersion <= 18 && newVersion > 18) {
        driver.execute(null, """
            |ALTER TABLE UserEntity ADD COLUMN fans INTEGER NOT NULL DEFAULT 0
            """.trimMargin(), 0)
      }
    }
  }
}
