/*
 * Keeps a session-to-vid hash table that is loaded from preferences once, when the store is
 * created. Lookups and removals work on that in-memory copy. Changes persist only when save()
 * runs, which removeSession does itself. generateLatestVidHash stores a fresh random hash under a
 * separate key and does not touch the table.
 */
package app.storage

import app.ui.rendering.SessionToVidTable

class VidHashStore {

    /**
     * Falls back to an empty table with null sessionHashes. In that case every lookup returns null
     * and every removal does nothing.
     */
    @JvmField
    val _sessionToVidTable: SessionToVidTable =
        SdkPreferences.getObject("SDK_SETTING_VID_HASH_TABLE", SessionToVidTable::class.java) ?: SessionToVidTable(null)

    fun generateLatestVidHash() {
        val latestVidHash = generateSalt(10)
        SdkPreferences.putString(latestVidHash, "SDK_SETTING_LATEST_VID_HASH")
    }

    /**
     * Finds the vid hash of the given session, then the first entry with that hash that carries a vid.
     */
    fun bySessionKey(sessionKey: String): String? {
        val session = _sessionToVidTable.sessionHashes?.firstOrNull { it.sessionKey == sessionKey }
            ?: return null
        val vidHash = session.vidHash ?: return null

        // The entry carrying the vid may belong to another session. For example, session A has
        // hash h and no vid, session B has hash h and vid "v", so a lookup for A returns "v".
        val vid =
            _sessionToVidTable.sessionHashes?.firstOrNull { it.vidHash == vidHash && it.vid != null }
                ?: return null

        return vid.vid
    }

    /**
     * Only the first matching entry is removed. save() runs even when no entry matched.
     */
    fun removeSession(sessionKey: String) {
        val session =
            _sessionToVidTable.sessionHashes?.firstOrNull { it.sessionKey == sessionKey }

        session?.let {
            _sessionToVidTable.sessionHashes?.remove(it)
        }

        save()
    }

    fun save() {
        SdkPreferences.putObject(_sessionToVidTable, "SDK_SETTING_VID_HASH_TABLE")
    }
}
