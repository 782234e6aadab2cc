/*
 * Two order directions, named in lowercase so name() yields asc or desc.
 */
package com.melrelio.domain.model

enum class OrderDirection {
    asc,
    desc,
}
