/*
 * Base for every screen: it holds the Game and declares the per-frame update and present calls
 * plus pause, resume and dispose.
 */
package com.gartanix.blocksadventure.screen;

import com.gartanix.blocksadventure.core.Game;

public abstract class Screen {
    public Game game;

    public Screen(Game game) {
        this.game = game;
    }

    public abstract void update(float deltaTime);

    public abstract void present(float deltaTime);

    public abstract void pause();

    public abstract void resume();

    public abstract void dispose();
}
