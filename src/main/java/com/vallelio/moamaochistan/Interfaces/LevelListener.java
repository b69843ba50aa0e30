package com.vallelio.moamaochistan.Interfaces;

import com.vallelio.moamaochistan.Entities.Level;

public interface LevelListener {
    /**
     * The level is null when the loading row was tapped.
     */
    void onClickLevel(Level level, int position);
}
