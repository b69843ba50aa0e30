/*
 * A callback with one method that hands the chosen Game to whatever handles the pick.
 */
package com.vallelio.moamaochistan.Interfaces;

import com.vallelio.moamaochistan.Entities.Game;

public interface GameItemListener {
    void onClickGame(Game game);
}
