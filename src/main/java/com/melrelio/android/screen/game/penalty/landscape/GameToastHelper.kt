/*
 * Declares GameToastHelper, a class with no members or behavior.
 */
package com.melrelio.android.screen.game.penalty.landscape

class GameToastHelper {

}
