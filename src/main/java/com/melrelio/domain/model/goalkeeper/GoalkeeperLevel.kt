/*
 * Five goalkeeper levels, each carrying a star count from 1 to 5.
 */
package com.melrelio.domain.model.goalkeeper

enum class GoalkeeperLevel(val stars: Int) {
    TALENT(1),
    PRO(2),
    HERO(3),
    WORLD_CLASS(4),
    LEGEND(5),
    ;

    companion object
}
