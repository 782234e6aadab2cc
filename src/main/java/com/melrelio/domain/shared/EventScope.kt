/*
 * Process-wide holder for one nullable TimeScope that any caller may read or replace.
 */
package com.melrelio.domain.shared

object EventScope {
    var scope: TimeScope? = null
}
